/*
 * Swing options page for an AntRunConfiguration: which Ant installation to use, output verbosity,
 * a keep-going flag and an optional input properties file. The constructor builds every control
 * once, so all fields are set before loadFrom copies configuration values into them and saveTo
 * copies them back. validateOptions rejects a custom Ant home with no detectable version, or a
 * checked input file with no path. updateAntHome and updateInputFile keep enabled states, and the
 * shown version, in step with the radio buttons, the Ant home text and the input-file checkbox;
 * listeners run them on every change, and loadFrom runs them explicitly.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.controls.JScrollingLabel;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.VersionNumber;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntVersion;

import org.apache.tools.ant.Project;

/**
 * Main page of the Ant run configuration.
 */
public class AntMainPage extends AntRunConfigurationPage {

  /**
   * Makes the default and custom Ant home radio buttons mutually exclusive.
   */
  private ButtonGroup    antVersionButtonGroup;
  private JRadioButton   useDefaultAnt;
  private JRadioButton   useAntHome;
  private JButton        browseAntHomeButton;
  private JLabel         antHomeLabel;
  private URLTextField   antHomeField;
  /**
   * Shows the detected Ant version string in bold, or nothing when no version can be detected.
   */
  private JScrollingLabel  versionLabel;
  private JComboBox      outputLevel;
  private JCheckBox      keepGoingCheckBox;
  private JLabel         inputFileLabel;
  private JCheckBox      inputFileCheckBox;
  private URLTextField   inputFileField;
  private JButton        browseInputFileButton;

  // Strings that appear in the outputLevel combo box
  private static final String[] OUTPUT_LEVEL_STRINGS = {
    AntArb.getString(AntArb.OUTPUT_LEVEL_QUIET),
    AntArb.getString(AntArb.OUTPUT_LEVEL_NORMAL),
    AntArb.getString(AntArb.OUTPUT_LEVEL_VERBOSE),
    AntArb.getString(AntArb.OUTPUT_LEVEL_DEBUG)
  };

  // Output levels that the strings correspond to
  private static final int[] OUTPUT_LEVELS = {
      Project.MSG_WARN,
      Project.MSG_INFO,
      Project.MSG_VERBOSE,
      Project.MSG_DEBUG
  };


  /**
   * Key names returned by getPropertyKeys for the settings this page edits.
   */
  private static final String[] PROPERTY_KEYS = new String[] {
      "antHome", "outputLevel", "keepGoing", "useInputFile", "inputFile" };


  public
  AntMainPage() {
    jbInit();
  }

  public String[]
  getPropertyKeys() {
    return PROPERTY_KEYS;
  }


  /**
   * The radio selection must be set before updateAntHome runs, because that method reads it to
   * decide whether to detect the default Ant or the typed home.
   */
  public void
  loadFrom(AntRunConfiguration antConfiguration) {
    URL antHome = antConfiguration.getAntHome();
    if ( antHome != null ) {
      useAntHome.setSelected(true);
      antHomeField.setURL(antHome);
    } else {
      useDefaultAnt.setSelected(true);
      antHomeField.setURL(null);
    }
    // Refreshes the version label and enabled states for the loaded Ant home; it calls
    // updateInputFile before the input-file checkbox is loaded, so that method runs again below.
    updateAntHome();

    int level = antConfiguration.getOutputLevel();
    // getIndexForLevel always returns an index from 0 to 3, so any stored level selects a valid
    // entry.
    outputLevel.setSelectedIndex(getIndexForLevel(level));

    keepGoingCheckBox.setSelected( antConfiguration.getKeepGoing() );

    inputFileCheckBox.setSelected( antConfiguration.getUseInputFile() );
    URL inputFile = antConfiguration.getInputFile();
    inputFileField.setURL(inputFile);
    updateInputFile();

    // Points the input file chooser at the buildfile's directory; with no buildfile it gets no
    // default location.
    URL buildfile = antConfiguration.getBuildfile();
    if ( buildfile != null ) {
      URL parent = URLFileSystem.getParent( buildfile );
      inputFileField.setDefaultChooserURL( parent );
    } else {
      inputFileField.setDefaultChooserURL( null );
    }
  }

