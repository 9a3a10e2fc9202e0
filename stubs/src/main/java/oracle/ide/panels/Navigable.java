// Stand-in for the host IDE: a settings page's entry in a dialog's tree, with its children
package oracle.ide.panels;

import javax.swing.tree.DefaultMutableTreeNode;

public class Navigable
{
  private final String label;
  private final Class pageClass;
  private final Navigable[] children;

  public Navigable(String label, Class pageClass)
  {
    this(label, pageClass, new Navigable[0]);
  }

  public Navigable(String label, Class pageClass, Navigable[] children)
  {
    this.label = label;
    this.pageClass = pageClass;
    this.children = children != null ? children : new Navigable[0];
  }

  /** The page's class; the page is made by its no-arg constructor. */
  public Class getPageClass()
  {
    return pageClass;
  }

  /**
   * The tree node of this entry (its user object is this Navigable) with the nodes of its
   * children; null hides the entry and its children.
   */
  public DefaultMutableTreeNode createTreeNode(NavigableContext context)
  {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(this);
    for (Navigable child : children)
    {
      DefaultMutableTreeNode childNode = child.createTreeNode(context);
      if (childNode != null)
      {
        node.add(childNode);
      }
    }
    return node;
  }

  public String toString()
  {
    return label;
  }
}
