/*
 * Requires a file attribute unless the element contains a nested fileset or list element, and
 * reports a missing-attribute message built for the element.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class AttribValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Either nested element is enough, so the file attribute is checked only when both are absent.
    if ( !hasChild(element, "fileset") && 
         !hasChild(element, "list")  )
    {
      return hasAttribute(element, "file");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      String value = AntArb.getString(AntArb.ATTRIB_ATTRIBUTE_MISSING);
      MessageFormat format = new MessageFormat(value);
      // The element's local name fills argument {0} of the message pattern, so one resource string
      // serves whatever tag this validator is attached to.
      String text = format.format(new Object[] { element.getLocalName() });
      
      error(errorHandler, SEVERITY_ERROR, text, element);
    }
  }
}
