/*
 * Checks a typedef element, where a file or resource attribute removes the need for both name and
 * classname. hasName and hasClassname each consult hasFile first, so
 * allRequiredAttributesHaveValue and validateElement apply the same rules. validateElement reports
 * at most one of two errors, each formatted with the element's local name.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class TypedefValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    return hasName(element) && hasClassname(element); 
  }

  private boolean hasFile(Element element)
  {
    return hasAttribute(element, "file") || hasAttribute(element, "resource");
  }

  private boolean hasName(Element element)
  {
    if (!hasFile(element))
    {
      return hasAttribute(element, "name");
    }
    return true;
  }

  private boolean hasClassname(Element element)
  {
    if (!hasFile(element))
    {
      return hasAttribute(element, "classname");
    }

    return true;
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // a typedef element has as required attributes
    // - either name and classname attributes
    // - or one of the file or resource attributes

    boolean hasname = hasName(e);
    
    if (!hasname)
    {
      MessageFormat formatter =
        new MessageFormat(AntArb.getString(AntArb.TYPEDEF_NAME_ATTRIBUTE_MISSING));
      String msg = formatter.format(new Object[] { e.getLocalName() });
      error(eh, SEVERITY_ERROR, msg, e);
    }
    
    // The classname error is raised only after the name check passed, so an element with no name,
    // classname, file or resource attribute gets just the name error.
    if (hasname && !hasClassname(e))
    {
      MessageFormat formatter =
        new MessageFormat(AntArb.getString(AntArb.TYPEDEF_CLASSNAME_ATTRIBUTE_MISSING));
      String msg = formatter.format(new Object[] { e.getLocalName() });
      error(eh, SEVERITY_ERROR, msg, e);
    }
  }
} // end of class TypedefValidator
