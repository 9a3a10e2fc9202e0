// Stand-in for the host IDE: builds URLs for files and folders.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFactory
{
  /** A file: URL for the path (made absolute). */
  public static URL newFileURL(String path)
  {
    return newFileURL(new File(path));
  }

  public static URL newFileURL(File file)
  {
    return toURL(file, false);
  }

  /** A file: URL for the folder, ending in "/". */
  public static URL newDirURL(String path)
  {
    return newDirURL(new File(path));
  }

  public static URL newDirURL(File file)
  {
    return toURL(file, true);
  }

  /** The folder URL of the relative spec resolved inside base, ending in "/". */
  public static URL newDirURL(URL base, String relative)
  {
    URL url = newURL(base, relative);
    return url == null ? null : ensureSlash(url);
  }

  /**
   * The relative spec resolved inside base, base being taken as a folder: ("file:/jdk", "lib")
   * gives "file:/jdk/lib". An absolute spec stands on its own; a malformed one gives null.
   */
  public static URL newURL(URL base, String relative)
  {
    try
    {
      return new URL(ensureSlash(base), relative);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  private static URL ensureSlash(URL url)
  {
    String spec = url.toExternalForm();
    if (spec.endsWith("/"))
    {
      return url;
    }
    try
    {
      return new URL(spec + "/");
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  private static URL toURL(File file, boolean dir)
  {
    String path = file.getAbsolutePath().replace(File.separatorChar, '/');
    if (!path.startsWith("/"))
    {
      path = "/" + path;
    }
    if (dir && !path.endsWith("/"))
    {
      path += "/";
    }
    try
    {
      return new URI("file", null, path, null).normalize().toURL();
    }
    catch (URISyntaxException | MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
