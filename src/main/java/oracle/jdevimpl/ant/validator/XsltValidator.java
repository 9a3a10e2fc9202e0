/*
 * Checks an xslt element: validateElement reports one error, formatted with the element's local
 * name, when allRequiredAttributesHaveValue finds neither destdir nor both in and out.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class XsltValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // For example, in without out and without destdir fails, while destdir alone passes.
    return
      hasAttribute(element, "destdir") ||
      (hasAttribute(element, "in") &&
       hasAttribute(element, "out"));
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    if (!allRequiredAttributesHaveValue(e))
    {
      MessageFormat formatter =
        new MessageFormat(AntArb.getString(AntArb.XSLT_ATTRIBUTE_MISSING));
      String msg = formatter.format(new Object[] { e.getLocalName() });
      error(eh, SEVERITY_ERROR, msg, e);
    }
  }
} // end of class XsltValidator
