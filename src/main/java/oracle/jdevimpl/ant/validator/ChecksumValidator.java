/*
 * Requires a file attribute unless a fileset element is nested under the element, and reports one
 * error when neither is there.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ChecksumValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // With a fileset present, the method returns true without looking at any attribute.
    if ( !hasChild(element, "fileset") )
    {
      return hasAttribute(element, "file");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.CHECKSUM_ATTRIBUTE_MISSING), element);
    }
  }
}
