// Stand-in for the host IDE: XML metadata read from every META-INF/xml-metadata.xml on the class path
package oracle.bali.xml.metadata;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Reads resources of this form; each attribute of an element entry other than "name" is a
 * property of that element (e.g. "validator", the ValidatorCallback class, and "favorite",
 * the attribute that names the element):
 * <pre>
 * &lt;xml-metadata&gt;
 *   &lt;namespace uri="..."&gt;
 *     &lt;element name="target" favorite="name" validator="a.b.TargetValidator"/&gt;
 *   &lt;/namespace&gt;
 * &lt;/xml-metadata&gt;
 * </pre>
 */
public class MetadataProvider
{
  public static final String RESOURCE = "META-INF/xml-metadata.xml";

  private static MetadataProvider instance;

  private Map<XmlKey, Map<String, String>> properties = new HashMap<XmlKey, Map<String, String>>();

  public MetadataProvider()
  {
    try
    {
      Enumeration<URL> urls = MetadataProvider.class.getClassLoader().getResources(RESOURCE);
      while (urls.hasMoreElements())
        load(urls.nextElement());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static synchronized MetadataProvider getInstance()
  {
    if (instance == null)
      instance = new MetadataProvider();
    return instance;
  }

  public void load(URL url)
    throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    Element root;
    try (InputStream in = url.openStream())
    {
      root = factory.newDocumentBuilder().parse(in).getDocumentElement();
    }
    NodeList namespaces = root.getElementsByTagName("namespace");
    for (int i = 0; i < namespaces.getLength(); i++)
    {
      Element namespace = (Element) namespaces.item(i);
      String uri = namespace.getAttribute("uri");
      NodeList elements = namespace.getElementsByTagName("element");
      for (int j = 0; j < elements.getLength(); j++)
      {
        Element element = (Element) elements.item(j);
        XmlKey key = new XmlKey(uri.length() > 0 ? uri : null, element.getAttribute("name"));
        Map<String, String> values = properties.get(key);
        if (values == null)
          properties.put(key, values = new HashMap<String, String>());
        NamedNodeMap attrs = element.getAttributes();
        for (int k = 0; k < attrs.getLength(); k++)
          if (!"name".equals(attrs.item(k).getNodeName()))
            values.put(attrs.item(k).getNodeName(), attrs.item(k).getNodeValue());
      }
    }
  }

  /**
   * The property's value for the element, or null.
   */
  public String getValue(XmlKey key, String property)
  {
    Map<String, String> values = key == null ? null : properties.get(key);
    return values == null ? null : values.get(property);
  }
}
