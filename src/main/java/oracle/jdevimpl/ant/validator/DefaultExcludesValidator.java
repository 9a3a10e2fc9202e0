/*
 * Accepts the element when any one of the echo, default, add or remove attributes is present, and
 * reports one error when none is.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class DefaultExcludesValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Attribute values are not read, so for example echo="false" still satisfies the rule.
    return hasAttribute(element, "echo") ||
           hasAttribute(element, "default") ||
           hasAttribute(element, "add") ||
           hasAttribute(element, "remove");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.DEFAULTEXCLUDES_ATTRIBUTE_MISSING), element);
    }
  }
}