  public void
  saveTo(AntRunConfiguration antConfiguration) {
    // A selected default Ant is saved as a null home, which is what loadFrom reads back as "use
    // default".
    if ( useDefaultAnt.isSelected() ) {
      antConfiguration.setAntHome(null);
    } else {
      antConfiguration.setAntHome(antHomeField.getURL());
    }

    int index = outputLevel.getSelectedIndex();
    // Index lookup into OUTPUT_LEVELS, which holds exactly one level per combo entry.
    antConfiguration.setOutputLevel(OUTPUT_LEVELS[index]);

    antConfiguration.setKeepGoing(keepGoingCheckBox.isSelected());

    antConfiguration.setUseInputFile( inputFileCheckBox.isSelected() );
    // The input file path is saved even when the checkbox is off, so it is kept for later.
    antConfiguration.setInputFile(inputFileField.getURL());
  }

  public Component
  getInitialFocus() {
    return useDefaultAnt;
  }

  public String
  getPageName() {
    return AntArb.getString(AntArb.OPTIONS_TAB_NAME);
  }

  public boolean
  isComplete() {
    return true;
  }

  /**
   * Only a custom Ant home is checked; the default Ant is never validated here. The home must be
   * an existing directory from which AntVersion.createAntVersion yields a version; otherwise an
   * error dialog is shown and false is returned.
   */
  public boolean
  validateOptions() {
    if ( useAntHome.isSelected() ) {
      AntVersion version = null;
      URL antHome = antHomeField.getURL();
      if ( antHome != null  &&  URLFileSystem.isDirectory(antHome) ) {
        version = AntVersion.createAntVersion(antHome);
      }
      if ( version == null ) {
        MessageDialog.error(this, AntArb.getString(AntArb.INVALID_ANT_HOME),
                            AntArb.getString(AntArb.INVALID_ANT_HOME_TITLE),
                            null);
        return false;
      }
    }

    // A checked input file with an empty path is rejected with its own error dialog.
    if ( inputFileCheckBox.isSelected()
         && inputFileField.getURL() == null )
    {
      MessageDialog.error(this, AntArb.getString(AntArb.NO_INPUT_FILE),
                          AntArb.getString(AntArb.NO_INPUT_FILE_TITLE),
                          null);
      return false;
    }

    return true;
  }

  public String
  getPageHelpTopicID() {
    return "options_html";
  }


