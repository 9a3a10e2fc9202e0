/*
 * Requires a class, either nested or as an attribute, and an output location given by outputfile
 * or destdir; each rule that fails gets its own error.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavahValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return hasClass(element) && hasDestDir(element);
  }


  private boolean hasClass(Element element)
  { 
    if ( !hasChild(element, "class") )
    {
      return hasAttribute(element, "class");
    }
    return true;
  }


  private boolean hasDestDir(Element element)
  {
    // Nested elements are not checked for the output location, only these two attributes.
    return hasAttribute(element, "outputfile") || hasAttribute(element, "destdir");
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // Both checks run independently, so an element missing both the class and the output location
    // reports two errors.
    if ( !hasClass(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JAVAH_CLASS_ATTRIBUTE_MISSING), element);
    }
    if ( !hasDestDir(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.JAVAH_DESTDIR_ATTRIBUTE_MISSING), element);
    }
  }
}
