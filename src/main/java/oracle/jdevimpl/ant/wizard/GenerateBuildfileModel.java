/*
 * Holds the options of the generate-from-project wizard, which the panel sets, and passes them
 * with the context's project to the AntGenerator it creates in place of the empty-buildfile
 * generator. Its context initialization defaults the new buildfile to the project's directory with
 * a generated default name.
 */
package oracle.jdevimpl.ant.wizard;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * The main model for the "Generate Ant Buildfile" wizard.
 */
public class GenerateBuildfileModel extends NewBuildfileModel {
  private Context    context;
  private URL        propertyFile;
  private boolean    useProjectBuildfile;
  private boolean    includeDeploymentTasks;


  public GenerateBuildfileModel(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Called by writeAnt in NewBuildfileModel, so the project, both options and the property file
   * must be set by then.
   */
  protected AntGenerator getGenerator(URL url) {
    Project jproject = context.getProject();

    return new AntGenerator(jproject,
                            useProjectBuildfile,
                            includeDeploymentTasks,
                            url,
                            propertyFile);
  }

  public void setUseProjectBuildfile(boolean useProjectBuildfile) {
    this.useProjectBuildfile = useProjectBuildfile;
  }

  public void setAddDeploymentTasks(boolean includeDeployment) {
    this.includeDeploymentTasks = includeDeployment;
  }

  public void setPropertyFileURL(URL propertyFile) {
    this.propertyFile = propertyFile;
  }

  protected void initializeFromContext(Context ctx) {
    Project proj = ctx.getProject();
    setProject(proj);
    // Lets the buildfile live outside the project's source path, since the default directory is
    // the project directory.
    getSourceModel().setAllowUrlsNotInSourcePath(true);
    setDirectory(URLFileSystem.getParent(proj.getURL()));
    getSourceModel().generateDefaultFileName(getBaseName());
  }
}
