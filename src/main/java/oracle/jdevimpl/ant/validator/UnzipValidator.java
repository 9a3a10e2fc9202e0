package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class UnzipValidator
  extends AntValidatorCallback
{
  /**
   * A fileset child satisfies the rule on its own; src is checked only when no fileset child
   * exists.
   */
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // a unzip element requires either a fileset element, or attribute
    // named "src"
    if (!hasChild(element, "fileset"))
    {
      return hasAttribute(element, "src");
    }
    
    return true;
  }
  
  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // a unzip element has as required attributes
    // - either src
    // - or a fileset element

    if (!allRequiredAttributesHaveValue(e))
    {
      // The message pattern receives the element's local name as argument 0.
      MessageFormat formatter =
        new MessageFormat(AntArb.getString(AntArb.UNZIP_ATTRIBUTE_MISSING));
      String msg = formatter.format(new Object[] { e.getLocalName() });
      error(eh, SEVERITY_ERROR, msg, e);
    }
  }
} // end of class UnzipValidator
