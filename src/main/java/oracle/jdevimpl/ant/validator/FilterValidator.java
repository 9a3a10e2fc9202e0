/*
 * Requires either a filtersfile attribute, or both the token and value attributes together.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class FilterValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
   // For example, token without value fails, while filtersfile alone passes regardless of token or
   // value.
   if ( !hasAttribute(element, "filtersfile") )
    {
      return hasAttribute(element, "token") && hasAttribute(element, "value");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.FILTER_ATTRIBUTE_MISSING), element);
    }
  }
}
