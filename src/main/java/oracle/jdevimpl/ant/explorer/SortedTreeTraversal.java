/*
 * Wraps another TreeTraversal and reorders only the children of the document's root element using
 * a comparator. For any other node, or when the comparator is null, it walks the tree as the
 * wrapped traversal does. The sorted list is built on first use and cached until clearCaches or
 * setComparator drops it, so callers must clear it after tree changes, as AntExplorerView does on
 * DOM change events.
 */
package oracle.jdevimpl.ant.explorer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Node;

public class SortedTreeTraversal
  extends TreeTraversal
{
  private TreeTraversal beforeTraversal;
  /**
   * One sorted child list shared by the child and sibling methods; null means it must be rebuilt.
   */
  private List childCache;
  /**
   * Null means no sorting: every method delegates.
   */
  private Comparator comparator;
  
  public SortedTreeTraversal(TreeTraversal nextTraversal, Comparator comp)
  {
    super();
    
    this.beforeTraversal = nextTraversal;
    this.comparator = comp;
  }
  
  public void clearCaches()
  {
    if (childCache != null)
    {
      childCache.clear();
      childCache = null;
    }
  }
  
  public void setComparator(Comparator comp)
  {
    this.comparator = comp;
    this.clearCaches();
  }
  
  public Comparator getComparator()
  {
    return this.comparator;
  }
  
  @Override
  public Node getParentNode(Node node)
  {
    return this.beforeTraversal.getParentNode(node);
  }
  
  @Override
  public Node getFirstChild(Node node)
  {
    Node rtnCode = null;
    
    // An empty sorted list gives null, as a node with no children would.
    if (comparator != null && isRootElement(node))
    {
      List list = getSortedChildList(node);
      rtnCode = (list.size() > 0) ? (Node)list.get(0) : null;
    }
    else
    {
      rtnCode = this.beforeTraversal.getFirstChild(node);
    }
    
    return rtnCode;
  }
  
  @Override
  public Node getLastChild(Node node)
  {
    Node rtnCode = null;
    
    if (comparator != null && isRootElement(node))
    {
      List list = getSortedChildList(node);
      
      rtnCode = (list.size() > 0) ? 
        (Node)list.get(list.size() - 1) : null;
    }
    else
    {
      rtnCode = this.beforeTraversal.getLastChild(node);
    }
    
    return rtnCode;
  }
  
  @Override
  public Node getNextSibling(Node node)
  {
    Node rtnCode = null;
    
    if (comparator != null)
    {
      Node parent = node.getParentNode();
      
      // Siblings come from the sorted list only when the parent is the root element; with three
      // sorted children, the one at index 2 gets null as its next sibling.
      if (parent != null && isRootElement(parent))
      {
        List list = getSortedChildList(parent);
        int index = list.indexOf(node);
        rtnCode = list.size() > index + 1 ? (Node)list.get(index + 1) : null;
      }
      else
      {
        rtnCode = this.beforeTraversal.getNextSibling(node);
      }
    }
    else
    {
      rtnCode = this.beforeTraversal.getNextSibling(node);
    }
    
    return rtnCode;
  }
  
  public Node getPreviousSibling(Node node)
  {
    Node rtnCode = null;
    
    if (comparator != null)
    {
      Node parent = node.getParentNode();
      
      if (parent != null && isRootElement(parent))
      {
        List list = getSortedChildList(parent);
        int index = list.indexOf(node);
        
        rtnCode = (index > 0) ? (Node)list.get(index - 1) : null;
      }
      else
      {
        rtnCode = this.beforeTraversal.getPreviousSibling(node);
      }
    }
    else
    {
      rtnCode = this.beforeTraversal.getPreviousSibling(node);
    }
    
    return rtnCode;
  }
  
  /**
   * Reads the wrapped traversal's children by index, sorts them once and caches the result; with
   * no children it caches an empty list.
   */
  private List getSortedChildList(Node node)
  {
    if (childCache == null)
    {
      int len = this.beforeTraversal.getChildCount(node);
      
      if (len > 0)
      {
        childCache = new ArrayList(len);
        
        for (int i = 0; i < len; i++)
        {
          childCache.add(this.beforeTraversal.getChild(node, i));
        }
        
        Collections.sort(childCache, comparator);
        
        ((ArrayList)childCache).trimToSize();
      }
      else
      {
        childCache = Collections.EMPTY_LIST;
      }
    }
    
    return childCache;
  }
  
  /**
   * True only for an element whose parent is the Document node.
   */
  private boolean isRootElement(Node node)
  {
    boolean rtnCode = false;
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      Node parent = node.getParentNode();
      if (parent != null && parent.getNodeType() == Node.DOCUMENT_NODE)
      {
        rtnCode = true;
      }
    }
    return rtnCode;
  }
}
