/*
 * Edits the buildfile URL of an AntRunConfiguration through a URL text field with a browse button.
 * loadFrom copies the configuration's buildfile into the field. saveTo writes it back and clears
 * the stored target list only when the URL differs. A document listener fires an "isComplete"
 * property change as the text is edited, so the host can re-check completeness. isComplete and
 * validateOptions both depend only on whether the field yields a non-null URL.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;

/**
 * The page for specifying the build file.
 */
public class AntBuildfilePage extends AntRunConfigurationPage {

    public AntBuildfilePage() {
        jbInit();
    }

    /**
     * Load the design info for the buildfile.
     */
    public void loadFrom(AntRunConfiguration antConfiguration) {

        buildfileField.setURL(antConfiguration.getBuildfile());
    }

    /**
     * Save the design info for the buildfile; a changed buildfile clears
     * the target list.
     */
    public void saveTo(AntRunConfiguration antConfiguration) {

        URL buildfile = buildfileField.getURL();
        // Comparing against the stored buildfile means saving an unchanged URL keeps the existing
        // target list. Only choosing a different file resets it to null.
        if (!buildfile.equals(antConfiguration.getBuildfile())) {
            antConfiguration.setBuildfile(buildfile);
            antConfiguration.setTargetList(null);
        }
    }

    public Component getInitialFocus() {
        return buildfileField;
    }

    public String  getPageName() {
        return AntArb.getString(AntArb.BUILDFILE_TAB_NAME);
    }

    public boolean isComplete() {
        return (buildfileField.getURL() != null);
    }

    /**
     * Shows an error if the buildfile field does not hold a valid URL.
     */
    public boolean validateOptions() {

        // An unparseable or empty field gives a null URL, which is the only error this page
        // reports.
        boolean hasErrors = (buildfileField.getURL() == null);
        if (hasErrors) {
            MessageDialog.error(this, AntArb.getString(
                    AntArb.NO_BUILDFILE), AntArb.getString(
                    AntArb.NO_BUILDFILE_TITLE), null);
        }
        return !hasErrors;
    }

    public String  getPageHelpTopicID() {
        return "buildfile_html";
    }

    private void jbInit() {
        JLabel        instructions = new JLabel();
        ResourceUtils.resLabel(instructions, null, AntArb.getString(
                AntArb.BUILDFILE_INSTRUCTIONS));

        buildfileField = new URLTextField(null, false, true);
        buildfileField.getDocument().addDocumentListener(
            new DocumentListener() {
                // The boolean firePropertyChange sends nothing when the old and new values are
                // equal. Passing false as the old value therefore announces only a change to
                // complete; typing into an already incomplete field sends nothing.
                public void insertUpdate(DocumentEvent e) {
                    // Fires on document change (enable/disable "Ok" button).
                    firePropertyChange("isComplete", false, isComplete());
                }

                // With true as the old value, a deletion notifies only when the field has become
                // incomplete. For example, clearing the last character makes the URL null and
                // fires true→false.
                public void removeUpdate(DocumentEvent e) {
                    // Fires on document change (enable/disable "Ok" button).
                    firePropertyChange("isComplete", true, isComplete());
                }

                public void changedUpdate(DocumentEvent e) {
                }
            });
        buildfileField.setDialogTitle(AntArb.getString(
                AntArb.CHOOSE_BUILDFILE_TITLE));

        JLabel buildfileLabel = new JLabel();
        ResourceUtils.resLabel(buildfileLabel, buildfileField,
            AntArb.getString(AntArb.BUILDFILE_LABEL));

        browseButton = new JButton();
        ResourceUtils.resButton(browseButton, AntArb.getString(
                AntArb.BUILDFILE_BROWSE));
        // The field itself is the button's ActionListener, so browse clicks are handled by the
        // field.
        browseButton.addActionListener(buildfileField);

        setLayout(new java.awt.GridBagLayout());

        // A gridwidth of REMAINDER makes the instructions span the whole row.
        add(instructions, new java.awt.GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new java.awt.Insets(0, 0, 15, 0), 0, 0));

        add(buildfileLabel, new java.awt.GridBagConstraints(0, 1, 1, 1, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new java.awt.Insets(0, 0, 0, 12), 0, 0));

        // Half the height difference between the field and the button.
        int row1Height = buildfileField.getPreferredSize().height;
        int row2Height = browseButton.getPreferredSize().height;
        int offset = Math.abs(row1Height - row2Height);
        int halfOffsetA = offset / 2;
        int halfOffsetB = halfOffsetA;
        if (halfOffsetA < 0) {
            halfOffsetA = halfOffsetB = 0;
        }
        add(buildfileField, new java.awt.GridBagConstraints(1, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new java.awt.Insets(0, 0, 0, 0), 0, 0));

        // A gridwidth of REMAINDER ends row 1 after the button.
        add(browseButton, new java.awt.GridBagConstraints(2, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new java.awt.Insets(0, 5, 0, 0), 0, 0));

        // This empty label spans everything below row 1 with both weights at 1.0. It absorbs the
        // leftover space and keeps the rows pinned to the top-left.
        add(new JLabel(),
            new GridBagConstraints(0, 2, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    private JButton        browseButton;
    /**
     * Created in jbInit. Every other method reads its text or URL, so jbInit must run before any
     * of them.
     */
    private URLTextField   buildfileField;
}
