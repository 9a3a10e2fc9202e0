/*
 * Checks two independent rules, an output directory and a source location, and reports a separate
 * formatted error for each one that fails.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavadocValidator
  extends AntValidatorCallback
{ 
  public boolean allRequiredAttributesHaveValue(Element element)
  { 
    return hasDestDir(element) && hasSourcePath(element);
  }


  private boolean hasDestDir(Element element)
  { 
    // A doclet, whether nested or given as an attribute, lifts the destdir requirement; without
    // one, destdir must be present.
    if ( !hasChild(element, "doclet") && !hasAttribute(element, "doclet") )
    {
      return hasAttribute(element, "destdir");
    }
    return true;
  }


  private boolean hasSourcePath(Element element)
  {
    // Any of the three nested elements suffices, and only when all are absent must one of the
    // sourcepath, sourcepathref or sourcefiles attributes appear.
    if ( !hasChild(element, "sourcepath") &&
         !hasChild(element, "fileset") && 
         !hasChild(element, "packageset") )
    {
      return hasAttribute(element, "sourcepath")  ||
             hasAttribute(element, "sourcepathref")  ||
             hasAttribute(element, "sourcefiles");
    }
    return true;
  }


  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // Both checks run, so an element missing both gets two errors, each with the element's local
    // name as argument {0}.
    if ( !hasDestDir(element) )
    {
      String value = AntArb.getString(AntArb.JAVADOC_DESTDIR_ATTRIBUTE_MISSING);
      MessageFormat format = new MessageFormat(value);
      String text = format.format(new Object[] { element.getLocalName() });
      
      error(errorHandler, SEVERITY_ERROR, text, element);
    }
    if ( !hasSourcePath(element) )
    {
      String value = AntArb.getString(AntArb.JAVADOC_SOURCEPATH_ATTRIBUTE_MISSING);
      MessageFormat format = new MessageFormat(value);
      String text = format.format(new Object[] { element.getLocalName() });
      
      error(errorHandler, SEVERITY_ERROR, text, element);
    }
  }
}
