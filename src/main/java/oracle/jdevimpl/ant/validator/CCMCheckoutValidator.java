/*
 * Requires either a file attribute or a nested fileset element, and reports one error when both
 * are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class CCMCheckoutValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Either the file attribute or a nested fileset element satisfies the rule.
    return (hasAttribute(element, "file") ||
            hasChild(element, "fileset"));
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // The rule method is reused here, so the check and the report stay consistent with each other.
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.CCMCHECKOUT_ATTRIBUTE_MISSING), element);
    }
  }
}
