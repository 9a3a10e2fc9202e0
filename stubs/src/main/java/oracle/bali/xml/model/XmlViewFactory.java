// Stand-in for the host IDE: makes the views of an XML context
package oracle.bali.xml.model;

public interface XmlViewFactory
{
  /** The view shown by the structure explorer. */
  String STRUCTURE_VIEW = "structure";

  /**
   * A new view of the given kind, or null if this factory does not make it.
   */
  XmlView createView(XmlContext context, String viewId);
}
