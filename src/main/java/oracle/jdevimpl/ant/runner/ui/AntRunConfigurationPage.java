package oracle.jdevimpl.ant.runner.ui;

import javax.swing.JComponent;

import oracle.ide.externaltools.ExternalTool;
import oracle.ide.externaltools.ExternalToolOptionsEnvironment;
import oracle.ide.externaltools.ExternalToolOptionsPage;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.externaltools.AntExternalTool;

/**
 * Class for GUI panels that load, edit, and save settings in an AntRunConfiguration
 * instance.
 */
public abstract class AntRunConfigurationPage extends ProjectSettingsTraversablePanel
  implements ExternalToolOptionsPage
{
  /**
   * Usage constant for when the panel is used to edit common AntRunConfiguration
   * settings in the "Run Ant" dialog.
   * @see #getUsage()
   * @see #setUsage(int)
   */
  public final static int USAGE_RUN_ANT_DIALOG= 0;
  
  /**
   * Usage constant for when the panel is used as an Ant-specific page in the
   * project properties dialog.
   * @see #getUsage()
   * @see #setUsage(int)
   */
  public final static int USAGE_PROJECT_PROPERTIES= 1;
  
  /**
   * Usage constant for when the panel is used to edit an AntRunConfiguration
   * in the Tools -> External Tools dialog.
   * @see #getUsage()
   * @see #setUsage(int)
   */
  public final static int USAGE_EXTERNAL_TOOLS= 2;
  
  /**
   * Usage constant when the panel is being used to edit default project
   * properties in the Project Properties dialog
   * (Tools -> Options -> Project Properties)
   * @see #getUsage()
   * @see #setUsage(int)
   */
  public final static int USAGE_DEFAULT_PROJECT_PROPERTIES= 3;
  
  /**
   * Usage constant when the panel is being used to edit custom project
   * properties in the project customizer dialog.
   * @see #getUsage()
   * @see #setUsage(int)
   */
  public final static int USAGE_CUSTOM_PROJECT_PROPERTIES= 4;


  /**
   * Initializes our GUI component with settings from the AntRunConfiguration.
   * AntRunConfigurationPages should assume that the AntRunConfiguration has
   * already been initialized with correct values.
   * @param antConfiguration the AntRunConfiguration from which the settings
   * are loaded
   */
  public abstract void loadFrom(AntRunConfiguration antConfiguration);
  
  
  /**
   * Saves settings from our GUI component into the AntRunConfiguration.
   * @param antConfiguration the AntRunConfiguration into which the user settings
   * should be saved
   */
  public abstract void saveTo(AntRunConfiguration antConfiguration);

  
  /**
   * Returns the GUI component that will be displayed in the "Options" tab
   * of the External Tool dialog.
   * @return the GUI component that will be displayed in the "Options" tab
   */
  public JComponent getGUI()
    { return this; }
  
  /**
   * Sets the dialog environment. Subclasses can use this as appropriate.
   * @param dialogEnvironment the dialog environment for the panel.
   */
  public final void setEnvironment(ExternalToolOptionsEnvironment dialogEnvironment)
  {
    // Do nothing by default.
  }
  
  /**
   * Populates the options page with initial values from the specified external tool.
   * @param externalTool the external tool whose values will be used to populate
   * the options page.
   */
  public void loadOptions(ExternalTool externalTool, boolean selectContent)
  {
    // The tool must be an AntExternalTool or the cast fails. With no configuration the page is
    // left as it was.
    AntExternalTool aet= (AntExternalTool) externalTool;
      AntRunConfiguration antConfiguration= aet.getAntRunConfiguration();

      if (antConfiguration != null)
      loadFrom(antConfiguration);
  }
  
  /**
   * Saves the options page data into the specified external tool.
   * @param externalTool the external tool into which the options page
   * values are saved.
   */
  public void saveOptions(ExternalTool externalTool, boolean selectContent)
  {
    AntExternalTool aet= (AntExternalTool) externalTool;
    AntRunConfiguration antConfiguration= aet.getAntRunConfiguration();

    // With no configuration nothing is saved.
    if (antConfiguration != null)
      saveTo(antConfiguration);
  }
  
  /**
   * Usage is set before loading because getHelpTopicID builds the help ID from it.
   */
  @Override
  public void onProjectPanelEntry(TraversableContext tc)
  {
    // Check if we're editing the "Default Local Ant Properties"
    // in the Options dialog.
    if (isDefaultProject(tc))
    {
      _usage= USAGE_DEFAULT_PROJECT_PROPERTIES;
    }
    // Or if we're editing in project customizer dialog
    else if (editingUserProperties(tc))
    {
      _usage= USAGE_CUSTOM_PROJECT_PROPERTIES;
    }
    else
    {
      // Used in the course of editing a local ant project
      _usage= USAGE_PROJECT_PROPERTIES;
    }

    // The configuration is read fresh from the context's property storage on every entry, not
    // cached.
    AntRunConfiguration antConfiguration= getAntRunConfiguration(tc);
    loadFrom(antConfiguration);
  }
  
  @Override
  public void onExit(TraversableContext tc) throws TraversalException
  {
    AntRunConfiguration antConfiguration= getAntRunConfiguration(tc);
    // saveTo runs only after validation passes. Otherwise nothing is written and a
    // TraversalException is thrown instead.
    boolean validated= validateOptions();

    if (validated)
    {
      saveTo(antConfiguration);
    }
    else
    {
      throw new TraversalException(null);
    }
  }

  /**
   * Given the specified ProjectSettingsTraversableContext, extract the
   * AntRunConfiguration from its PropertyStorage.
   * @param tc the ProjectSettingsTraversableContext to get the AntRunConfiguration from.
   * @return the AntRunConfiguration from the ProjectSettingsTraversableContext's 
   * PropertyStorage.
   */
  private static AntRunConfiguration getAntRunConfiguration(TraversableContext tc)
  {
    PropertyStorage propertyData= getPropertyData(tc);
    return AntRunConfiguration.getInstance(propertyData);
  }

  /**
   * The keys that this page uses to extract data from our PropertyStorage.
   * Subclasses should override to map data they need.  Base implementation
   * returns an empty array.
   * @return an array of PropertyStorage keys used by this page.
   */
  public String[] getPropertyKeys()
    { return new String[0]; }

  /**
   * Returns the AntRunConfiguration.DATA_KEY.
   */
  public String getDataKey()
    { return AntRunConfiguration.DATA_KEY; }
  
  /**
   * Returns an ID for the context-sensitive help topic associated with this page.
   * @see #getHelpTopicID()
   * @return the fully qualified help topic identifier
   */
  public String getHelpID()
    { return getHelpTopicID(); }
  
  /**
   * Returns an ID for the context-sensitive help topic associated with this page.
   * The fully qualified help topic identifier has the format:
   * "f1_ant_title_topic", where "title" is a constant representing the context
   * in which this page is used (i.e., in the project settings or in an external tool)
   * and "topic" is the string returned by <code>getPageHelpTopicID()</code>.
   * @return the fully qualified help topic identifier
   */
  public String getHelpTopicID()
  {
    // Example: AntPropertiesPage used in project properties gives "f1_ant_" + "projprop_" +
    // "properties_html", that is "f1_ant_projprop_properties_html".
    String usagePiece;
    String specificTopic= getPageHelpTopicID();
    
    switch(getUsage())
    {
      case USAGE_PROJECT_PROPERTIES:
        usagePiece= "projprop_";
        break;

      case USAGE_EXTERNAL_TOOLS:
        usagePiece= "exttool_";
        break;
      
      case USAGE_DEFAULT_PROJECT_PROPERTIES:
        usagePiece= "defaultpp_";
        break;
      
      case USAGE_CUSTOM_PROJECT_PROPERTIES:
        usagePiece= "customizeps_";
        break;

      case USAGE_RUN_ANT_DIALOG:
      // Any usage value not listed falls back to the Run Ant dialog prefix.
      default:
        usagePiece= "runantdlg_";
        break;
    }

    return "f1_ant_" + usagePiece + specificTopic;
  }
  
  /**
   * This should return the panel-specific portion of the panel's help ID.
   * See <code>getHelpTopicID()</code> for details.
   * @see #getHelpTopicID()
   * @return the page-specific portion of the help topic identifier
   */
  public String getPageHelpTopicID()
    { return null; }

  /**
   * Returns the usage constant describing the context in which this page
   * is being used.
   * @return one of the USAGE_XYZ constants from this class
   */
  protected int getUsage()
    { return _usage; }
  
  /**
   * Tells the page how it's being used so that we can set the correct
   * help context ID for that usage.
   * @param usage one of the the USAGE_XXX constants from this class
   */
  public void setUsage(int usage)
    { _usage= usage; }
  
  /**
   * Starts at 0, USAGE_RUN_ANT_DIALOG, until setUsage or onProjectPanelEntry changes it.
   */
  private int _usage;
}
