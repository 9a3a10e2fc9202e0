/*
 * Requires a destfile or zipfile attribute, and when both are missing reports an error whose
 * message is formatted with the element's local name.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class GZipValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return (hasAttribute(element, "destfile") || hasAttribute(element, "zipfile"));
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      String value = AntArb.getString(AntArb.GZIP_ATTRIBUTE_MISSING);
      MessageFormat format = new MessageFormat(value);
      // The local name fills argument {0} of the resource pattern, so the message names the tag
      // actually being checked.
      String text = format.format(new Object[] { element.getLocalName() });
      
      error(errorHandler, SEVERITY_ERROR, text, element);
    }
  }
}
