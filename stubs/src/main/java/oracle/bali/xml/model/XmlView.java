// Stand-in for the host IDE: a view of an XML model with its selection
package oracle.bali.xml.model;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.event.XmlModelListener;

public class XmlView
{
  private XmlContext context;
  private Selection selection = new Selection(this);
  private XmlModelListener listener = new XmlModelListener()
    {
      public void modelChanged(XmlModelEvent event)
      {
        handleModelChangeEvent(event);
      }
    };

  public XmlView()
  {
  }

  /**
   * Attaches the view to the context's model; called by the context that made the view.
   */
  public void init(XmlContext context)
  {
    this.context = context;
    XmlModel model = getBaseModel();
    if (model != null)
      model.addModelListener(listener);
  }

  public void dispose()
  {
    XmlModel model = getBaseModel();
    if (model != null)
      model.removeModelListener(listener);
  }

  public XmlContext getContext()
  {
    return context;
  }

  public XmlModel getBaseModel()
  {
    return context == null ? null : context.getModel();
  }

  public Selection getSelection()
  {
    return selection;
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return getBaseModel().getXmlMetadataResolver();
  }

  public TreeTraversal getTreeTraversal()
  {
    return new TreeTraversal();
  }

  /**
   * Called after the model changed; a new document clears the selection.
   */
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    if (event.isDomDocumentChanged())
      selection.setSelectedNodes(null);
  }
}
