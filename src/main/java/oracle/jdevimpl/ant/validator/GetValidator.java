/*
 * Requires the username and password attributes to come as a pair, either both present or both
 * absent.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class GetValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    boolean hasUsername = hasAttribute(element, "username");
    boolean hasPassword = hasAttribute(element, "password");

    // Only a lone username or a lone password fails; for example, username without password is
    // reported, while an element with neither passes.
    return (hasUsername && hasPassword) || (!hasUsername && !hasPassword);
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.GET_ATTRIBUTE_MISSING), element);
    }
  }
}
