package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ZipValidator
  extends AntValidatorCallback
{
  @Override
  public boolean allRequiredAttributesHaveValue(Element element)
  {
    // Requires a destination attribute and some source of contents.
    return hasDestFile(element) && hasBaseDir(element);
  }

  public boolean hasDestFile(Element element)
  {
    // a zip element requires either destfile, zipfile, or file attribute
    return
      hasAttribute(element, "destfile") ||
      hasAttribute(element, "zipfile") ||
      hasAttribute(element, "file");
  }
  
  /**
   * Any one of the three fileset-like children makes basedir unnecessary; basedir is only checked
   * when none is present.
   */
  public boolean hasBaseDir(Element element)
  {
    // a zip element requires either a fileset, zipfileset, or
    // zipgroupfileset element, or a basedir attribute
    if (!hasFileSet(element))
    {
      return hasAttribute(element, "basedir");
    }

    return true;
  }

  public boolean hasFileSet(Element element)
  {
    return
      hasChild(element, "fileset") ||
      hasChild(element, "zipfileset") ||
      hasChild(element, "zipgroupfileset");
  }

  @Override
  public void validateElement(Element e, ErrorHandler eh)
  {
    // Destination and source errors are reported independently, so both may appear.
    if (!hasDestFile(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.ZIP_DESTFILE_ATTRIBUTE_MISSING), e);
    }
    if (!hasBaseDir(e))
    {
      error(eh, SEVERITY_ERROR, AntArb.getString(AntArb.ZIP_BASEDIR_ATTRIBUTE_MISSING), e);
    }
  }
} // end of class ZipValidator
