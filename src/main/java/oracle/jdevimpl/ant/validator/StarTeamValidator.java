package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class StarTeamValidator
  extends AntValidatorCallback
{
  // a StarTeam element has as required attributes
  // - either URL
  // - or a combination of servername, serverport,
  //   projectname, and viewname
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // url alone passes; otherwise all four server attributes are needed, so missing even one of
    // them fails.
    return
      hasAttribute(element, "url") ||
        (hasAttribute(element, "servername") &&
         hasAttribute(element, "serverport") &&
         hasAttribute(element, "projectname") &&
         hasAttribute(element, "viewname"));
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    if (!allRequiredAttributesHaveValue(e))
    {
      // The message is a pattern filled with the element's local name as argument 0.
      MessageFormat formatter =
        new MessageFormat(AntArb.getString(AntArb.STARTEAM_ATTRIBUTE_MISSING));
      String msg = formatter.format(new Object[] { e.getLocalName() });
      error(eh, SEVERITY_ERROR, msg, e);
    }
  }
} // end of class StarTeamValidator
