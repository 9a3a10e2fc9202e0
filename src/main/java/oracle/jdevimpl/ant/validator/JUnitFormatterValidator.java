/*
 * Requires a type or classname attribute on the element and reports one error when neither is
 * present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JUnitFormatterValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return hasAttribute(element, "type") || hasAttribute(element, "classname");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JUNIT_FOMRATTER_ATTRIBUTE_MISSING), element);
    }
  }
}
