// Stand-in for the host IDE: a view that shows only the nodes acceptNode lets through
package oracle.bali.xml.model.view;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public class FilteredView
  extends XmlView
{
  /** acceptNode results, as in org.w3c.dom.traversal.NodeFilter. */
  public static final short FILTER_ACCEPT = 1;
  public static final short FILTER_REJECT = 2;
  public static final short FILTER_SKIP = 3;

  private TreeTraversal traversal;

  public FilteredView()
  {
  }

  public void init(XmlContext context)
  {
    super.init(context);
    getTreeTraversal();
  }

  public TreeTraversal getTreeTraversal()
  {
    if (traversal == null)
      traversal = createTreeTraversal();
    return traversal;
  }

  /**
   * FILTER_ACCEPT shows the node, FILTER_REJECT hides it with its children, FILTER_SKIP hides
   * only the node. Whitespace-only text is never shown.
   */
  protected short acceptNode(Node modelNode)
  {
    return FILTER_ACCEPT;
  }

  protected TreeTraversal createTreeTraversal()
  {
    return new TreeTraversal()
      {
        public Node getParentNode(Node node)
        {
          Node parent = node.getParentNode();
          while (parent != null && parent.getNodeType() != Node.DOCUMENT_NODE &&
                 acceptNode(parent) == FILTER_SKIP)
            parent = parent.getParentNode();
          return parent;
        }

        public Node getFirstChild(Node node)
        {
          List<Node> list = visibleChildren(node);
          return list.isEmpty() ? null : list.get(0);
        }

        public Node getLastChild(Node node)
        {
          List<Node> list = visibleChildren(node);
          return list.isEmpty() ? null : list.get(list.size() - 1);
        }

        public Node getNextSibling(Node node)
        {
          return sibling(node, 1);
        }

        public Node getPreviousSibling(Node node)
        {
          return sibling(node, -1);
        }

        private Node sibling(Node node, int step)
        {
          Node parent = getParentNode(node);
          if (parent == null)
            return null;
          List<Node> list = visibleChildren(parent);
          int index = list.indexOf(node);
          return index < 0 || index + step < 0 || index + step >= list.size() ? null
                                                                           : list.get(index + step);
        }
      };
  }

  private List<Node> visibleChildren(Node parent)
  {
    List<Node> list = new ArrayList<Node>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        continue;
      short code = acceptNode(child);
      if (code == FILTER_ACCEPT)
        list.add(child);
      else if (code == FILTER_SKIP)
        list.addAll(visibleChildren(child));
    }
    return list;
  }
}
