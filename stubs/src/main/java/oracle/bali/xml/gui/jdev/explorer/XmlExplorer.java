// Stand-in for the host IDE: the structure explorer of an XML node, a JTree of its structure view
package oracle.bali.xml.gui.jdev.explorer;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.event.XmlModelListener;
import oracle.ide.Context;
import oracle.ide.view.View;

import org.w3c.dom.Node;

/**
 * The host sets the owner and the context, then calls stateChanged (0 opened, 1 hidden,
 * 2 closed). A selection in the tree becomes the selection of the view, which is the XML
 * context's active view.
 */
public class XmlExplorer
{
  private View owner;
  private JDevXmlContext xmlContext;
  private XmlView view;
  private final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
  private final JScrollPane gui = new JScrollPane(tree);
  private final XmlModelListener modelListener = new XmlModelListener()
    {
      public void modelChanged(XmlModelEvent event)
      {
        refresh();
      }
    };

  public XmlExplorer()
  {
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.addTreeSelectionListener(new TreeSelectionListener()
      {
        public void valueChanged(TreeSelectionEvent e)
        {
          selectionChanged();
        }
      });
  }

  public void setOwner(View owner)
  {
    this.owner = owner;
  }

  public View owner()
  {
    return owner;
  }

  /**
   * Shows the structure view of the context's node and project.
   */
  public void setContext(Context context)
  {
    detach();
    xmlContext = JDevXmlContext.getXmlContext(context);
    if (xmlContext != null)
    {
      view = xmlContext.createView(XmlViewFactory.STRUCTURE_VIEW);
      xmlContext.setActiveView(view);
      xmlContext.getModel().addModelListener(modelListener);
    }
    refresh();
  }

  public XmlView getView()
  {
    return view;
  }

  /**
   * This explorer's GUI (it is its own).
   */
  public XmlExplorer getCurrentJDevExplorerGui()
  {
    return this;
  }

  public JComponent getGUI()
  {
    return gui;
  }

  public JTree getTree()
  {
    return tree;
  }

  public void stateChanged(int state)
  {
    if (state == 2)
      detach();
  }

  /**
   * Builds the tree again from the view's traversal; each tree node holds a DOM node and shows
   * its display name.
   */
  public void refresh()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    if (view != null)
    {
      XmlModel model = view.getBaseModel();
      model.acquireReadLock();
      try
      {
        addChildren(root, model.getDocument(), view.getTreeTraversal());
      }
      finally
      {
        model.releaseReadLock();
      }
    }
    tree.setModel(new DefaultTreeModel(root));
    for (int i = 0; i < tree.getRowCount(); i++)
      tree.expandRow(i);
  }

  private void addChildren(DefaultMutableTreeNode parent, Node node, TreeTraversal traversal)
  {
    for (Node child = traversal.getFirstChild(node); child != null;
         child = traversal.getNextSibling(child))
    {
      final Node domNode = child;
      DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(domNode)
        {
          public String toString()
          {
            return view.getXmlMetadataResolver().getMediumDisplayName(domNode);
          }
        };
      parent.add(treeNode);
      addChildren(treeNode, child, traversal);
    }
  }

  private void selectionChanged()
  {
    if (view == null)
      return;
    TreePath[] paths = tree.getSelectionPaths();
    Node[] nodes = new Node[paths == null ? 0 : paths.length];
    for (int i = 0; i < nodes.length; i++)
      nodes[i] = (Node) ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
    view.getSelection().setSelectedNodes(nodes);
  }

  private void detach()
  {
    if (xmlContext != null)
    {
      xmlContext.getModel().removeModelListener(modelListener);
      if (xmlContext.getActiveView() == view)
        xmlContext.setActiveView(null);
      view.dispose();
    }
    xmlContext = null;
    view = null;
  }
}
