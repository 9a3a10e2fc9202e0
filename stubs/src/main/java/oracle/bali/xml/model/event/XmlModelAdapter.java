// Stand-in for the host IDE: an XML model listener that does nothing
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter
  implements XmlModelListener
{
  public void modelChanged(XmlModelEvent event)
  {
  }
}
