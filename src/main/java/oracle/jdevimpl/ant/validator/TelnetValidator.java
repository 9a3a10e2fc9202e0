package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class TelnetValidator
  extends AntValidatorCallback
{
  // A telnet element needs either a password and a userid
  // or neither
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    boolean hasUserid = hasAttribute(element, "userid");
    boolean hasPassword = hasAttribute(element, "password");
    
    // Fails only when exactly one of the two is present; this equals hasUserid == hasPassword.
    return (hasUserid && hasPassword) || (!hasUserid && !hasPassword);
  }
  
  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    if (!allRequiredAttributesHaveValue(e))
    {
      // Reported when userid appears without password, or the reverse.
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.TELNET_ATTRIBUTE_MISSING), e);
    }
  }
} // end of class TelnetValidator
