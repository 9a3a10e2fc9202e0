// Stand-in for the host IDE: the structure window, holding the explorer of a node and a toolbar
package oracle.ide.explorer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.view.View;

public class ExplorerWindow extends View
{
  private final Object explorer;
  private JPanel gui;

  public ExplorerWindow(Object explorer)
  {
    this.explorer = explorer;
  }

  /** The explorer shown, an instance of the class registered for the node's class. */
  public Object getExplorer()
  {
    return explorer;
  }

  /** The toolbar above the explorer's own component. */
  public synchronized Component getGUI()
  {
    if (gui == null)
    {
      gui = new JPanel(new BorderLayout());
      gui.add(getToolbar(), BorderLayout.NORTH);
      Object explorerGUI = ExplorerManager.call(explorer, "getGUI", null, null);
      if (explorerGUI instanceof Component)
      {
        gui.add((Component)explorerGUI, BorderLayout.CENTER);
        Component target = explorerGUI instanceof JScrollPane ?
          ((JScrollPane)explorerGUI).getViewport().getView() : (Component)explorerGUI;
        ExplorerManager.getExplorerManager().getContextMenu().attach(target, getContext());
      }
    }
    return gui;
  }
}
