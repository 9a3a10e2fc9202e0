/*
 * Edits the user classpath and the include-user-jars flag of an AntRunConfiguration. loadFrom
 * fills a URL path edit panel and a checkbox from the configuration, and saveTo copies both back
 * unchanged. The page is always complete and always passes validation.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.component.URLPathEditPanel;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;

/**
 * The page for specifying the user classpath.
 */
public class AntClasspathPage extends AntRunConfigurationPage {

    public AntClasspathPage() {
        jbInit();
    }

    /**
     * Names the two settings this page edits, returned by getPropertyKeys.
     */
    private static final String[] PROPERTY_KEYS = {
        "classpath",
        "userJars",
    };

    public String[] getPropertyKeys() {
        return PROPERTY_KEYS;
    }

    /**
     * Load the design info for the user classpath.
     */
    public void loadFrom(AntRunConfiguration antConfiguration) {
        classpathPanel.setPath(antConfiguration.getClassPath());
        userJars.setSelected(antConfiguration.getIncludeUserJars());
    }

    /**
     * Save the design info for the user classpath.
     */
    public void saveTo(AntRunConfiguration antConfiguration) {
        antConfiguration.setClassPath(classpathPanel.getPath());
        antConfiguration.setIncludeUserJars(userJars.isSelected());
    }

    public Component getInitialFocus() {
        return classpathPanel.getInitialFocus();
    }

    public  String  getPageName() {
        return AntArb.getString(AntArb.CLASSPATH_TAB_NAME);
    }

    public  boolean isComplete() {
        return true;
    }

    /**
     * No validation done on the classpath edit panel.
     */
    public  boolean validateOptions(){
        return true;
    }

    public  String  getPageHelpTopicID() {
        return "classpath_html";
    }

    private void jbInit() {
        JLabel instructions = new JLabel();
        // Wrapping the text in html tags makes the JLabel render it as HTML. The long instruction
        // can then wrap to the page width instead of staying on one line.
        instructions.setText("<html>" +
                AntArb.getString(AntArb.CLASSPATH_INSTRUCTIONS) +
                        "</html>");

        classpathPanel = new URLPathEditPanel();
        classpathPanel.setPathLabel(AntArb.getString(AntArb.ANT_CLASSPATH));

        userJars = new JCheckBox();
        ResourceUtils.resButton(userJars, AntArb.getString(AntArb.INCLUDE_USER_JARS));
        // A leading FlowLayout with no gaps keeps the checkbox at its preferred size and aligned
        // to the leading edge. Without it, BorderLayout.SOUTH would stretch it across the width.
        JPanel jarPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        jarPanel.add(userJars);

        // This local panel wraps the classpathPanel field. The names differ only in the case of
        // "P".
        JPanel classPathPanel = new JPanel(new BorderLayout(0, 5));
        classPathPanel.add(classpathPanel, BorderLayout.CENTER);
        classPathPanel.add(jarPanel, BorderLayout.SOUTH);

        setLayout(new BorderLayout(0, 15));
        add(instructions, BorderLayout.NORTH);
        add(classPathPanel, BorderLayout.CENTER);
    }

    private URLPathEditPanel classpathPanel;
    private JCheckBox userJars;
}
