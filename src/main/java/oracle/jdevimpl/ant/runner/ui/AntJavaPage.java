/*
 * Edits the JDK, working directory, Java arguments and environment variables of an
 * AntRunConfiguration. The project comes from setJProject or onProjectPanelEntry, and
 * projectLibraries is derived from it. loadJDKs combines the IDE library lists with the project's
 * list, and editJDK edits wrapped copies of them in a JDKPanel dialog. Environment names and
 * values are kept as lists and changed only through the EnvironmentPanel dialog. A project, if
 * any, must be set before loadFrom, because loadJDKs dereferences projectLibraries whenever
 * jProject is non-null.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.library.ListWrapper;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.resource.ControlsArb;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.library.JDKPanel;
import oracle.jdevimpl.library.LibraryPanel;

public class AntJavaPage extends AntRunConfigurationPage {

    public AntJavaPage() {
        jbInit();
    }

    /**
     * Sets the Project to use when loading the JDKs.
     *
     * @param jProject the Project to use when loading the JDKs
     */
    public void setJProject(Project jProject) {

	this.jProject = jProject;
	// loadJDKs and getDefaultJDK read projectLibraries whenever jProject is non-null, so both
	// fields must be set together.
	projectLibraries = JProjectLibraries.getInstance(jProject);
    }

    private static final String[] PROPERTY_KEYS = {
        "jdkVersion",
        "workingDir",
        "javaArgs",
    };

    public String[] getPropertyKeys() {
      return PROPERTY_KEYS;
    }

    /**
     * Load the design info for the JDK, working dir, etc.
     */
    public void loadFrom(AntRunConfiguration antConfiguration) {

        loadJDKs();

        // Keeps the configured JDK as the current selection. If it is null, the field's text is
        // left as it was.
        jdk = antConfiguration.getJDK(jProject);
        if (jdk != null) {
            jdkField.setText(jdk.toString());
        }

        workingDirField.setURL(antConfiguration.getWorkingDirectory());

        // The working-directory chooser opens in the buildfile's parent folder when a buildfile is
        // known.
        URL buildfile = antConfiguration.getBuildfile();
        if (buildfile != null) {
            workingDirField.setDefaultChooserURL(
                URLFileSystem.getParent(buildfile));
        }

        javaArgsField.setText(antConfiguration.getJavaArgs());

        // These lists are held until saveTo. The environment dialog replaces them only when it
        // ends with OK.
        envNames = antConfiguration.getEnvironmentNames();
        envValues = antConfiguration.getEnvironmentValues();
    }

    /**
     * Save the design info for the JDK, working dir, etc.
     */
    public void saveTo(AntRunConfiguration antConfiguration) {

        // Un-set the JDK if it's actually the default for the current
        // project.

        if (jdk != null && jdk.equals(getDefaultJDK())) {
            // A JDK equal to the project's default is stored as null, so the configuration records
            // no explicit JDK. For example, picking the JDK that getDefaultJDK returns saves null.
            antConfiguration.setJDK(null);
        }
        else {
            antConfiguration.setJDK(jdk);
        }

        antConfiguration.setWorkingDirectory(workingDirField.getURL());

        String args = javaArgsField.getText();
        // An empty argument string is saved as null. Whitespace-only text such as " " is kept
        // as-is.
        if (args != null && args.length() == 0) {
            args = null;
        }
        antConfiguration.setJavaArgs(args);

        antConfiguration.setEnvironmentNames(envNames);
        antConfiguration.setEnvironmentValues(envValues);
    }

    public void onProjectPanelEntry(TraversableContext context) {

	// The project is looked up under the context key "Project". The libraries are built from the
	// panel's property data rather than from the project directly.
	jProject = (Project) context.find("Project");

	PropertyStorage propertyData = getPropertyData(context);
	projectLibraries = JProjectLibraries.getInstance(propertyData);
	super.onProjectPanelEntry(context);
    }

    public Component getInitialFocus() {
        return jdkField;
    }

    public String getPageName() {
        return AntArb.getString(AntArb.JAVA_TAB_NAME);
    }

    public boolean isComplete() {
        return true;
    }

    /**
     * Shows an error if the working directory field is not blank but does
     * not hold a valid URL.
     */
    public boolean validateOptions() {

        boolean hasErrors = false;

        // A blank or whitespace-only working directory is accepted. Only non-blank text that
        // yields no URL is an error; for example, "   " passes.
        if (workingDirField.getText().trim().length() > 0) {
            hasErrors = (workingDirField.getURL() == null);
            if (hasErrors) {
                MessageDialog.error(this, AntArb.getString(
                        AntArb.INVALID_WORKING_DIR), AntArb.getString(
                        AntArb.INVALID_WORKING_DIR_TITLE), null);
            }
        }
        return !hasErrors;
    }

    public  String  getPageHelpTopicID() {
        return "process_html";
    }

    private void jbInit() {

        JLabel instructions = new JLabel();
        instructions.setText("<html>" +
                AntArb.getString(AntArb.JAVA_INSTRUCTIONS) + "</html>");

        // JDK Panel
        jdkLabel = new JLabel();
        ResourceUtils.resLabel(jdkLabel, null, JProjectArb.getString(
                152));

        jdkField = new JTextField();
        jdkField.setEditable(false);


        editJDKButton = new JButton();
        editJDKButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    editJDK();
                }
            });
        ResourceUtils.resButton(editJDKButton,
                ControlsArb.getString(10));

        // Working Dir
        workingDirField = new URLTextField(null, true, false);
        workingDirField.setColumns(30);
        workingDirField.setDialogHelpContext("f1_idedurlchooserdir_html");

        workingDirLabel = new JLabel();
        ResourceUtils.resLabel(workingDirLabel, workingDirField,
                AntArb.getString(AntArb.WORKING_DIRECTORY));

        browseWorkingDirButton = new JButton();
        ResourceUtils.resButton(browseWorkingDirButton, AntArb.getString(
                AntArb.BROWSE_WORKING_DIRECTORY));
        browseWorkingDirButton.addActionListener(workingDirField);

        // Java Args/Environment
        javaArgsField = new JTextField();

        javaArgsLabel = new JLabel();
        ResourceUtils.resLabel(javaArgsLabel, javaArgsField,
                AntArb.getString(AntArb.JAVA_ARGS));

        environmentButton = new JButton();
        environmentPanel = new EnvironmentPanel();

        ResourceUtils.resButton(environmentButton,
                AntArb.getString(AntArb.ENVIRONMENT_BUTTON_LABEL));
        environmentButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    environmentPanel.setEnvironment(envNames, envValues);
                    boolean okPerformed = environmentPanel.runDialog();
                    if (okPerformed) {

                        envNames  = environmentPanel.getNames();
                        envValues = environmentPanel.getValues();
                    }
                }
            });

        setLayout(new GridBagLayout());

        // One constraints object is reused for every add; GridBagLayout copies it on each add.
        // Every setting carries over to later components until it is changed, so the order of
        // these assignments shapes the layout.
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 0, 15, 0);
        gc.weightx = 1.0;
        add(instructions, gc);

        // Row of JDK

        gc.insets = new Insets(0, 0, 2, 5);
        gc.weightx = 0.0;
        add(jdkLabel, gc);

        // RELATIVE makes the field the next-to-last cell, leaving the rest of the row to the edit
        // button that follows with REMAINDER.
        gc.gridwidth = GridBagConstraints.RELATIVE;
        gc.weightx = 1.0;
        add(jdkField, gc);

        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(0, 0, 2, 0);
        gc.fill = GridBagConstraints.NONE;
        gc.weightx = 0.0;
        add(editJDKButton, gc);

        // Row of Java Args

        gc.insets = new Insets(10, 0, 2, 0);
        // The label inherits gridwidth REMAINDER and fill NONE from the edit button, so it sits
        // alone on its own row above the arguments field.
        add(javaArgsLabel, gc);

        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 0, 0, 0);
        gc.weightx = 1.0;
        add(javaArgsField, gc);

        // Row of Working directory

        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.NONE;
        gc.weightx = 0.0;
        gc.insets = new Insets(10, 0, 2, 0);
        add(workingDirLabel, gc);

        gc.gridwidth = GridBagConstraints.RELATIVE;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.weightx = 1.0;
        gc.insets = new Insets(0, 0, 0, 0);
        add(workingDirField, gc);

        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.NONE;
        gc.insets = new Insets(0, 5, 0, 0);
        gc.weightx = 0.0;
        add(browseWorkingDirButton, gc);

        // Environment button

        gc.insets = new Insets(10, 0, 0, 0);
        // This add inherits REMAINDER, fill NONE and weightx 0 from the browse button. The
        // environment button therefore sits alone on its row at its preferred size, anchored west.
        add(environmentButton, gc);

        // Spring

        gc.gridheight = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1.0;
        gc.weighty = 1.0;

        add(new JLabel(), gc);
    }


    /**
     * With a project set, the project library list is appended as the last element, and prjLibList
     * keeps it so editJDK can tell it apart by identity. For example, three IDE lists give an
     * array of four. Without a project, the IDE lists are used alone.
     */
    private void loadJDKs() {

        LibraryList[] ideLibLists = JLibraryManager.getAllLibraryLists();

        if (jProject != null) {
            prjLibList = projectLibraries.getProjectLibraryList();

            libLists = new LibraryList[ideLibLists.length + 1];
            System.arraycopy(ideLibLists, 0, libLists, 0, ideLibLists.length);
            libLists[libLists.length - 1] = prjLibList;
        }
        else {
            libLists = ideLibLists;
        }
    }

    /**
     * Let user browse/edit JDKs on this wizard page.
     */
    private void editJDK() {

	JDKPanel panel = new JDKPanel();

        // The dialog edits wrappers, not the lists themselves. If the dialog is cancelled, nothing
        // is committed back.
        ListWrapper[] copies = new ListWrapper[libLists.length];
        for (int i=0; i<copies.length; i++) {
            copies[i] = new ListWrapper(libLists[i]);
        }

        panel.initPanel(copies, jdk);
        panel.setSelectionMode(1);

        // LISTENER is shared by all instances, so its panel must be reset before every dialog. Its
        // veto check then commits the panel being shown.
        LISTENER._panel   = panel;

        boolean okPerformed = OnePageWizardDialogFactory.runDialog(this,
            panel, null, ControlsArb.getString(45), 7, LISTENER);

        if (okPerformed) {

            copies = panel.getLibraryLists();
            for (int i=0; i<copies.length; i++) {
                // Only the wrapper around the project library list receives false; every other
                // list receives true.
                copies[i].commit(copies[i].getWrappedList() != prjLibList);
            }

            Library[] jdks = panel.getSelection();
            // The first selected library becomes the JDK. An empty or null selection keeps the
            // previous choice.
            if (jdks != null && jdks.length > 0) {
                jdk = (JDK) jdks[0];
            }

            if (jdk != null) {
                jdkField.setText(jdk.toString());
            }
            // Reloads the lists so a later edit starts from the committed state.
            loadJDKs();
        }
    }

    /**
     * Prefers the project's JDK and falls back to the IDE default when there is no project or the
     * project has none. saveTo compares against this to decide whether to store null.
     */
    private JDK getDefaultJDK() {

	JDK jdk = null;

	if (jProject != null) {
	    jdk = projectLibraries.getJDK();
        }
        if (jdk == null) {
            jdk = JLibraryManager.getDefaultJDK();
        }
	return jdk;
    }

    private JLabel jdkLabel;
    private JTextField jdkField;
    private JButton editJDKButton;

    private LibraryList[] libLists;
    private JProjectLibraryList prjLibList;
    // The Project currently being edited.
    private Project jProject;

    private JLabel workingDirLabel;
    private URLTextField workingDirField;
    private JButton browseWorkingDirButton;

    private JLabel javaArgsLabel;
    private JTextField javaArgsField;
    private JButton environmentButton;
    private EnvironmentPanel environmentPanel;
    private List envNames;
    private List envValues;

    private JDK jdk;
    private JProjectLibraries projectLibraries;
    
    private static final LocalChangeListener LISTENER =
          new LocalChangeListener();

    /**
     * Vetoes a change when the library panel cannot commit its edits, and records that it did so.
     * The next call after a veto clears the flag without calling commitChanges, so that one event
     * passes unchecked.
     */
    private static final class LocalChangeListener implements
          VetoableChangeListener {

        public void vetoableChange(PropertyChangeEvent e)
              throws PropertyVetoException {
            if (_vetoThrown) {
                _vetoThrown = false;
            }
            else {
                if (!_panel.commitChanges()) {
                    _vetoThrown = true;
                    // The veto carries a null message and wraps the incoming event.
                    throw new PropertyVetoException(null, e);
                }
            }
        }

        /**
         * Set by editJDK before each dialog, and read on every vetoable change that is not
         * skipped.
         */
        private LibraryPanel _panel;
        private boolean _vetoThrown;
    }
}
