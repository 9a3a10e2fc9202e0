/*
 * Requires a recipient attribute and a message source, and reports a separate error for each rule
 * that fails.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class MimeMailValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return hasToList(element) && hasMessage(element);
  }
  
  private boolean hasToList(Element element)
  {
    // Recipients here come only from the tolist, cclist or bcclist attributes; nested elements are
    // not counted.
    return hasAttribute(element, "tolist")  ||
           hasAttribute(element, "cclist")  ||
           hasAttribute(element, "bcclist");
  }

  private boolean hasMessage(Element element)
  {
    // A nested fileset element stands in for the message; without one, a message or messagefile
    // attribute must be present.
    if ( !hasChild(element, "fileset") )
    {
      return hasAttribute(element, "message")  ||
             hasAttribute(element, "messagefile");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // Both checks run, so an element missing both recipients and a message gets two errors.
    if ( !hasToList(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.MIMEMAIL_TOLIST_ATTRIBUTE_MISSING), element);
    }
    if ( !hasMessage(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.MIMEMAIL_MESSAGE_ATTRIBUTE_MISSING), element);
    }
  }
}
