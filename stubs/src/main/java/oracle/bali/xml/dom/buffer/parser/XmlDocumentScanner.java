// Stand-in for the host IDE: a small scanner of XML tags, attributes and namespace declarations
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

/**
 * Builds a namespace-aware DOM Level 2 document (which implements DocumentTraversal) from XML
 * text. Each node keeps its start offset and line as user data, each element its
 * ElementLocator; attributes not written in the text are marked UNSPECIFIED.
 */
public class XmlDocumentScanner
  extends DocumentScanner
{
  /** User data keys. */
  public static final String OFFSET = "oracle.bali.xml.offset";
  public static final String LINE = "oracle.bali.xml.line";
  public static final String LOCATOR = "oracle.bali.xml.locator";
  public static final String UNSPECIFIED = "oracle.bali.xml.unspecified";
  public static final String ATTRIBUTE_ORDER = "oracle.bali.xml.attributeOrder";

  private static final Pattern PSEUDO_ATTR = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
  private static final Pattern EXTERNAL_ID =
    Pattern.compile("(PUBLIC\\s+(\"[^\"]*\"|'[^']*')\\s*(\"[^\"]*\"|'[^']*')?|SYSTEM\\s+(\"[^\"]*\"|'[^']*'))");

  private String text;
  private int len;
  private int[] lineStarts;
  private NamespaceDeclarations decls;
  private Document doc;
  /** Open elements: {ElementDeclaration, Element or null, Integer namespace mark}. */
  private List<Object[]> stack;
  private int caret;
  private ElementDeclaration caretTag;

  public XmlDocumentScanner()
  {
    super();
  }

  public Document scan(String text)
  {
    run(text, -1);
    return doc;
  }

  /**
   * Scans up to the caret: the start tags open there, then the tag that holds the caret, if any.
   */
  public List<ElementDeclaration> scanOpenElements(String text, int caret)
  {
    run(text, caret);
    List<ElementDeclaration> list = new ArrayList<ElementDeclaration>();
    for (Object[] entry : stack)
      list.add((ElementDeclaration) entry[0]);
    if (caretTag != null)
      list.add(caretTag);
    return list;
  }

  /**
   * The line (1-based) of the node, or of its owner element for an attribute; -1 if unknown.
   */
  public static int getLineNumber(Node node)
  {
    if (node instanceof Attr)
      node = ((Attr) node).getOwnerElement();
    Object line = node == null ? null : node.getUserData(LINE);
    return line instanceof Integer ? ((Integer) line).intValue() : -1;
  }

  // Hooks for subclasses

  protected ResolvedName createResolvedName(String name, NamespaceDeclarations namespaceDecls,
                                            boolean isAttributeDeclared)
  {
    return new ResolvedName(name, namespaceDecls, isAttributeDeclared);
  }

  protected void addBuiltInNamespaceDeclarations(NamespaceDeclarations namespaceDecls)
  {
    namespaceDecls.addNamespaceDeclaration(
      new NamespaceDeclaration("xml", "http://www.w3.org/XML/1998/namespace", -1));
    namespaceDecls.addNamespaceDeclaration(
      new NamespaceDeclaration("xmlns", ResolvedName.XMLNS_NAMESPACE, -1));
  }

  protected void initializeScannerState()
  {
  }

  protected void cleanupScannerState()
  {
  }

  /**
   * Called for each start and end tag once its attributes are scanned, before the element is
   * built; attributes added here count as the element's own.
   */
  protected void postProcessElement(ResolvedName elementName, ElementDeclaration elementDecl,
                                    NamespaceDeclarations namespaceDecls)
  {
  }

  // The scan

  private void run(String text, int caret)
  {
    initializeScannerState();
    try
    {
      this.text = text == null ? "" : text;
      this.len = this.text.length();
      this.caret = caret;
      caretTag = null;
      errors = new ArrayList<SAXParseException>();
      declarationInfo = null;
      stack = new ArrayList<Object[]>();
      computeLineStarts();
      decls = new NamespaceDeclarations();
      addBuiltInNamespaceDeclarations(decls);
      doc = caret < 0 ? newDocument() : null;

      int pos = 0;
      while (pos < len)
      {
        int lt = this.text.indexOf('<', pos);
        if (lt < 0)
          lt = len;
        if (caret >= 0 && caret <= lt)
          break;
        if (lt > pos)
          addText(pos, lt);
        if (lt >= len)
          break;
        pos = scanMarkup(lt);
        if (caretTag != null)
          break;
      }
      if (caret < 0)
      {
        for (int i = stack.size() - 1; i >= 0; i--)
        {
          ElementDeclaration open = (ElementDeclaration) stack.get(i)[0];
          error(open.getElementLocator().getStartOffset(), "Element \"" +
                open.getResolvedName().getQualifiedName() + "\" is not closed.");
        }
      }
    }
    finally
    {
      cleanupScannerState();
    }
  }

  private int scanMarkup(int lt)
  {
    if (text.startsWith("<!--", lt))
    {
      int end = text.indexOf("-->", lt + 4);
      String data = text.substring(lt + 4, end < 0 ? len : end);
      if (end < 0)
        error(lt, "Comment is not closed.");
      if (doc != null)
        append(mark(doc.createComment(data), lt), lt);
      return end < 0 ? len : end + 3;
    }
    if (text.startsWith("<![CDATA[", lt))
    {
      int end = text.indexOf("]]>", lt + 9);
      String data = text.substring(lt + 9, end < 0 ? len : end);
      if (end < 0)
        error(lt, "CDATA section is not closed.");
      if (doc != null)
        append(mark(doc.createCDATASection(data), lt), lt);
      return end < 0 ? len : end + 3;
    }
    if (text.startsWith("<?", lt))
      return scanProcessingInstruction(lt);
    if (text.startsWith("<!DOCTYPE", lt))
      return scanDoctype(lt);
    if (text.startsWith("<!", lt))
    {
      int end = text.indexOf('>', lt);
      return end < 0 ? len : end + 1;
    }
    if (text.startsWith("</", lt))
      return scanEndTag(lt);
    return scanStartTag(lt);
  }

  private int scanProcessingInstruction(int lt)
  {
    int end = text.indexOf("?>", lt + 2);
    int dataEnd = end < 0 ? len : end;
    int nameEnd = scanName(lt + 2);
    String target = text.substring(lt + 2, nameEnd);
    String data = text.substring(Math.min(skipWhitespace(nameEnd), dataEnd), dataEnd);
    if ("xml".equals(target))
    {
      String version = null, encoding = null, standalone = null;
      Matcher m = PSEUDO_ATTR.matcher(data);
      while (m.find())
      {
        String value = m.group(3) != null ? m.group(3) : m.group(4);
        if ("version".equals(m.group(1)))
          version = value;
        else if ("encoding".equals(m.group(1)))
          encoding = value;
        else if ("standalone".equals(m.group(1)))
          standalone = value;
      }
      declarationInfo = new XmlDeclarationInfo(version, encoding, standalone);
    }
    else if (doc != null && target.length() > 0)
      append(mark(doc.createProcessingInstruction(target, data), lt), lt);
    return end < 0 ? len : end + 2;
  }

  private int scanDoctype(int lt)
  {
    int nameStart = skipWhitespace(lt + 9);
    int nameEnd = scanName(nameStart);
    int i = nameEnd;
    char quote = 0;
    boolean subset = false;
    for (; i < len; i++)
    {
      char c = text.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '[')
        subset = true;
      else if (c == ']')
        subset = false;
      else if (c == '>' && !subset)
        break;
    }
    String header = text.substring(nameEnd, i);
    int bracket = header.indexOf('[');
    if (bracket >= 0)
      header = header.substring(0, bracket);
    String publicId = null, systemId = null;
    Matcher m = EXTERNAL_ID.matcher(header);
    if (m.find())
    {
      if (m.group(2) != null)
      {
        publicId = unquote(m.group(2));
        systemId = unquote(m.group(3));
      }
      else
        systemId = unquote(m.group(4));
    }
    if (doc != null && nameEnd > nameStart && doc.getDoctype() == null &&
        doc.getDocumentElement() == null)
    {
      try
      {
        Node doctype = doc.getImplementation().createDocumentType(
          text.substring(nameStart, nameEnd), publicId, systemId);
        doc.appendChild(doctype);
        mark(doctype, lt);
      }
      catch (DOMException e)
      {
        error(lt, e.getMessage());
      }
    }
    return i < len ? i + 1 : len;
  }

  private int scanStartTag(int lt)
  {
    int nameEnd = scanName(lt + 1);
    if (nameEnd == lt + 1)
    {
      error(lt, "A \"<\" that starts no tag.");
      addText(lt, lt + 1);
      return lt + 1;
    }
    String name = text.substring(lt + 1, nameEnd);
    List<String> names = new ArrayList<String>();
    List<String> values = new ArrayList<String>();
    List<AttributeLocator> locators = new ArrayList<AttributeLocator>();
    boolean complete = false;
    Locator slash = null;
    int i = nameEnd;
    while (true)
    {
      i = skipWhitespace(i);
      if (i >= len)
        break;
      char c = text.charAt(i);
      if (c == '>')
      {
        i++;
        complete = true;
        break;
      }
      if (c == '/' && i + 1 < len && text.charAt(i + 1) == '>')
      {
        slash = new Locator(i, i + 1);
        i += 2;
        complete = true;
        break;
      }
      if (c == '<')
        break;
      int attrStart = i;
      int attrNameEnd = scanName(i);
      if (attrNameEnd == attrStart)
      {
        i++;
        continue;
      }
      String value = "";
      TextLocator valueLocator = null;
      i = skipWhitespace(attrNameEnd);
      int attrEnd = attrNameEnd;
      if (i < len && text.charAt(i) == '=')
      {
        i = skipWhitespace(i + 1);
        if (i < len && (text.charAt(i) == '"' || text.charAt(i) == '\''))
        {
          int close = text.indexOf(text.charAt(i), i + 1);
          if (close < 0)
            close = len;
          value = text.substring(i + 1, close);
          attrEnd = Math.min(close + 1, len);
          valueLocator = new TextLocator(i, attrEnd);
        }
        else
        {
          int valueEnd = i;
          while (valueEnd < len && !Character.isWhitespace(text.charAt(valueEnd)) &&
                 text.charAt(valueEnd) != '>' && text.charAt(valueEnd) != '<' &&
                 !text.startsWith("/>", valueEnd))
            valueEnd++;
          value = text.substring(i, valueEnd);
          attrEnd = valueEnd;
          valueLocator = new TextLocator(i, valueEnd);
        }
        i = attrEnd;
      }
      else
        i = attrNameEnd;
      names.add(text.substring(attrStart, attrNameEnd));
      values.add(decode(value));
      locators.add(new AttributeLocator(attrStart, attrEnd, valueLocator, true));
    }

    ElementLocator locator = new ElementLocator(new Locator(lt, i), slash, complete);
    int mark = decls.size();
    ResolvedName elementName = createResolvedName(name, decls, false);
    ElementDeclaration elementDecl = new ElementDeclaration(elementName, true, locator);
    AttributeDeclarations attributes = elementDecl.getAttributeDeclarations();
    for (int k = 0; k < names.size(); k++)
      attributes.addAttributeDeclaration(createResolvedName(names.get(k), decls, true),
                                         values.get(k), locators.get(k));
    declareNamespaces(attributes, 0);
    int count = attributes.getLength();
    postProcessElement(elementName, elementDecl, decls);
    declareNamespaces(attributes, count);

    if (caret >= 0 && lt < caret && (caret < i || !complete))
    {
      caretTag = elementDecl;
      return i;
    }
    Element element = doc != null ? createElement(elementDecl, lt) : null;
    if (complete && slash == null)
      stack.add(new Object[] { elementDecl, element, Integer.valueOf(mark) });
    else
      decls.truncate(mark);
    return i;
  }

  private void declareNamespaces(AttributeDeclarations attributes, int from)
  {
    for (int k = from; k < attributes.getLength(); k++)
    {
      ResolvedName attrName = attributes.getResolvedName(k);
      if (ResolvedName.XMLNS_NAMESPACE.equals(attrName.getNamespace()))
      {
        String prefix = "xmlns".equals(attrName.getQualifiedName()) ? null
                                                                     : attrName.getLocalName();
        decls.addNamespaceDeclaration(new NamespaceDeclaration(
          prefix, attributes.getValue(k), attributes.getLocator(k).getStartOffset()));
      }
    }
  }

  private Element createElement(ElementDeclaration elementDecl, int lt)
  {
    ResolvedName elementName = elementDecl.getResolvedName();
    String namespace = elementName.getNamespace();
    Element element;
    if (elementName.getPrefix() != null && namespace == null)
    {
      error(lt, "The prefix \"" + elementName.getPrefix() + "\" is not declared.");
      element = doc.createElementNS(null, elementName.getLocalName());
    }
    else
      element = doc.createElementNS(namespace, elementName.getQualifiedName());
    mark(element, lt);
    element.setUserData(LOCATOR, elementDecl.getElementLocator(), null);

    AttributeDeclarations attributes = elementDecl.getAttributeDeclarations();
    List<Attr> order = new ArrayList<Attr>();
    for (int k = 0; k < attributes.getLength(); k++)
    {
      ResolvedName attrName = attributes.getResolvedName(k);
      String attrNamespace = attrName.getNamespace();
      AttributeLocator attrLocator = attributes.getLocator(k);
      try
      {
        if (attrName.getPrefix() != null && attrNamespace == null)
        {
          error(attrLocator.getStartOffset(),
                "The prefix \"" + attrName.getPrefix() + "\" is not declared.");
          element.setAttributeNS(null, attrName.getLocalName(), attributes.getValue(k));
        }
        else
          element.setAttributeNS(attrNamespace, attrName.getQualifiedName(),
                                 attributes.getValue(k));
      }
      catch (DOMException e)
      {
        error(attrLocator.getStartOffset(), e.getMessage());
        continue;
      }
      Attr attr = element.getAttributeNodeNS(attrNamespace, attrName.getLocalName());
      if (attr != null)
      {
        mark(attr, attrLocator.getStartOffset());
        if (!attrLocator.isSpecified())
          attr.setUserData(UNSPECIFIED, Boolean.TRUE, null);
        order.add(attr);
      }
    }
    element.setUserData(ATTRIBUTE_ORDER, order, null);
    append(element, lt);
    return element;
  }

  private int scanEndTag(int lt)
  {
    int nameEnd = scanName(lt + 2);
    String name = text.substring(lt + 2, nameEnd);
    int gt = text.indexOf('>', nameEnd);
    int end = gt < 0 ? len : gt + 1;
    ResolvedName elementName = createResolvedName(name, decls, false);
    ElementDeclaration elementDecl =
      new ElementDeclaration(elementName, false,
                             new ElementLocator(new Locator(lt, end), null, gt >= 0));
    postProcessElement(elementName, elementDecl, decls);
    if (caret >= 0 && lt < caret && caret < end)
    {
      caretTag = elementDecl;
      return end;
    }
    int k = stack.size() - 1;
    while (k >= 0 &&
           !((ElementDeclaration) stack.get(k)[0]).getResolvedName().getQualifiedName().equals(name))
      k--;
    if (k < 0)
    {
      error(lt, "Unexpected end tag \"</" + name + ">\".");
      return end;
    }
    for (int j = stack.size() - 1; j >= k; j--)
    {
      Object[] entry = stack.remove(j);
      ElementDeclaration open = (ElementDeclaration) entry[0];
      open.getElementLocator().setEndOffset(j == k ? end : lt);
      decls.truncate(((Integer) entry[2]).intValue());
      if (j > k)
        error(open.getElementLocator().getStartOffset(), "Element \"" +
              open.getResolvedName().getQualifiedName() + "\" is not closed.");
    }
    return end;
  }

  private void addText(int from, int to)
  {
    String raw = text.substring(from, to);
    if (doc == null)
      return;
    if (stack.isEmpty())
    {
      if (raw.trim().length() > 0)
        error(from, "Text is not allowed outside the root element.");
      return;
    }
    append(mark(doc.createTextNode(decode(raw)), from), from);
  }

  /**
   * Appends the node to the open element, or to the document.
   */
  private void append(Node node, int offset)
  {
    Node parent = stack.isEmpty() ? doc : (Node) stack.get(stack.size() - 1)[1];
    if (parent == null)
      return;
    if (parent == doc && node.getNodeType() == Node.ELEMENT_NODE &&
        doc.getDocumentElement() != null)
    {
      error(offset, "Only one root element is allowed.");
      return;
    }
    parent.appendChild(node);
  }

  private Node mark(Node node, int offset)
  {
    node.setUserData(OFFSET, Integer.valueOf(offset), null);
    node.setUserData(LINE, Integer.valueOf(lineOf(offset)), null);
    return node;
  }

  private void error(int offset, String message)
  {
    int line = lineOf(offset);
    errors.add(new SAXParseException(message, null, null, line,
                                     offset - lineStarts[line - 1] + 1));
  }

  private void computeLineStarts()
  {
    List<Integer> starts = new ArrayList<Integer>();
    starts.add(Integer.valueOf(0));
    for (int i = 0; i < len; i++)
      if (text.charAt(i) == '\n')
        starts.add(Integer.valueOf(i + 1));
    lineStarts = new int[starts.size()];
    for (int i = 0; i < lineStarts.length; i++)
      lineStarts[i] = starts.get(i).intValue();
  }

  private int lineOf(int offset)
  {
    int low = 0, high = lineStarts.length - 1;
    while (low < high)
    {
      int mid = (low + high + 1) / 2;
      if (lineStarts[mid] <= offset)
        low = mid;
      else
        high = mid - 1;
    }
    return low + 1;
  }

  private int scanName(int i)
  {
    while (i < len)
    {
      char c = text.charAt(i);
      if (Character.isWhitespace(c) || "/>=<\"'".indexOf(c) >= 0)
        break;
      i++;
    }
    return i;
  }

  private int skipWhitespace(int i)
  {
    while (i < len && Character.isWhitespace(text.charAt(i)))
      i++;
    return i;
  }

  private static String unquote(String s)
  {
    return s == null ? null : s.substring(1, s.length() - 1);
  }

  /**
   * Replaces the predefined and the character entity references.
   */
  static String decode(String s)
  {
    if (s.indexOf('&') < 0)
      return s;
    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < s.length())
    {
      char c = s.charAt(i);
      int semi = c == '&' ? s.indexOf(';', i) : -1;
      if (semi > i + 1)
      {
        String ref = s.substring(i + 1, semi);
        String rep = null;
        if (ref.equals("lt")) rep = "<";
        else if (ref.equals("gt")) rep = ">";
        else if (ref.equals("amp")) rep = "&";
        else if (ref.equals("quot")) rep = "\"";
        else if (ref.equals("apos")) rep = "'";
        else if (ref.startsWith("#"))
        {
          try
          {
            int code = ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16)
                                            : Integer.parseInt(ref.substring(1));
            rep = new String(Character.toChars(code));
          }
          catch (IllegalArgumentException e)
          {
            rep = null;
          }
        }
        if (rep != null)
        {
          sb.append(rep);
          i = semi + 1;
          continue;
        }
      }
      sb.append(c);
      i++;
    }
    return sb.toString();
  }

  private static Document newDocument()
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
