package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class TouchValidator
  extends AntValidatorCallback
{
  /**
   * The fileset child takes precedence; the file attribute is only checked when no fileset child
   * exists.
   */
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // a touch element requires either a fileset element, or attribute
    // named "file"
    if (!hasChild(element, "fileset"))
    {
      return hasAttribute(element, "file");
    }
    
    return true;
  }
  
  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // a touch element has as required attributes
    // - either file
    // - or a fileset element

    if (!allRequiredAttributesHaveValue(e))
    {
      // Same condition as allRequiredAttributesHaveValue, so one message covers both forms.
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.TOUCH_ATTRIBUTE_MISSING),
            e);
    }
  }
} // end of class TouchValidator
