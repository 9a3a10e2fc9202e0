// Stand-in for the host IDE: the context given to a visitor when its element starts
package javax.ide.extension;

public interface ElementStartContext extends ElementContext
{
  /** The attribute's value, or null when the element has no such attribute. */
  String getAttributeValue(String name);

  /** Makes the visitor handle the child elements of this element that have the given name. */
  void registerChildVisitor(ElementName name, ElementVisitor visitor);
}
