/*
 * Requires a destination named by any of the jarfile, destfile, zipfile or file attributes, and
 * reports one error when all four are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JarValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return (hasAttribute(element, "jarfile")  ||
            hasAttribute(element, "destfile") ||
            hasAttribute(element, "zipfile")  ||
            hasAttribute(element, "file"));
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    if ( !allRequiredAttributesHaveValue(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JAR_ATTRIBUTE_MISSING), element);
    }
  }
}
