// Stand-in for the host IDE: the name of an XML element as read from a file
package oracle.ide.xml;

public class StartElementPacket
{
  /** The namespace URI, or "" when the element has none. */
  public String namespaceURI;

  public String localName;

  public StartElementPacket(String namespaceURI, String localName)
  {
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }
}
