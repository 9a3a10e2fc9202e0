// Stand-in for the host IDE: a change of a project's settings
package oracle.ide.model;

public class ProjectChangeEvent
{
  private final Project project;

  public ProjectChangeEvent(Project project, String dataKey)
  {
    this.project = project;
  }

  public Project getProject()
  {
    return project;
  }
}
