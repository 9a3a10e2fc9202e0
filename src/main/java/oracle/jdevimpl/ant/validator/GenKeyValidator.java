/*
 * Requires a dname, given either as a nested dname element or as a dname attribute, and reports
 * one error when both are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class GenKeyValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    // The nested element is checked first, and the attribute matters only when that element is
    // absent.
    if ( !hasChild(element, "dname") )
    {
      return hasAttribute(element, "dname");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.GENKEY_ATTRIBUTE_MISSING), element);
    }
  }
}
