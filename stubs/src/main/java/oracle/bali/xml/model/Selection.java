// Stand-in for the host IDE: the nodes selected in a view
package oracle.bali.xml.model;

import org.w3c.dom.Node;

public class Selection
{
  private XmlView view;
  private Node[] nodes = new Node[0];

  public Selection(XmlView view)
  {
    this.view = view;
  }

  public void acquireModelReadLock()
  {
    XmlModel model = view.getBaseModel();
    if (model != null)
      model.acquireReadLock();
  }

  public void releaseModelReadLock()
  {
    XmlModel model = view.getBaseModel();
    if (model != null)
      model.releaseReadLock();
  }

  public int size()
  {
    return nodes.length;
  }

  public Node[] getSelectedNodesArray()
  {
    return nodes.clone();
  }

  public void setSelectedNodes(Node[] nodes)
  {
    this.nodes = nodes == null ? new Node[0] : nodes.clone();
  }
}
