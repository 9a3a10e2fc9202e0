// Stand-in for the host IDE: XML file helpers
package oracle.ide.xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public final class XMLUtil
{
  private XMLUtil()
  {
  }

  /**
   * Reads the file up to its root element.
   *
   * @return the root element's local name and namespace, or null when the file has no readable
   *         root element
   * @throws FileNotFoundException when the file does not exist
   */
  public static StartElementPacket getXMLRootElement(URL url) throws FileNotFoundException
  {
    return (StartElementPacket)readProlog(url)[1];
  }

  /**
   * Reads the file up to its root element: { DOCTYPE public id, StartElementPacket of the root },
   * each null when absent or unreadable.
   */
  static Object[] readProlog(URL url) throws FileNotFoundException
  {
    final Object[] result = new Object[2];
    try (InputStream in = url.openStream())
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      SAXParser parser = factory.newSAXParser();
      DefaultHandler2 handler = new DefaultHandler2()
      {
        public void startDTD(String name, String publicId, String systemId)
        {
          result[0] = publicId;
        }

        public InputSource resolveEntity(String name, String publicId, String baseURI,
                                         String systemId)
        {
          // External DTDs and entities are not fetched.
          return new InputSource(new StringReader(""));
        }

        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException
        {
          result[1] = new StartElementPacket(uri, localName);
          throw new SAXException(STOP);
        }
      };
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
      InputSource source = new InputSource(in);
      source.setSystemId(url.toExternalForm());
      parser.parse(source, handler);
    }
    catch (FileNotFoundException e)
    {
      throw e;
    }
    catch (SAXException e)
    {
      // STOP once the root is read; any other parse error leaves what was read so far.
    }
    catch (IOException | javax.xml.parsers.ParserConfigurationException e)
    {
    }
    return result;
  }

  private static final String STOP = "root element read";
}
