// Stand-in for the host IDE: the qualified name of a manifest element
package javax.ide.extension;

public final class ElementName
{
  private final String namespaceURI;
  private final String localName;

  public ElementName(String namespaceURI, String localName)
  {
    this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    this.localName = localName;
  }

  public String getNamespaceURI()
  {
    return namespaceURI;
  }

  public String getLocalName()
  {
    return localName;
  }

  public boolean equals(Object o)
  {
    return o instanceof ElementName &&
           namespaceURI.equals(((ElementName)o).namespaceURI) &&
           localName.equals(((ElementName)o).localName);
  }

  public int hashCode()
  {
    return namespaceURI.hashCode() * 31 + localName.hashCode();
  }

  public String toString()
  {
    return "{" + namespaceURI + "}" + localName;
  }
}
