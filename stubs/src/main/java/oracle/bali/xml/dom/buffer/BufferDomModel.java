// Stand-in for the host IDE: the DOM of a text buffer, parsed by a document scanner and written back
package oracle.bali.xml.dom.buffer;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

public class BufferDomModel
{
  private TextNode node;
  private URL url;
  private DocumentScannerFactory scannerFactory;
  private Document document;
  private String parsedText;
  private XmlDeclarationInfo declarationInfo;
  private List<SAXParseException> errors = Collections.emptyList();
  private Runnable reparseListener;

  /**
   * A DOM over the node's text buffer.
   */
  public BufferDomModel(TextNode node, DocumentScannerFactory scannerFactory)
  {
    this.node = node;
    this.scannerFactory = scannerFactory;
  }

  /**
   * A DOM over the file at the URL, read once.
   */
  public BufferDomModel(URL url, DocumentScannerFactory scannerFactory)
  {
    this.url = url;
    this.scannerFactory = scannerFactory;
  }

  public Document getDocument()
  {
    if (document == null)
      reparseIfChanged();
    return document;
  }

  /**
   * Parses the text again when it differs from the text last parsed; true if it did.
   */
  public synchronized boolean reparseIfChanged()
  {
    String text = readText();
    if (document != null && text.equals(parsedText))
      return false;
    DocumentScanner scanner = scannerFactory != null ? scannerFactory.createDocumentScanner()
                                                     : new XmlDocumentScanner();
    document = scanner.scan(text);
    declarationInfo = scanner.getXmlDeclarationInfo();
    errors = scanner.getErrors();
    parsedText = text;
    return true;
  }

  /**
   * Parses the text again and tells the model.
   */
  public void forceReparse()
  {
    synchronized (this)
    {
      parsedText = null;
      document = null;
    }
    if (reparseListener != null)
      reparseListener.run();
  }

  public void setReparseListener(Runnable reparseListener)
  {
    this.reparseListener = reparseListener;
  }

  /**
   * The well-formedness errors of the last parse.
   */
  public List<SAXParseException> getErrors()
  {
    return errors;
  }

  public void setXmlDeclarationInfo(XmlDeclarationInfo declarationInfo)
  {
    this.declarationInfo = declarationInfo;
  }

  /**
   * Sets an attribute that is not written back into the text.
   */
  public void setUnspecifiedAttribute(Element element, String namespace, String qualifiedName,
                                      String value)
  {
    element.setAttributeNS(namespace, qualifiedName, value);
    Attr attr = element.getAttributeNodeNS(namespace, qualifiedName.substring(
      qualifiedName.indexOf(':') + 1));
    if (attr != null)
      attr.setUserData(XmlDocumentScanner.UNSPECIFIED, Boolean.TRUE, null);
  }

  /**
   * Writes the DOM into the node's text buffer.
   */
  public void write()
    throws IOException
  {
    String text = serialize();
    TextBuffer buffer = node.acquireTextBuffer();
    try
    {
      buffer.read(new StringReader(text));
    }
    finally
    {
      node.releaseTextBuffer();
    }
    node.markDirty(true);
  }

  public String readText()
  {
    if (node != null)
    {
      TextBuffer buffer = node.acquireTextBuffer();
      try
      {
        return buffer == null ? "" : buffer.getString(0, buffer.getLength());
      }
      finally
      {
        node.releaseTextBuffer();
      }
    }
    if (parsedText != null)
      return parsedText;
    try (InputStream in = url.openStream())
    {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      return "";
    }
  }

  /**
   * The document as XML text. In an element without text, children that have no whitespace
   * before them start a new indented line; any other content is written as it is.
   */
  public String serialize()
  {
    StringBuilder sb = new StringBuilder();
    Document doc = getDocument();
    if (declarationInfo != null)
    {
      sb.append("<?xml version=\"").append(declarationInfo.getVersion() != null ?
                                           declarationInfo.getVersion() : "1.0").append('"');
      if (declarationInfo.getEncoding() != null)
        sb.append(" encoding=\"").append(declarationInfo.getEncoding()).append('"');
      if (declarationInfo.getStandalone() != null)
        sb.append(" standalone=\"").append(declarationInfo.getStandalone()).append('"');
      sb.append("?>\n");
    }
    for (Node child = doc.getFirstChild(); child != null; child = child.getNextSibling())
    {
      write(sb, child, "");
      sb.append('\n');
    }
    return sb.toString();
  }

