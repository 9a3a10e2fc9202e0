/*
 * Accepts the element when at least one of the classname, file or resource attributes is present,
 * and reports a single error otherwise.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class AvailableValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Any one attribute suffices, and nested elements are not considered here.
    return hasAttribute(element, "classname")  ||
           hasAttribute(element, "file")       ||
           hasAttribute(element, "resource");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.AVAILABLE_ATTRIBUTE_MISSING), element);
    }
  }
}
