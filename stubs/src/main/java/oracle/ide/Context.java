// Stand-in for the host IDE: what a command acts on (node, project, workspace, view)
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Context
{
  private Node node;
  private Project project;
  private Workspace workspace;
  private View view;

  public Context()
  {
  }

  public Context(Node node)
  {
    this.node = node;
  }

  /** The IDE's current context: the one a context menu was last shown for, or the active explorer's. */
  private static Context ideContext = new Context();

  public static void setIdeContext(Context context)
  {
    ideContext = context != null ? context : new Context();
  }

  /** A copy of the IDE's current context, in the active project. */
  public static Context newIdeContext()
  {
    Context context = newIdeContext(ideContext.getNode());
    context.setWorkspace(ideContext.getWorkspace());
    context.setView(ideContext.getView());
    return context;
  }

  /** A context on the given node, in the active project. */
  public static Context newIdeContext(Node node)
  {
    Context context = new Context(node);
    context.setProject(Ide.getActiveProject());
    return context;
  }

  public Node getNode()
  {
    return node;
  }

  public void setNode(Node node)
  {
    this.node = node;
  }

  public Project getProject()
  {
    return project;
  }

  public void setProject(Project project)
  {
    this.project = project;
  }

  public Workspace getWorkspace()
  {
    return workspace;
  }

  public void setWorkspace(Workspace workspace)
  {
    this.workspace = workspace;
  }

  public View getView()
  {
    return view;
  }

  public void setView(View view)
  {
    this.view = view;
  }
}
