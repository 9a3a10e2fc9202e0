// Stand-in for the host IDE: a named type of a grammar
package oracle.bali.xml.grammar;

public class Type
{
  private String name;
  private String namespace;

  public Type(String name, String namespace)
  {
    this.name = name;
    this.namespace = namespace;
  }

  public String getName()
  {
    return name;
  }

  public String getNamespace()
  {
    return namespace;
  }
}
