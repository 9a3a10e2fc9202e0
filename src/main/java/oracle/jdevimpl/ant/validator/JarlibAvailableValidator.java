/*
 * Requires a file attribute unless a fileset or extensionset element is nested inside, and reports
 * one error when none of the three is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JarlibAvailableValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    if ( !hasChild(element, "fileset") && !hasChild(element, "extensionset") )
    {
      return hasAttribute(element, "file");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JARLIB_AVAILABLE_ATTRIBUTE_MISSING), element);
    }
  }
}
