package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class UptodateValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Both a source and a target are required; each can come from a child element or an attribute.
    return hasSrcFile(element) && hasTargetFile(element);
  }

  private boolean hasSrcFile(Element element)
  {
    // an uptodate element has either a srcfiles element, or a srcfile attribute
    if (!hasChild(element, "srcfiles"))
    {
      return hasAttribute(element, "srcfile");
    }
    return true;
  }

  /**
   * A mapper child stands in for the targetfile attribute.
   */
  private boolean hasTargetFile(Element element)
  {
    // an uptodate element has either a mapper element, or a targetfile attribute
    if (!hasChild(element, "mapper"))
    {
      return hasAttribute(element, "targetfile");
    }
    return true;
  }

  /**
   * Source and target are checked separately, so an element missing both receives two errors.
   */
  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // a uptodate element has as required attributes
    // - either srcfile and targetfile attributes
    // - or either a srcfiles or a mapper element
    if (!hasSrcFile(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.UPTODATE_SRCFILE_ATTRIBUTE_MISSING), e);
    }
    if (!hasTargetFile(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.UPTODATE_TARGETFILE_ATTRIBUTE_MISSING),
            e);
    }
  }
} // end of class UptodateValidator
