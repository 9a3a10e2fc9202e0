// Stand-in for the host IDE: maps XML DOCTYPEs to node classes
package oracle.ide.xml;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class XMLRecognizer
{
  private static final Map<String, Class> doctypes = new HashMap<String, Class>();

  private XMLRecognizer()
  {
  }

  /**
   * Files whose DOCTYPE has this public id become nodes of the given class.
   *
   * @param systemId not used for the lookup
   */
  public static synchronized void mapDoctypeToClass(String publicId, String systemId, Class cls)
  {
    doctypes.put(publicId, cls);
  }

  /** The class mapped to the DOCTYPE public id of the file, else null. */
  public static Class recognizeDoctype(URL url)
  {
    try
    {
      String publicId = (String)XMLUtil.readProlog(url)[0];
      synchronized (XMLRecognizer.class)
      {
        return publicId == null ? null : doctypes.get(publicId);
      }
    }
    catch (FileNotFoundException e)
    {
      return null;
    }
  }
}
