package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ReplaceRegExpValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // All three requirements must hold; each one is met by either a child element or its matching
    // attribute.
    return hasFileset(element) && hasMatch(element) && hasReplace(element);
  }

  private boolean hasFileset(Element element)
  {
    // a replaceregexp element requires either a fileset element, or
    // a file attribute
    if (!hasChild(element, "fileset"))
    {
      return hasAttribute(element, "file");
    }
    return true;
  }

  private boolean hasMatch(Element element)
  {
    // a replaceregexp element requires either a regexp element, or
    // a match attribute
    if (!hasChild(element, "regexp"))
    {
      return hasAttribute(element, "match");
    }
    return true;
  }

  private boolean hasReplace(Element element)
  {
    // a replaceregexp element requires either a substitution element, or
    // a replace attribute
    if (!hasChild(element, "substitution"))
    {
      return hasAttribute(element, "replace");
    }
    return true;
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // The three checks run independently, so an element missing all of them gets three separate
    // errors rather than stopping at the first.
    if (!hasFileset(e))
    {
      error(eh, SEVERITY_ERROR,
            AntArb.getString(AntArb.REPLACEREGEXP_FILESET_ATTRIBUTE_MISSING), e);
    }

    if (!hasMatch(e))
    {
      error(eh, SEVERITY_ERROR,
            AntArb.getString(AntArb.REPLACEREGEXP_MATCH_ATTRIBUTE_MISSING), e);
    }

    if (!hasReplace(e))
    {
      error(eh, SEVERITY_ERROR,
            AntArb.getString(AntArb.REPLACEREGEXP_REPLACE_ATTRIBUTE_MISSING), e);
    }
  }
}
