/*
 * Checks an element that must name a target, either by a target attribute or by a nested target
 * element, and reports one error when neither is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class AntCallValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // A target element anywhere beneath this one satisfies the rule, so the attribute is only
    // checked when no such element exists.
    if ( !hasChild(element, "target") )
    {
      return hasAttribute(element, "target");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.ANTCALL_ATTRIBUTE_MISSING), element);
    }
  }
}
