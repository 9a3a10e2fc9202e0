// Stand-in for the host IDE: turns XML text into a DOM document
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.dom.buffer.locator.LocatorManager;

import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;

public abstract class DocumentScanner
{
  private LocatorManager manager = new LocatorManager();
  protected List<SAXParseException> errors = new ArrayList<SAXParseException>();
  protected XmlDeclarationInfo declarationInfo;

  /**
   * Scans the text into a new namespace-aware document.
   */
  public abstract Document scan(String text);

  public LocatorManager getManager()
  {
    return manager;
  }

  /**
   * The well-formedness errors of the last scan, each with its line.
   */
  public List<SAXParseException> getErrors()
  {
    return errors;
  }

  /**
   * The XML declaration of the last scan, or null.
   */
  public XmlDeclarationInfo getXmlDeclarationInfo()
  {
    return declarationInfo;
  }
}
