/*
 * Requires a command or an executable attribute and reports one error when neither is present;
 * nested elements play no part in this rule.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ExecValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return hasAttribute(element, "command") || hasAttribute(element, "executable");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.EXEC_ATTRIBUTE_MISSING), element);
    }
  }
}
