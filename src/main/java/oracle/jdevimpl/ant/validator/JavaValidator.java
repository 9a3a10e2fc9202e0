/*
 * Requires a classname or jar attribute and reports one error when neither is present; nested
 * elements are not consulted.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavaValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return hasAttribute(element, "classname") || hasAttribute(element, "jar");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JAVA_ATTRIBUTE_MISSING), element);
    }
  }
}
