/*
 * Project settings page for Ant that hosts a single ProjectBuildfilePanel. It moves data between
 * that subpanel and the AntConfiguration stored in the context's property data. On entry the
 * configuration is loaded into the subpanel and a help topic is chosen by the kind of project
 * being edited; on exit the subpanel commits back to the configuration.
 */
package oracle.jdevimpl.ant;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.compiler.ant.AntConfiguration;

/**
 * Ant project settings panel
 */
public class AntPanel extends ProjectSettingsTraversablePanel
{
  /**
   * Created once and reused on every entry to the page.
   */
  private ProjectBuildfilePanel buildfilePanel = new ProjectBuildfilePanel(true);

  public AntPanel()
  {
    setLayout(new GridBagLayout());
    int y = 0;
    // Weights of 1.0 with fill BOTH let the buildfile panel take all of the page's space.
    add(buildfilePanel, new GridBagConstraints(0, y++, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                                    GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
  }
  
  public void onProjectPanelEntry(TraversableContext context)
  {
    Project jProject = (Project) context.find("Project");
    
    PropertyStorage propertyData = getPropertyData(context);
    AntConfiguration antConfiguration = AntConfiguration.getAntConfiguration(propertyData);
    
    loadFrom(antConfiguration, jProject);

    // Default project settings are checked first, then user property editing, with ordinary
    // project properties as the fallback help topic.
    if (isDefaultProject(context))
      setHelpID("f1_ant_defaultpp_main_html");
    else if (editingUserProperties(context))
      setHelpID("f1_ant_customizeps_main_html");
    else 
      setHelpID("f1_ant_projprop_main_html");
  }

  /**
   * The configuration is looked up again from the context rather than cached from entry, so the
   * commit writes to whatever property data the context holds at exit.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    PropertyStorage propertyData = getPropertyData(context);
    AntConfiguration antConfiguration = AntConfiguration.getAntConfiguration(propertyData);
    
    commitTo(antConfiguration);
  }
  
  private void loadFrom(AntConfiguration antConfiguration, Project jProject)
  {
    buildfilePanel.loadFrom(antConfiguration, jProject);
  }

  private void commitTo(AntConfiguration antConfiguration)
    throws TraversalException
  {
    buildfilePanel.commitTo(antConfiguration);
  }
  
  public String getDataKey()
  {
    return AntConfiguration.DATA_KEY;
  }
  
  /**
   * Keys of the configuration properties this page edits, returned by getPropertyKeys. The same
   * array instance is handed to every caller.
   */
  private static final String[] PROPERTY_KEYS = new String[] {
    "projectBuildfile",
    "makeTarget",
    "targetList"
  };

  public String[] getPropertyKeys()
  {
    return PROPERTY_KEYS;
  }
}
