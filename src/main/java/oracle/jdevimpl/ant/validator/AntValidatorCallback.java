/*
 * Base for the Ant task validators: it supplies empty validation hooks for subclasses to override,
 * plus two presence tests that they combine into their rules.
 */
package oracle.jdevimpl.ant.validator;

import oracle.bali.xml.validator.BaseValidatorCallback;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;

public abstract class AntValidatorCallback
  extends BaseValidatorCallback
{
  public void validateDocument(Document document, ErrorHandler errorHandler) {}

  public void validateElement(Element element, ErrorHandler errorHandler) {}

  public void validateAttribute(Attr attr, ErrorHandler errorHandler) {}

  /**
   * The default rule accepts every element, so a subclass that does not override it never fails
   * this check.
   */
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return true;
  }

  protected boolean hasAttribute(Element elem, String name)
  {
    // Only presence is tested, and only for an attribute with no namespace, so an attribute with
    // an empty value still counts.
    return (elem.getAttributeNodeNS(null, name) != null);
  }
  
  protected boolean hasChild(Element elem, String name)
  {
    // getElementsByTagNameNS searches all descendants, not just direct children, and matches only
    // elements in the Ant library namespace.
    NodeList list = elem.getElementsByTagNameNS("antlib:org.apache.tools.ant", name);
    return (list.getLength() > 0);
  }
}
