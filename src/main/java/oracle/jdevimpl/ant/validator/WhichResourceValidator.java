/*
 * Checks a whichresource element, which needs a class or a resource attribute; validateElement
 * reports one unformatted error when allRequiredAttributesHaveValue finds neither.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class WhichResourceValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Either attribute suffices, and having both also passes.
    return hasAttribute(element, "class") || hasAttribute(element, "resource");
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    if (!allRequiredAttributesHaveValue(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.WHICH_RESOURCE_ATTRIBUTE_MISSING), e);
    }
  }
} // end of class WhichResourceValidator
