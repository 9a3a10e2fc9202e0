/*
 * Requires both a start point (starttag or startdate) and an end point (endtag or enddate), each
 * given as an attribute.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class CvsTagDiffValidator
  extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Both halves must hold, so missing either one makes the element invalid.
    return hasStart(element) && hasEnd(element);
  }


  private boolean hasStart(Element element)
  {
    return hasAttribute(element, "starttag") || hasAttribute(element, "startdate");
  }


  private boolean hasEnd(Element element)
  {
    return hasAttribute(element, "endtag") || hasAttribute(element, "enddate");
  }
  
  
  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    // The two checks are independent, so an element with neither a start nor an end attribute gets
    // two separate errors.
    if ( !hasStart(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.CVSTAGDIFF_START_ATTRIBUTE_MISSING), element);
    }
    if ( !hasEnd(element) )
    {
      error(errorHandler, SEVERITY_ERROR, AntArb.getString(AntArb.CVSTAGDIFF_END_ATTRIBUTE_MISSING), element);
    }
  }
}
