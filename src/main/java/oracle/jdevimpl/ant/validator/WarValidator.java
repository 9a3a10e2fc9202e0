package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class WarValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return hasDestFile(element) && hasWebXml(element);
  }

  private boolean hasDestFile(Element element)
  {
    // a war element requires either a warfile, destfile, zipfile, or file attribute
    return
      hasAttribute(element, "warfile") ||
      hasAttribute(element, "destfile") ||
      hasAttribute(element, "zipfile") ||
      hasAttribute(element, "file");
  }

  /**
   * An update attribute equal to exactly true, on or yes satisfies this without webxml; the
   * comparison is case-sensitive, so TRUE or Yes falls through to the webxml check.
   */
  private boolean hasWebXml(Element element)
  {
    // a war element requires either a webxml attribute, or an
    // update attribute with value true, on, or yes
    Attr attr = element.getAttributeNodeNS(null, "update");
    // The lookup is for an update attribute with no namespace.
    if (attr != null)
    {
      String updateValue = attr.getValue();
      
      if (updateValue.equals("true") || updateValue.equals("on") ||
          updateValue.equals("yes"))
      {
        return true;
      }
    }

    return hasAttribute(element, "webxml");
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // Both checks are reported independently.
    if (!hasDestFile(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.WAR_DESTFILE_ATTRIBUTE_MISSING), e);
    }
    if (!hasWebXml(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.WAR_WEBXML_ATTRIBUTE_MISSING), e);
    }
  }
} // end of class WarValidator
