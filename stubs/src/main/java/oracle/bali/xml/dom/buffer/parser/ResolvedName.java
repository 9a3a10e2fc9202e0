// Stand-in for the host IDE: a qualified name resolved against the namespace declarations
package oracle.bali.xml.dom.buffer.parser;

public class ResolvedName
{
  public static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

  private String name;
  private NamespaceDeclarations namespaceDecls;
  private boolean attribute;
  private boolean resolved;
  private String namespace;

  public ResolvedName(String name, NamespaceDeclarations namespaceDecls, boolean attribute)
  {
    this.name = name;
    this.namespaceDecls = namespaceDecls;
    this.attribute = attribute;
  }

  public String getQualifiedName()
  {
    return name;
  }

  public String getPrefix()
  {
    int colon = name.indexOf(':');
    return colon > 0 ? name.substring(0, colon) : null;
  }

  public String getLocalName()
  {
    return name.substring(name.indexOf(':') + 1);
  }

  /**
   * Resolved on first use and kept: "xmlns" is in the xmlns namespace, an unprefixed attribute
   * in none, an unprefixed element in the default namespace.
   */
  public String getNamespace()
  {
    if (!resolved)
    {
      resolved = true;
      String prefix = getPrefix();
      if (attribute && "xmlns".equals(name))
        namespace = XMLNS_NAMESPACE;
      else if (prefix == null)
        namespace = attribute ? null : namespaceDecls.getNamespace(null);
      else
        namespace = namespaceDecls.getNamespace(prefix);
      if ("".equals(namespace))
        namespace = null;
    }
    return namespace;
  }

  public String toString()
  {
    return name;
  }
}
