/*
 * Requires a source location, given either as a nested src element or as a srcdir attribute, and
 * reports one error when both are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavacValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    if ( !hasChild(element, "src") )
    {
      return hasAttribute(element, "srcdir");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JAVAC_ATTRIBUTE_MISSING), element);
    }
  }
}
