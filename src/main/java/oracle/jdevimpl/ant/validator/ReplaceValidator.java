package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ReplaceValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Both a target (file or dir) and a token source must be present.
    return hasFile(element) && hasToken(element);
  }

  private boolean hasFile(Element element)
  {
    // a replace element requires either a file or dir attribute
    return hasAttribute(element, "file") || hasAttribute(element, "dir");
  }

  /**
   * Any one of the four sources suffices, whether it is a child element or an attribute.
   */
  private boolean hasToken(Element element)
  {
    // a replace element requires either a replacefilterfile attribute,
    // a replacefilter element, a replacetoken element, or a token attribute
    return
      hasChild(element, "replacetoken") ||
      hasAttribute(element, "replacefilterfile") ||
      hasChild(element, "replacefilter") ||
      hasAttribute(element, "token");
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // Two independent checks, so both errors can be reported for one element.
    if (!hasFile(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.REPLACE_FILE_ATTRIBUTE_MISSING), e);
    }

    if (!hasToken(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.REPLACE_TOKEN_ATTRIBUTE_MISSING), e);
    }
  }
} // end of class ReplaceValidator
