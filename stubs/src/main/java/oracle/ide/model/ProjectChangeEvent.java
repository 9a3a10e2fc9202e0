// Stand-in for the host IDE: a change of a project's settings
package oracle.ide.model;

public class ProjectChangeEvent
{
  private final Project project;
  private final String dataKey;

  public ProjectChangeEvent(Project project, String dataKey)
  {
    this.project = project;
    this.dataKey = dataKey;
  }

  public Project getProject()
  {
    return project;
  }

  public String getDataKey()
  {
    return dataKey;
  }
}
