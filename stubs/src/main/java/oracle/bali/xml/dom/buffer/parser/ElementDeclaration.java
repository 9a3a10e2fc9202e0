// Stand-in for the host IDE: a scanned start or end tag
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;

public class ElementDeclaration
{
  private ResolvedName name;
  private boolean startTag;
  private ElementLocator locator;
  private AttributeDeclarations attributes = new AttributeDeclarations();

  public ElementDeclaration(ResolvedName name, boolean startTag, ElementLocator locator)
  {
    this.name = name;
    this.startTag = startTag;
    this.locator = locator;
  }

  public ResolvedName getResolvedName()
  {
    return name;
  }

  public boolean isStartTag()
  {
    return startTag;
  }

  public ElementLocator getElementLocator()
  {
    return locator;
  }

  public AttributeDeclarations getAttributeDeclarations()
  {
    return attributes;
  }
}