  private void
  jbInit() {
    // Short description
    JLabel instructions = new JLabel();
    instructions.setText("<html>" + AntArb.getString(AntArb.ANT_INSTRUCTIONS) + "</html>");

    // Select an Ant version
    JPanel versionPanel = new JPanel();
    // The empty border inside the titled border pads the contents 8 pixels on the left, right and
    // bottom.
    Border emptyBorder = BorderFactory.createEmptyBorder(0, 8, 8, 8);
    Border titledBorder = BorderFactory.createTitledBorder(AntArb.getString(AntArb.ANT_VERSION_TITLE));
    Border border = BorderFactory.createCompoundBorder(titledBorder, emptyBorder);
    versionPanel.setBorder(border);

    antVersionButtonGroup = new ButtonGroup();
    // One listener shared by both radio buttons; either choice re-runs version detection.
    ActionListener radioListener = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          updateAntHome();
        }
      };

    useDefaultAnt = new JRadioButton();
    ResourceUtils.resButton( useDefaultAnt, AntArb.getString(AntArb.USE_DEFAULT_ANT_VERSION) );
    useDefaultAnt.addActionListener(radioListener);
    antVersionButtonGroup.add(useDefaultAnt);

    useAntHome = new JRadioButton();
    ResourceUtils.resButton(useAntHome, AntArb.getString(AntArb.USE_ANT_HOME));
    useAntHome.addActionListener(radioListener);
    antVersionButtonGroup.add(useAntHome);

    antHomeLabel = new JLabel();
    // Each text edit triggers AntHomeListener, so the version label updates as the user types.
    antHomeField = new URLTextField(null, true, false);
    antHomeField.setColumns(30);
    antHomeField.getDocument().addDocumentListener(new AntHomeListener());
    antHomeField.setDialogHelpContext( "f1_idedurlchooserdir_html" );
    ResourceUtils.resLabel( antHomeLabel, antHomeField, AntArb.getString(AntArb.ANT_HOME) );
    browseAntHomeButton = new JButton();
    ResourceUtils.resButton( browseAntHomeButton, AntArb.getString(AntArb.BROWSE_ANT_HOME) );
    // Browse clicks are forwarded to the text field, which acts as its own chooser trigger.
    browseAntHomeButton.addActionListener( antHomeField );

    versionLabel = new JScrollingLabel();
    Font font = versionLabel.getFont();
    if ( font != null ) {
      font = font.deriveFont(Font.BOLD);
      versionLabel.setFont(font);
    }

    // Verbosity
    JLabel outputLabel = new JLabel();
    outputLevel = new JComboBox( OUTPUT_LEVEL_STRINGS );
    ResourceUtils.resLabel( outputLabel, outputLevel, AntArb.getString(AntArb.OUTPUT_LEVEL) );

    keepGoingCheckBox = new JCheckBox();
    ResourceUtils.resButton(keepGoingCheckBox, AntArb.getString(AntArb.KEEP_GOING));


    // Input file
    inputFileCheckBox = new JCheckBox();
    inputFileCheckBox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
        updateInputFile();
      }
    });
    ResourceUtils.resButton( inputFileCheckBox, AntArb.getString(AntArb.INPUT_FILE));
    inputFileField = new URLTextField(null, false, false);
    inputFileField.setColumns(30);
    // The chooser lists only files ending in .properties.
    URLFilter filter = new DefaultURLFilter(AntArb.getString(AntArb.PROPERTY_FILE_FILTER_NAME), ".properties");
    inputFileField.setFilter(filter);
    inputFileField.setDialogHelpContext( "f1_idedurlchooserfile_html" );
    inputFileLabel = new JLabel();
    ResourceUtils.resLabel( inputFileLabel, inputFileField, AntArb.getString(AntArb.INPUT_FILE_LABEL) );
    browseInputFileButton = new JButton();
    ResourceUtils.resButton(browseInputFileButton, AntArb.getString(AntArb.BROWSE_INPUT_FILE));
    browseInputFileButton.addActionListener( inputFileField );

    // A single GridBagConstraints is reused throughout, so every setting carries over to later
    // adds until changed; REMAINDER ends a row, and RELATIVE makes a field next-to-last so its
    // browse button can close the row.
    setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.anchor     = GridBagConstraints.WEST;
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.fill       = GridBagConstraints.HORIZONTAL;
    gbc.weightx    = 1.0f;
    gbc.insets     = new Insets(0, 0, 15, 0);
    add( instructions, gbc );


    versionPanel.setLayout( new GridBagLayout() );

    gbc.fill    = GridBagConstraints.NONE;
    gbc.weightx = 0f;
    gbc.insets  = new Insets(0, 0, 5, 0);
    versionPanel.add( useDefaultAnt, gbc );

    versionPanel.add( useAntHome, gbc );

    gbc.gridwidth  = 1;
    // A 20-pixel left inset indents the Ant home row under its radio button.
    gbc.insets     = new Insets(0, 20, 0, 8);
    versionPanel.add( antHomeLabel, gbc );
    gbc.gridwidth  = GridBagConstraints.RELATIVE;
    gbc.fill       = GridBagConstraints.HORIZONTAL;
    gbc.weightx    = 1.0f;
    gbc.insets     = new Insets(0, 0, 0, 8);
    versionPanel.add( antHomeField, gbc );
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.fill       = GridBagConstraints.NONE;
    gbc.weightx    = 0.0f;
    gbc.insets     = new Insets(0, 0, 0, 0);
    versionPanel.add( browseAntHomeButton, gbc );

    gbc.fill    = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0f;
    gbc.insets  = new Insets(10, 0, 0, 0);
    // gridwidth is still REMAINDER from the browse button, so the version label takes a full row
    // of its own.
    versionPanel.add( versionLabel, gbc );

    gbc.fill    = GridBagConstraints.BOTH;
    gbc.weightx = 1f;
    gbc.insets  = new Insets(0, 0, 10, 0);
    add( versionPanel, gbc );

    JPanel outputPanel = new JPanel( new GridBagLayout() );
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.fill      = GridBagConstraints.NONE;
    gbc.weightx   = 0.0f;
    gbc.insets    = new Insets(0, 0, 0, 8);
    outputPanel.add( outputLabel, gbc );

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets     = new Insets(0, 0, 0, 0);
    outputPanel.add( outputLevel, gbc );

    gbc.insets     = new Insets(0, 0, 5, 0);
    add( outputPanel, gbc );

    gbc.fill    = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0f;
    gbc.insets  = new Insets(0, 0, 5, 0);
    add( keepGoingCheckBox, gbc );


    add( inputFileCheckBox, gbc );
    gbc.fill      = GridBagConstraints.NONE;
    gbc.weightx   = 0.0f;
    // Same 20-pixel indent as the Ant home row, placing the input file row under its checkbox.
    gbc.insets    = new Insets(0, 20, 0, 8);
    gbc.gridwidth = 1;
    add( inputFileLabel, gbc );
    gbc.fill      = GridBagConstraints.HORIZONTAL;
    gbc.weightx   = 1.0f;
    gbc.insets    = new Insets(0, 0, 0, 8);
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    add( inputFileField, gbc );
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.fill       = GridBagConstraints.NONE;
    gbc.weightx    = 0.0f;
    gbc.insets     = new Insets(0, 0, 0, 0);
    add( browseInputFileButton, gbc );


    // An empty label filling all remaining height with weighty 1 takes up the extra vertical
    // space, pushing every row to the top.
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill       = GridBagConstraints.BOTH;
    gbc.weightx    = 1f;
    gbc.weighty    = 1f;
    add( new JLabel(), gbc );
  }


  /**
   * Enabled state follows only the checkbox's selection, not whether the checkbox itself is
   * enabled.
   */
  private void
  updateInputFile() {
    boolean useInputFile = inputFileCheckBox.isSelected();

    inputFileLabel.setEnabled(useInputFile);
    inputFileField.setEnabled(useInputFile);
    browseInputFileButton.setEnabled(useInputFile);
  }

  // Update the state of the UI for the selected Ant home
  private void
  updateAntHome() {
    AntVersion version = null;

    boolean isDefault = useDefaultAnt.isSelected();
    if ( isDefault ) {
      version = AntVersion.getDefaultAntVersion();
    } else {
      URL antHome = antHomeField.getURL();
      if ( antHome != null  &&  URLFileSystem.isDirectory(antHome) ) {
        version = AntVersion.createAntVersion(antHome);
      }
    }

    if ( version != null ) {
      versionLabel.setText(version.getVersionString());
      // Keep-going is enabled only when the detected version passes isAfter against 1.6 (second
      // argument true); the input file uses the same test against 1.5. When no version is found,
      // both checkboxes keep their previous enabled state and updateInputFile is not called.
      boolean isKeepGoingSupported = version.getVersion().isAfter(new VersionNumber("1.6"), true);
      keepGoingCheckBox.setEnabled(isKeepGoingSupported);
      boolean isInputFileSupported = version.getVersion().isAfter(new VersionNumber("1.5"), true);
      inputFileCheckBox.setEnabled(isInputFileSupported);
      updateInputFile();
    } else {
      versionLabel.setText(null);
    }

    // The Ant home label, field and browse button are disabled whenever the default Ant is chosen,
    // whether or not a version was found.
    antHomeLabel.setEnabled(!isDefault);
    antHomeField.setEnabled(!isDefault);
    browseAntHomeButton.setEnabled(!isDefault);
  }

  /**
   * Project.MSG_ERR is mapped to MSG_WARN, which lands on index 0, the quiet entry. Any other
   * value not in OUTPUT_LEVELS also falls through to 0.
   */
  private int
  getIndexForLevel(int level) {
    // An unset level falls back to the second output level
    if ( level == Project.MSG_ERR )
      level = Project.MSG_WARN;
    for ( int i = 0; i < OUTPUT_LEVELS.length; ++i ) {
      if ( level == OUTPUT_LEVELS[i] )
        return i;
    }
    return 0;
  }

  /**
   * Every kind of document change re-runs updateAntHome, so version detection runs on each
   * keystroke in the Ant home field.
   */
  private class AntHomeListener implements DocumentListener {
    public void
    changedUpdate(DocumentEvent e) {
      updateAntHome();
    }

    public void
    insertUpdate(DocumentEvent e) {
      updateAntHome();
    }

    public void
    removeUpdate(DocumentEvent e) {
      updateAntHome();
    }
  }
}