  private void write(StringBuilder sb, Node node, String indent)
  {
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        sb.append('<').append(node.getNodeName());
        for (Attr attr : attributes((Element) node))
        {
          if (attr.getUserData(XmlDocumentScanner.UNSPECIFIED) == null)
            sb.append(' ').append(attr.getName()).append("=\"")
              .append(escape(attr.getValue(), true)).append('"');
        }
        if (!node.hasChildNodes())
        {
          sb.append("/>");
          break;
        }
        sb.append('>');
        boolean indentChildren = true;
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
          if (child.getNodeType() == Node.CDATA_SECTION_NODE ||
              child.getNodeType() == Node.TEXT_NODE && !isWhitespace(child))
            indentChildren = false;
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
          if (indentChildren && !isWhitespace(child))
            indent(sb, child.getPreviousSibling(), indent + "  ");
          write(sb, child, indent + "  ");
        }
        if (indentChildren)
          indent(sb, node.getLastChild(), indent);
        sb.append("</").append(node.getNodeName()).append('>');
        break;
      case Node.TEXT_NODE:
        sb.append(escape(node.getNodeValue(), false));
        break;
      case Node.CDATA_SECTION_NODE:
        sb.append("<![CDATA[").append(node.getNodeValue()).append("]]>");
        break;
      case Node.COMMENT_NODE:
        sb.append("<!--").append(node.getNodeValue()).append("-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        sb.append("<?").append(node.getNodeName()).append(' ').append(node.getNodeValue())
          .append("?>");
        break;
      case Node.DOCUMENT_TYPE_NODE:
        DocumentType doctype = (DocumentType) node;
        sb.append("<!DOCTYPE ").append(doctype.getName());
        if (doctype.getPublicId() != null)
          sb.append(" PUBLIC \"").append(doctype.getPublicId()).append("\" \"")
            .append(doctype.getSystemId()).append('"');
        else if (doctype.getSystemId() != null)
          sb.append(" SYSTEM \"").append(doctype.getSystemId()).append('"');
        sb.append('>');
        break;
      default:
        break;
    }
  }

  private static boolean isWhitespace(Node node)
  {
    return node != null && node.getNodeType() == Node.TEXT_NODE &&
           node.getNodeValue().trim().length() == 0;
  }

  /**
   * Starts a new indented line unless the whitespace before already does.
   */
  private static void indent(StringBuilder sb, Node before, String indent)
  {
    if (!isWhitespace(before))
      sb.append('\n').append(indent);
    else if (before.getNodeValue().endsWith("\n"))
      sb.append(indent);
  }

  /**
   * The attributes in the order they were scanned, then the ones added since.
   */
  @SuppressWarnings("unchecked")
  private static List<Attr> attributes(Element element)
  {
    List<Attr> list = new ArrayList<Attr>();
    NamedNodeMap map = element.getAttributes();
    Object order = element.getUserData(XmlDocumentScanner.ATTRIBUTE_ORDER);
    if (order instanceof List)
    {
      for (Attr attr : (List<Attr>) order)
        if (attr.getOwnerElement() == element)
          list.add(attr);
    }
    for (int i = 0; i < map.getLength(); i++)
      if (!list.contains(map.item(i)))
        list.add((Attr) map.item(i));
    return list;
  }

  private static String escape(String s, boolean attribute)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&')
        sb.append("&amp;");
      else if (c == '<')
        sb.append("&lt;");
      else if (c == '>' && !attribute)
        sb.append("&gt;");
      else if (c == '"' && attribute)
        sb.append("&quot;");
      else
        sb.append(c);
    }
    return sb.toString();
  }
}
