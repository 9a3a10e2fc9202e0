/*
 * Checks a propertyfileentry element: validateElement reports one error through the handler when
 * allRequiredAttributesHaveValue finds neither a value nor a default attribute.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class PropertyFileEntryValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // a propertyfileentry element requires either a "value"
    // attribute or a "default" attribute
    return hasAttribute(element, "value") || hasAttribute(element, "default");
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    if (!allRequiredAttributesHaveValue(e))
    {
      // A single error covers this case, and the message gets no element name filled in.
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.PROPERTYFILE_ENTRY_ATTRIBUTE_MISSING), e);
    }
  }
}
