// Stand-in for the host IDE: what changed in an XML model
package oracle.bali.xml.model;

import java.util.EventObject;

public class XmlModelEvent
  extends EventObject
{
  private boolean domDocumentChanged;
  private boolean domTreeChanged;

  public XmlModelEvent(XmlModel model, boolean domDocumentChanged, boolean domTreeChanged)
  {
    super(model);
    this.domDocumentChanged = domDocumentChanged;
    this.domTreeChanged = domTreeChanged;
  }

  /**
   * True when the DOM document was replaced (the text was parsed again).
   */
  public boolean isDomDocumentChanged()
  {
    return domDocumentChanged;
  }

  public boolean isDomTreeChanged()
  {
    return domTreeChanged;
  }
}
