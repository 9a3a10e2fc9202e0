// Stand-in for the host IDE: the state of a wizard that builds something in a project
package oracle.jdeveloper.builder;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class AbstractBuilderModel implements BaliWizardState
{
  private final Context context;
  private Project project;

  protected AbstractBuilderModel(Context context)
  {
    this.context = context;
  }

  public Project getProject()
  {
    return project;
  }

  public void setProject(Project project)
  {
    this.project = project;
  }

  /** Fills the state from the wizard's context; the wizard calls it before showing its panel. */
  public void initialize()
  {
    initializeFromContext(context);
  }

  protected void initializeFromContext(Context ctx)
  {
    setProject(ctx != null ? ctx.getProject() : null);
  }

  /** Builds what the wizard describes; false when it failed. */
  public abstract boolean commitWizardState();
}
