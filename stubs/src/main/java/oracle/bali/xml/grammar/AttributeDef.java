// Stand-in for the host IDE: an attribute of a grammar
package oracle.bali.xml.grammar;

public class AttributeDef
{
  private String name;
  private boolean required;
  private Type type;

  public AttributeDef(String name, boolean required, Type type)
  {
    this.name = name;
    this.required = required;
    this.type = type;
  }

  public String getName()
  {
    return name;
  }

  public boolean isRequired()
  {
    return required;
  }

  public Type getType()
  {
    return type;
  }
}
