/*
 * Requires a nested fileset or list element, or else a file or dir attribute, and reports one
 * error when none of the four is present.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ChmodValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    if ( !hasChild(element, "fileset") && !hasChild(element, "list") )
    {
      // Either attribute alone satisfies the rule; for example, dir with no file passes.
      return hasAttribute(element, "file") || hasAttribute(element, "dir");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.CHMOD_ATTRIBUTE_MISSING), element);
    }
  }
}
