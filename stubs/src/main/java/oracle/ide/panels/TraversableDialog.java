// Stand-in for the host IDE: a settings dialog, a tree of Navigables beside the selected page
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * Leaving a page calls its onExit, entering one its onEntry (a page is made once, by its no-arg
 * constructor); OK leaves the current page and closes unless a TraversalException keeps it.
 */
public class TraversableDialog
{
  private final TraversableContext context;
  private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
  private final JTree tree;
  private final JPanel pageHolder = new JPanel(new BorderLayout());
  private final Map<Navigable, DefaultTraversablePanel> pages =
    new HashMap<Navigable, DefaultTraversablePanel>();
  private final Set<DefaultTraversablePanel> entered = new LinkedHashSet<DefaultTraversablePanel>();
  private DefaultMutableTreeNode current;
  private boolean reverting;

  public TraversableDialog(List<Navigable> navigables, TraversableContext context)
  {
    this.context = context;
    NavigableContext navigableContext = new NavigableContext(context);
    for (Navigable navigable : navigables)
    {
      DefaultMutableTreeNode node = navigable.createTreeNode(navigableContext);
      if (node != null)
      {
        root.add(node);
      }
    }
    tree = new JTree(root);
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    for (int i = 0; i < tree.getRowCount(); i++)
    {
      tree.expandRow(i);
    }
    tree.addTreeSelectionListener(e ->
    {
      if (!reverting && e.getNewLeadSelectionPath() != null)
      {
        select((DefaultMutableTreeNode)e.getNewLeadSelectionPath().getLastPathComponent());
      }
    });
  }

  /** The shown Navigables' labels, depth first, as "Parent/Child". */
  public String[] getPaths()
  {
    java.util.ArrayList<String> paths = new java.util.ArrayList<String>();
    for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();)
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
      if (node != root)
      {
        StringBuilder path = new StringBuilder();
        for (Object o : node.getUserObjectPath())
        {
          if (o != null)
          {
            path.append(path.length() > 0 ? "/" : "").append(o);
          }
        }
        paths.add(path.toString());
      }
    }
    return paths.toArray(new String[paths.size()]);
  }

  /** Selects the page at the label path (the first page when it is not found). */
  public boolean select(String[] labels)
  {
    DefaultMutableTreeNode node = root;
    for (int i = 0; labels != null && i < labels.length && node != null; i++)
    {
      DefaultMutableTreeNode found = null;
      for (int c = 0; c < node.getChildCount(); c++)
      {
        DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(c);
        if (labels[i].equals(String.valueOf(child.getUserObject())))
        {
          found = child;
        }
      }
      node = found;
    }
    if (node == null || node == root)
    {
      node = root.getChildCount() > 0 ? (DefaultMutableTreeNode)root.getChildAt(0) : null;
    }
    return node != null && select(node);
  }

  /** The page shown now, or null. */
  public DefaultTraversablePanel getCurrentPage()
  {
    return current != null ? pages.get(current.getUserObject()) : null;
  }

  /** The pages entered so far. */
  public Set<DefaultTraversablePanel> getEnteredPages()
  {
    return entered;
  }

  /** Leaves the current page; false when it refused (its message is shown). */
  public boolean leave()
  {
    DefaultTraversablePanel page = getCurrentPage();
    if (page != null)
    {
      try
      {
        page.onExit(context);
      }
      catch (TraversalException e)
      {
        e.showMessageDialog(page);
        return false;
      }
    }
    return true;
  }

  /** Shows the dialog modally; true when it was closed with OK. */
  public boolean runDialog(Component parent, String title)
  {
    JEWTDialog dialog = JEWTDialog.createDialog(parent, title,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.addVetoableChangeListener(e ->
    {
      if (JEWTDialog.isDialogClosingEvent(e) && !leave())
      {
        throw new PropertyVetoException(null, e);
      }
    });
    JScrollPane treeScroll = new JScrollPane(tree);
    treeScroll.setPreferredSize(new Dimension(200, 400));
    pageHolder.setPreferredSize(new Dimension(560, 400));
    dialog.setContent(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroll, pageHolder));
    boolean ok = dialog.runDialog();
    dialog.dispose();
    return ok;
  }

  private boolean select(DefaultMutableTreeNode node)
  {
    if (node == current)
    {
      return true;
    }
    if (!leave())
    {
      setTreeSelection(current);
      return false;
    }
    Navigable navigable = (Navigable)node.getUserObject();
    DefaultTraversablePanel page = pages.get(navigable);
    if (page == null)
    {
      try
      {
        page = (DefaultTraversablePanel)navigable.getPageClass().getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot make " + navigable.getPageClass(), e);
      }
      pages.put(navigable, page);
    }
    current = node;
    page.onEntry(context);
    entered.add(page);
    pageHolder.removeAll();
    pageHolder.add(page, BorderLayout.CENTER);
    pageHolder.revalidate();
    pageHolder.repaint();
    setTreeSelection(node);
    return true;
  }

  private void setTreeSelection(DefaultMutableTreeNode node)
  {
    reverting = true;
    try
    {
      if (node != null)
      {
        tree.setSelectionPath(new TreePath(node.getPath()));
      }
    }
    finally
    {
      reverting = false;
    }
  }
}
