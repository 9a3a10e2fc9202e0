package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class P4FstatValidator
  extends AntValidatorCallback
{
  /**
   * Passes when the element has a fileset child or a fileset attribute; either one alone is
   * enough.
   */
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // a p4fstat element requires either a fileset element, or
    // a fileset attribute
    if (!hasChild(element, "fileset"))
    {
      return (hasAttribute(element, "fileset"));
    }
    return true;
  }
  
  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // One message covers both missing forms.
    if (!allRequiredAttributesHaveValue(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.P4FSTAT_ATTRIBUTE_MISSING), e);
    }
  }
} // end of class P4FstatValidator
