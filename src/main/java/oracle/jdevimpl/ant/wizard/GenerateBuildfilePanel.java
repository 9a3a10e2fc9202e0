/*
 * Wizard page showing a file chooser and two options: whether the new buildfile becomes the
 * project's buildfile, checked by default, and whether deployment targets are added, enabled only
 * when the project has deployment profiles. On validation it writes the options to the
 * GenerateBuildfileModel and derives the properties file that sits next to the buildfile.
 */
package oracle.jdevimpl.ant.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.ide.component.NewFilePanel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.ant.AntArb;

public class GenerateBuildfilePanel 
  extends JPanel
  implements BaliWizardPanel
{
  private FileBuilderPanel filePanel                  = new FileBuilderPanel();
  private JCheckBox        useProjectBuildfile        = new JCheckBox();
  private JCheckBox        includeDeploymentTasks     = new JCheckBox();

  public GenerateBuildfilePanel()
  {
    ResourceUtils.resButton(useProjectBuildfile, AntArb.getString(AntArb.GENERATE_SET_PROJECT_BUILDFILE));
    // Selected by default, so unless the user clears it, generation registers the buildfile with
    // the project.
    useProjectBuildfile.setSelected(true);
    
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill      = GridBagConstraints.HORIZONTAL;
    gbc.gridx     = 0;
    gbc.gridy     = 0;
    gbc.insets    = new Insets(0, 0, 5, 0);
    add(filePanel, gbc);
    gbc.gridy     = GridBagConstraints.RELATIVE;
    gbc.insets    = new Insets(0, 0, 0, 0);
    add(useProjectBuildfile, gbc);
    
    ResourceUtils.resButton(includeDeploymentTasks, AntArb.getString(AntArb.GENERATE_INCLUDE_DEPLOYMENT_TASKS));
    add(includeDeploymentTasks, gbc);
  }

  public void initializeFromState(BaliWizardState state)
  {
    filePanel.initializeFromState(state);
    // The state must be a FileBuilderModel here, and a GenerateBuildfileModel when validating.
    initializeDeploymentTaskOption((FileBuilderModel)state);
  }

  public boolean validateAndWriteToState(BaliWizardState state)
  {
    // The options are written to the model only after the file panel accepts the buildfile
    // location.
    if (filePanel.validateAndWriteToState(state))
    {
      GenerateBuildfileModel model = (GenerateBuildfileModel)state;
      model.setUseProjectBuildfile(useProjectBuildfile.isSelected());
      model.setAddDeploymentTasks(includeDeploymentTasks.isSelected());
      
      try 
      {
        URL url = getPropertyFileURL(model);
        // Validation can refuse the properties file by returning null, which keeps the wizard on
        // this page.
        if (url == null) 
        {
          return false;
        }
        
        model.setPropertyFileURL(url);
        return true;
      }
      catch (TraversalException ex)
      {
        // A TraversalException is shown to the user as a dialog, and the page stays invalid.
        ex.showMessageDialog(this);
        return false;
      }
    }
    return false;
  }
  
  private URL getPropertyFileURL(GenerateBuildfileModel model) 
    throws TraversalException
  {
    URL buildfile = model.getURL();
    URL propertyFile =
      URLFactory.newFileURL(URLFileSystem.getPathNoExt(buildfile) + ".properties");
    
    return NewFilePanel.validateURL(this,
                                    propertyFile,
                                    AntArb.getString(AntArb.PROPERTY_FILE_TYPE),
                                    true);
  }
  
  /**
   * Disable the "create deployment targets" option if the current
   * project does not have any deployment profiles.
   */
  private void initializeDeploymentTaskOption(FileBuilderModel model)
  {
    Project project = model.getProject();
    DeploymentProfiles profiles = DeploymentProfiles.getInstance(project);
    // With zero profile names the checkbox is disabled. Its selection stays unchanged and is still
    // written to the model.
    includeDeploymentTasks.setEnabled(profiles.getProfileNames().size() != 0);
  }
}
