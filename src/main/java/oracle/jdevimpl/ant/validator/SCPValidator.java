package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class SCPValidator
  extends AntValidatorCallback
{
  /**
   * With a fileset child the attributes are not inspected; without one, any of file, localfile or
   * remotefile is enough.
   */
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // a scp element requires either a fileset element, or attributes
    // named "file", "localfile", or "remotefile"
    if (!hasChild(element, "fileset"))
    {
      return
        hasAttribute(element, "file") ||
        hasAttribute(element, "localfile") ||
        hasAttribute(element, "remotefile");
    }
    
    return true;
  }
  
  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    if (!allRequiredAttributesHaveValue(e))
    {
      error(eh, SEVERITY_ERROR,
            AntArb.getString(AntArb.SCP_ATTRIBUTE_MISSING),
            e);
    }
  }
} // end of class SCPValidator
