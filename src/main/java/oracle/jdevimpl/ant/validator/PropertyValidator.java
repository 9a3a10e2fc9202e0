package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class PropertyValidator
  extends AntValidatorCallback
{
  /**
   * The name attribute decides which rule applies, so resource, file, url and environment are
   * never considered once name is present.
   */
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    if (hasName(element))
    {
      return hasValue(element);
    }
    else
    {
      return hasResource(element);
    }
  }

  private boolean hasName(Element element)
  {
    return hasAttribute(element, "name");
  }

  private boolean hasValue(Element element)
  {
    // when a name has been specified a value is either
    // specified in the value atribute, location attribute, or refid attribute
    return
      hasAttribute(element, "value") ||
      hasAttribute(element, "location") ||
      hasAttribute(element, "refid");
  }

  /**
   * Only consulted when name is absent.
   */
  private boolean hasResource(Element element)
  {
    // when no name has been specified a resource
    // has either been specified in the resource, file, url, or
    // environment attribute
    return
      hasAttribute(element, "resource") ||
      hasAttribute(element, "file") ||
      hasAttribute(element, "url") ||
      hasAttribute(element, "environment");
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // Same branching as allRequiredAttributesHaveValue, but each branch has its own message, so at
    // most one error is reported.
    if (hasName(e))
    {
      if (!hasValue(e))
      {
        error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.PROPERTY_VALUE_ATTRIBUTE_MISSING),
              e);
      }
    }
    else
    {
      if (!hasResource(e))
      {
        error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.PROPERTY_RESOURCE_ATTRIBUTE_MISSING),
              e);
      }
    }
  }
}
