// Stand-in for the host IDE: helpers for "jar:" URLs (jar:<jar file URL>!/<entry>).
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class JarUtil
{
  public static boolean isJarURL(URL url)
  {
    return url != null && "jar".equals(url.getProtocol());
  }

  /** The URL of the jar file itself; a URL that is not a jar URL comes back unchanged. */
  public static URL getJarFileURL(URL url)
  {
    if (!isJarURL(url))
    {
      return url;
    }
    String spec = url.getPath();
    int index = spec.indexOf("!/");
    try
    {
      return new URL(index >= 0 ? spec.substring(0, index) : spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** The entry inside the jar ("" for the jar itself), or null for a URL that is not a jar URL. */
  public static String getJarEntry(URL url)
  {
    if (!isJarURL(url))
    {
      return null;
    }
    String spec = url.getPath();
    int index = spec.indexOf("!/");
    return index >= 0 ? URLFileSystem.decode(spec.substring(index + 2)) : "";
  }
}
