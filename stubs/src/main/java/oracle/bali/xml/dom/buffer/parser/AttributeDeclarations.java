// Stand-in for the host IDE: the attributes of a scanned tag
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;

public class AttributeDeclarations
{
  private List<ResolvedName> names = new ArrayList<ResolvedName>();
  private List<String> values = new ArrayList<String>();
  private List<AttributeLocator> locators = new ArrayList<AttributeLocator>();

  public void addAttributeDeclaration(ResolvedName name, String value, AttributeLocator locator)
  {
    names.add(name);
    values.add(value);
    locators.add(locator);
  }

  public int getLength()
  {
    return names.size();
  }

  public ResolvedName getResolvedName(int index)
  {
    return names.get(index);
  }

  public String getValue(int index)
  {
    return values.get(index);
  }

  public AttributeLocator getLocator(int index)
  {
    return locators.get(index);
  }
}
