// Stand-in for the host IDE: the workspace navigator and its context menu
package oracle.ide.navigator;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

public class NavigatorManager
{
  private static final NavigatorManager WORKSPACE = new NavigatorManager();

  private final ContextMenu contextMenu = new ContextMenu();

  public static NavigatorManager getWorkspaceNavigatorManager()
  {
    return WORKSPACE;
  }

  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  /** The listener fills the menu only for nodes of the given class. */
  public void addContextMenuListener(ContextMenuListener listener, Class nodeClass)
  {
    contextMenu.addContextMenuListener(listener, nodeClass);
  }
}
