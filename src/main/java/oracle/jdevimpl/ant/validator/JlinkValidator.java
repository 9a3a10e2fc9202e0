/*
 * Requires a mergefiles or addfiles attribute and reports one error when neither is present;
 * nested elements are not considered.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JlinkValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return hasAttribute(element, "mergefiles") ||
           hasAttribute(element, "addfiles");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JLINK_ATTRIBUTE_MISSING), element);
    }
  }
}
