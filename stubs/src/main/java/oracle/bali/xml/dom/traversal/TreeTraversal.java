// Stand-in for the host IDE: walks a DOM tree; subclasses change which children are seen
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public class TreeTraversal
{
  public TreeTraversal()
  {
  }

  public Node getParentNode(Node node)
  {
    return node.getParentNode();
  }

  public Node getFirstChild(Node node)
  {
    return node.getFirstChild();
  }

  public Node getLastChild(Node node)
  {
    return node.getLastChild();
  }

  public Node getNextSibling(Node node)
  {
    return node.getNextSibling();
  }

  public Node getPreviousSibling(Node node)
  {
    return node.getPreviousSibling();
  }

  public int getChildCount(Node node)
  {
    int count = 0;
    for (Node child = getFirstChild(node); child != null; child = getNextSibling(child))
      count++;
    return count;
  }

  public Node getChild(Node node, int index)
  {
    Node child = getFirstChild(node);
    for (int i = 0; child != null && i < index; i++)
      child = getNextSibling(child);
    return child;
  }
}
