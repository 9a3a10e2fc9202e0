// Stand-in for the host IDE: the namespace and local name that metadata is kept under
package oracle.bali.xml.metadata;

import java.util.Objects;

import org.w3c.dom.Node;

public class XmlKey
{
  private String namespace;
  private String localName;

  public XmlKey(String namespace, String localName)
  {
    this.namespace = namespace;
    this.localName = localName;
  }

  /**
   * The key of an element or attribute node, or null for other nodes.
   */
  public static XmlKey getXmlKey(Node node)
  {
    if (node == null || (node.getNodeType() != Node.ELEMENT_NODE &&
                         node.getNodeType() != Node.ATTRIBUTE_NODE))
      return null;
    String localName = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    return new XmlKey(node.getNamespaceURI(), localName);
  }

  public boolean equals(Object o)
  {
    return o instanceof XmlKey && Objects.equals(namespace, ((XmlKey) o).namespace) &&
           Objects.equals(localName, ((XmlKey) o).localName);
  }

  public int hashCode()
  {
    return Objects.hash(namespace, localName);
  }

  public String toString()
  {
    return "{" + namespace + "}" + localName;
  }
}
