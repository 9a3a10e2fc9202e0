// Stand-in for the host IDE: told when an XML model changes
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public interface XmlModelListener
{
  void modelChanged(XmlModelEvent event);
}
