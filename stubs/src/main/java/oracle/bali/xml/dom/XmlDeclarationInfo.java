// Stand-in for the host IDE: the values of an XML declaration
package oracle.bali.xml.dom;

public class XmlDeclarationInfo
{
  public static final String VERSION_1_0 = "1.0";

  private String version;
  private String encoding;
  private String standalone;

  public XmlDeclarationInfo(String version, String encoding, String standalone)
  {
    this.version = version;
    this.encoding = encoding;
    this.standalone = standalone;
  }

  public String getVersion()
  {
    return version;
  }

  public String getEncoding()
  {
    return encoding;
  }

  public String getStandalone()
  {
    return standalone;
  }
}
