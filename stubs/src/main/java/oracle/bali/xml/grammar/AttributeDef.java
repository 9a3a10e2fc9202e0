// Stand-in for the host IDE: an attribute of a grammar
package oracle.bali.xml.grammar;

public class AttributeDef
{
  private String name;
  private boolean required;

  public AttributeDef(String name, boolean required)
  {
    this.name = name;
    this.required = required;
  }

  public String getName()
  {
    return name;
  }

  public boolean isRequired()
  {
    return required;
  }
}
