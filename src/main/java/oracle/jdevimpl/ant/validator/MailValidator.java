/*
 * Checks three independent rules: a sender, at least one recipient, and a message body. Each may
 * come from nested elements or attributes, and each rule that fails reports its own error.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class MailValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return hasFrom(element) && hasToList(element) && hasMessage(element);
  }
  
  private boolean hasFrom(Element element)
  {
    // A nested from element takes the place of the from attribute.
    if ( !hasChild(element, "from") )
    {
      return hasAttribute(element, "from");
    }
    return true;
  }

  private boolean hasToList(Element element)
  {
    // Any to, cc or bcc element counts as a recipient; only when none is nested must tolist,
    // cclist or bcclist appear, and for example bcclist alone passes.
    if (!hasChild(element, "to")  &&
        !hasChild(element, "cc")  &&
        !hasChild(element, "bcc"))
    {
      return hasAttribute(element, "tolist")  ||
             hasAttribute(element, "cclist")  ||
             hasAttribute(element, "bcclist");
    }
    return true;
  }

  private boolean hasMessage(Element element)
  {
    // A nested message element, or else a message or messagefile attribute, satisfies the body
    // rule.
    if ( !hasChild(element, "message") )
    {
      return hasAttribute(element, "message")  ||
             hasAttribute(element, "messagefile");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // The three checks are not chained, so one element can receive up to three errors.
    if ( !hasFrom(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.MAIL_FROM_ATTRIBUTE_MISSING), element);
    }
    if ( !hasToList(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.MAIL_TOLIST_ATTRIBUTE_MISSING), element);
    }
    if ( !hasMessage(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.MAIL_MESSAGE_ATTRIBUTE_MISSING), element);
    }
  }
}
