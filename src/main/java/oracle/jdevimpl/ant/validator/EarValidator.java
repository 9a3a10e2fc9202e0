/*
 * Checks two independent rules for the element: a destination named by one of earfile, destfile,
 * zipfile or file, and an application descriptor given by appxml unless update mode is switched
 * on. Each rule that fails gets its own error.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class EarValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return hasDestFile(element) && hasAppXml(element);
  }
  
  private boolean hasDestFile(Element element)
  {
    return hasAttribute(element, "earfile")  ||
           hasAttribute(element, "destfile") ||
           hasAttribute(element, "zipfile")  ||
           hasAttribute(element, "file");
  }
  
  private boolean hasAppXml(Element element)
  {
    // if using an existing ear file instead of creating from scratch
    Attr attr = element.getAttributeNodeNS(null, "update");
    if ( attr != null )
    {
      String value = attr.getValue();
      // Matching is exact and case-sensitive, so update="True" or update="false" falls through to
      // the appxml check, while update="yes" alone is enough.
      if ( value.equals("true") || value.equals("on") || value.equals("yes") )
      {
        return true;
      }
    }
    return hasAttribute(element, "appxml");
  }
  

  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // Both checks run, so an element missing both the destination and appxml receives two errors.
    if ( !hasDestFile(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.EAR_DESTFILE_ATTRIBUTE_MISSING), element);
    }
    if ( !hasAppXml(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.EAR_APPXML_ATTRIBUTE_MISSING), element);
    }
  }
}
