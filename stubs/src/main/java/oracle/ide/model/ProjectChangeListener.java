// Stand-in for the host IDE: a listener for project settings changes and project opening
package oracle.ide.model;

public abstract class ProjectChangeListener
{
  public void projectPropertiesChanged(ProjectChangeEvent event)
  {
  }

  public void projectOpened(Project project)
  {
  }
}
