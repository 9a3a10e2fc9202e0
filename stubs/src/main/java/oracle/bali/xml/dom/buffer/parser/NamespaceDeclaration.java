// Stand-in for the host IDE: a namespace declaration (a null prefix declares the default namespace)
package oracle.bali.xml.dom.buffer.parser;

public class NamespaceDeclaration
{
  private String prefix;
  private String namespace;

  /**
   * A default namespace declaration; offset -1 means it is not written in the text.
   */
  public NamespaceDeclaration(String namespace, int offset)
  {
    this(null, namespace, offset);
  }

  public NamespaceDeclaration(String prefix, String namespace, int offset)
  {
    this.prefix = prefix;
    this.namespace = namespace;
  }

  public String getPrefix()
  {
    return prefix;
  }

  public String getNamespace()
  {
    return namespace;
  }
}
