/*
 * Requires a file or string attribute unless a fileset element is nested inside, and reports one
 * error when none of these is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class LengthValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    if ( !hasChild(element, "fileset") )
    {
      return hasAttribute(element, "file") || hasAttribute(element, "string");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.LENGTH_ATTRIBUTE_MISSING), element);
    }
  }
}
