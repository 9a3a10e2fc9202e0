// Stand-in for the host IDE: a context menu filled by its listeners before it shows
package oracle.ide.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class ContextMenu
{
  private final List<ContextMenuListener> listeners = new ArrayList<ContextMenuListener>();
  private final List<Class> nodeClasses = new ArrayList<Class>();
  private final List<JMenuItem> items = new ArrayList<JMenuItem>();
  private final List<Float> sections = new ArrayList<Float>();
  private Context context;

  public void addContextMenuListener(ContextMenuListener listener)
  {
    addContextMenuListener(listener, null);
  }

  /** The listener is called only when the context's node is of the given class (any when null). */
  public void addContextMenuListener(ContextMenuListener listener, Class nodeClass)
  {
    listeners.add(listener);
    nodeClasses.add(nodeClass);
  }

  public Context getContext()
  {
    return context;
  }

  /** Clears the items and lets the listeners add theirs for the context, now the IDE's current one. */
  public void prepareShow(Context context)
  {
    this.context = context;
    Context.setIdeContext(context);
    items.clear();
    sections.clear();
    Node node = context != null ? context.getNode() : null;
    for (int i = 0; i < listeners.size(); i++)
    {
      Class nodeClass = nodeClasses.get(i);
      if (nodeClass == null || nodeClass.isInstance(node))
      {
        listeners.get(i).menuWillShow(this);
      }
    }
  }

  /** Fills the menu for the context and shows it at x, y of the invoker. */
  public void show(Context context, Component invoker, int x, int y)
  {
    prepareShow(context);
    JPopupMenu popup = new JPopupMenu();
    for (JMenuItem item : getItems())
    {
      popup.add(item);
    }
    popup.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        for (ContextMenuListener listener : new ArrayList<ContextMenuListener>(listeners))
        {
          listener.menuWillHide(ContextMenu.this);
        }
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });
    popup.show(invoker, x, y);
  }

  /** Shows this menu for the context on a popup-trigger click in the component. */
  public void attach(final Component component, final Context context)
  {
    component.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        showIfTrigger(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        showIfTrigger(e);
      }

      private void showIfTrigger(MouseEvent e)
      {
        if (e.isPopupTrigger())
        {
          show(context, component, e.getX(), e.getY());
        }
      }
    });
  }

  /** The items added since the last prepareShow, ordered by section. */
  public List<JMenuItem> getItems()
  {
    List<JMenuItem> sorted = new ArrayList<JMenuItem>();
    List<Float> keys = new ArrayList<Float>();
    for (int i = 0; i < items.size(); i++)
    {
      int at = keys.size();
      while (at > 0 && keys.get(at - 1) > sections.get(i))
      {
        at--;
      }
      keys.add(at, sections.get(i));
      sorted.add(at, items.get(i));
    }
    return sorted;
  }

  public void add(JMenuItem item, float section)
  {
    items.add(item);
    sections.add(section);
  }

  /** A menu item that performs the action with this menu's context. */
  public JMenuItem createMenuItem(final IdeAction action)
  {
    JMenuItem item = new JMenuItem(action)
    {
      protected void fireActionPerformed(ActionEvent e)
      {
        action.performAction(context);
      }
    };
    return item;
  }
}
