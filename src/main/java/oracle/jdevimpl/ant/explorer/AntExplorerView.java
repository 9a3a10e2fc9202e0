package oracle.jdevimpl.ant.explorer;

import java.util.Comparator;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.view.FilteredView;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Filtered and optionally sorted view of an Ant build file, driven by AntExplorerOptions.
 */
public class AntExplorerView
  extends FilteredView
{
  private SortedTreeTraversal sortedTraversal;
  private int sortOrder;
  
  private static final int TYPE_PROJECT = 0;
  private static final int TYPE_TARGET = 1;
  private static final int TYPE_PROPERTY = 2;
  private static final int TYPE_TASK = 3;
  private static final int TYPE_UNKNOWN = 4;
  
  /**
   * The checks run in order, and a later check can only filter a node out, never bring it back.
   * Comment and doctype nodes are always hidden.
   */
  protected short acceptNode(Node modelNode)
  {
    short rtnCode = FILTER_ACCEPT;
    
    int type = modelNode.getNodeType();
    
    if (type == Node.ELEMENT_NODE && 
        "antlib:org.apache.tools.ant".equals(modelNode.getNamespaceURI()))
    {
      AntExplorerOptions options = getAntExplorerOptions();
      
      // find top level elements like target, property, etc.  The 
      // top level tags have a name space of antlib:org.apache.tools.ant.  
      // But this is not enough.  We cannot reliably say that the element
      // is a top level non-target tag.  <location> tags can  also have
      // the same namespace name, but have a parent.
      // Hence, we must search backwards and ensure that the 
      // parent is the document element.
      
      if (!options.getShowTopLevelElements() && 
          isTopLevel(modelNode) && 
          !"target".equals(modelNode.getLocalName()))
      {
        rtnCode = FILTER_REJECT;
      }
      else if (options.getShowMainTargetsOnly() && 
               "target".equals(modelNode.getLocalName()))
      {
        Element element = (Element)modelNode;
        // Only a description attribute with no namespace counts.
        Attr attr = element.getAttributeNodeNS(null, "description");
        
        if (attr == null)
        {
          // if there is no description attribute on the target element
          // then we can assume that it is an internal target
          rtnCode = FILTER_REJECT;
        }
      }
      
      // Applies to property elements at any depth, not only at top level.
      if (!options.getShowProperties() &&
          "property".equals(modelNode.getLocalName()))
      {
        rtnCode = FILTER_REJECT;
      }
    }
    else if (type == Node.COMMENT_NODE ||
             type == Node.DOCUMENT_TYPE_NODE)
    {
      rtnCode = FILTER_REJECT;
    }
      
    return rtnCode;
  }
  
  @Override
  protected TreeTraversal createTreeTraversal()
  {
    // The sort order is read when the traversal is built. A null comparator (location order) keeps
    // the base traversal's order.
    AntExplorerOptions options = getAntExplorerOptions();
    sortOrder = options.getSortOrder();
    
    TreeTraversal before = super.createTreeTraversal();
    
    sortedTraversal = new SortedTreeTraversal(before, 
                                              getComparator(sortOrder));
    return sortedTraversal;
  }

  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    super.handleModelChangeEvent(event);
    
    // The sorted child list is cached, so any DOM change must drop it.
    if (event.isDomTreeChanged())
    {
      sortedTraversal.clearCaches();
    }
  }
  
  
  /**
   * Provides the display name from XML metadata for nodes.
   */
  protected String getDisplayName(Node node)
  {
    return getXmlMetadataResolver().getMediumDisplayName(node);
  }
  
  /**
   * Returns null for location order and for unknown values. SortedTreeTraversal treats null as
   * document order.
   */
  private Comparator getComparator(int sortOrder)
  {
    Comparator comparator = null;
    
    switch (sortOrder)
    {
      case AntExplorerOptions.SORT_ALPHABETICAL:
        comparator = new AlphabeticalNodeComparator();
        break;
      case AntExplorerOptions.SORT_TYPE:
        comparator = new TypeNodeComparitor();
        break;
      case AntExplorerOptions.SORT_LOCATION:
      default:
        break;
    }
    
    return comparator;
  }
  
  /**
   * Runs on every options change. The cache is cleared even when the order is unchanged, because
   * the filter options may have changed.
   */
  public void updateViewOptions()
  {
    AntExplorerOptions options = getAntExplorerOptions();
    
    int newSortOrder = options.getSortOrder();
    
    if (newSortOrder != sortOrder)
    {
      sortOrder = newSortOrder;
      
      Comparator comparator = getComparator(sortOrder);
      
      sortedTraversal.setComparator(comparator);
    }
    
    sortedTraversal.clearCaches();
    
    // lets force a re-parse which should redraw the view
    
    getBaseModel().getDomModel().forceReparse();
  }

  
  /**
   * Same lookup as AntExplorer.getAntExplorerOptions, sharing one instance through KEY_SETTINGS.
   */
  private static AntExplorerOptions getAntExplorerOptions()
  {
    IdeSettings settings = Ide.getSettings();
    
    AntExplorerOptions options = (AntExplorerOptions)
      settings.getData(AntExplorerOptions.KEY_SETTINGS);
    
    if (options == null)
    {
      options = new AntExplorerOptions();
      ClientSetting setting = ClientSetting.findOrCreate("oracle.jdeveloper");
      setting.putData(AntExplorerOptions.KEY_SETTINGS, options);
    }
    
    return options;
  }
  
  /**
   * True when the grandparent is the document, i.e. a direct child of the root element, such as a
   * target under project.
   */
  private boolean isTopLevel(Node node)
  {
    boolean rtnCode = false;
    
    Node parent = node.getParentNode();
    
    if (parent != null)
    {
      parent = parent.getParentNode();
      
      if (parent != null && parent.getNodeType() == Node.DOCUMENT_NODE)
      {
        rtnCode = true;
      }
    }
    
    return rtnCode;
  }
  
  private class AlphabeticalNodeComparator
    implements Comparator
  {
    public AlphabeticalNodeComparator()
    {
      super();
    }
    
    public int compare(Object o1, Object o2)
    {
      Node n1 = (Node)o1;
      Node n2 = (Node)o2;
      
      
      // A node with no display name sorts before one with a name; two such nodes are equal.
      String source = getDisplayName(n1);
      int rtnCode = source == null ? 0 : 1;
      
      String target = getDisplayName(n2);
      
      if (target != null)
      {
        rtnCode = source == null ? -1 : source.compareTo(target);
      }
      
      return rtnCode;
    }
  }
  
  private class TypeNodeComparitor
    implements Comparator
  {
    public TypeNodeComparitor()
    {
      super();
    }
    
    public int compare(Object o1, Object o2)
    {
      Node n1 = (Node)o1;
      Node n2 = (Node)o2;
       
      int rtnCode = 1;
      
      // compare by type first
      
      int t1 = getType(n1);
      int t2 = getType(n2);
      
      if (t1 != t2)
      {
        // Types order as project, target, property, task, then unknown. For example, a target (1)
        // against a property (2) gives -1.
        rtnCode = t1 - t2;
      }
      else
      {
        // If types are equal, then sort alphabetically, a node with no display name first
        String source = getDisplayName(n1);
        rtnCode = source == null ? 0 : 1;
      
        String target = getDisplayName(n2);
        
        if (target != null)
        {
          rtnCode = source == null ? -1 : source.compareTo(target);
        }
      }
      
      return rtnCode;
    }
    
    /**
     * Classifies an Ant-namespace element by its local name. Anything else, including elements in
     * other namespaces, is TYPE_UNKNOWN.
     */
    private int getType(Node node)
    {
      int type = TYPE_UNKNOWN;
      
      if (node.getNodeType() == Node.ELEMENT_NODE && 
          "antlib:org.apache.tools.ant".equals(node.getNamespaceURI()))
      {
        String name = node.getLocalName();
        
        if ("project".equals(name))
        {
          type = TYPE_PROJECT;
        }
        else if ("target".equals(name))
        {
          type = TYPE_TARGET;
        }
        else if ("property".equals(name))
        {
          type = TYPE_PROPERTY;
        }
        else
        {
          type = TYPE_TASK;
        }
      }
      
      return type;
    }
  }
}
