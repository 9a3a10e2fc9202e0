// Stand-in for the host IDE: file operations on URLs, done for real for file: URLs.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class URLFileSystem
{
  public static boolean exists(URL url)
  {
    File file = toFile(url);
    if (file != null)
    {
      return file.exists();
    }
    try (InputStream in = url.openStream())
    {
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public static boolean isDirectory(URL url)
  {
    File file = toFile(url);
    return file != null ? file.isDirectory() : url.getPath().endsWith("/");
  }

  /** The folder's children (sub-folders as folder URLs), or null when it is not a folder. */
  public static URL[] list(URL url)
  {
    File dir = toFile(url);
    File[] files = dir != null ? dir.listFiles() : null;
    if (files == null)
    {
      return null;
    }
    Arrays.sort(files);
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++)
    {
      urls[i] = files[i].isDirectory() ? URLFactory.newDirURL(files[i])
        : URLFactory.newFileURL(files[i]);
    }
    return urls;
  }

  /** True when both are null or name the same file. */
  public static boolean equals(URL a, URL b)
  {
    if (a == null || b == null)
    {
      return a == b;
    }
    File fa = toFile(a);
    File fb = toFile(b);
    if (fa != null && fb != null)
    {
      return fa.getAbsoluteFile().equals(fb.getAbsoluteFile());
    }
    return a.toExternalForm().equals(b.toExternalForm());
  }

  /** The containing folder as a folder URL ending in "/", or null at the root. */
  public static URL getParent(URL url)
  {
    if (url == null)
    {
      return null;
    }
    String path = url.getPath();
    if (path.endsWith("/"))
    {
      path = path.substring(0, path.length() - 1);
    }
    int index = path.lastIndexOf('/');
    if (index < 0)
    {
      return null;
    }
    try
    {
      return new URL(url.getProtocol(), url.getHost(), url.getPort(), path.substring(0, index + 1));
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** The URL's path, decoded ("/a/my dir/build.xml"). */
  public static String getPath(URL url)
  {
    return decode(url.getPath());
  }

  /** The path without the file name's suffix. */
  public static String getPathNoExt(URL url)
  {
    String path = getPath(url);
    int dot = path.lastIndexOf('.');
    return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
  }

  /** The platform's form of a file: URL ("C:\a\b" or "/a/b"); other URLs as they are written. */
  public static String getPlatformPathName(URL url)
  {
    if (url == null)
    {
      return null;
    }
    File file = toFile(url);
    return file != null ? file.getPath() : url.toExternalForm();
  }

  /** The last name in the path, with its suffix ("build.xml"). */
  public static String getFileName(URL url)
  {
    String path = getPath(url);
    if (path.endsWith("/"))
    {
      path = path.substring(0, path.length() - 1);
    }
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** The file name without its suffix ("build"). */
  public static String getName(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return dot >= 0 ? name.substring(0, dot) : name;
  }

  /** The file name's suffix with its dot (".xml"), or "" when it has none. */
  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return dot >= 0 ? name.substring(dot) : "";
  }

  /**
   * The path of url relative to the folder base ("a/b", "lib/", "" for base itself). When url is
   * not under base: null if mustBeUnderBase, else a "../" form; when there is no relative form at
   * all (another protocol, host or drive, no common folder) url.getPath() comes back unchanged.
   */
  public static String toRelativeSpec(URL url, URL base, boolean mustBeUnderBase)
  {
    if (url == null)
    {
      return null;
    }
    if (base == null || !url.getProtocol().equals(base.getProtocol()) ||
        !authority(url).equals(authority(base)))
    {
      return mustBeUnderBase ? null : url.getPath();
    }
    String path = getPath(url);
    String dir = getPath(base);
    dir = dir.substring(0, dir.lastIndexOf('/') + 1);
    if (path.startsWith(dir))
    {
      return path.substring(dir.length());
    }
    if ((path + "/").equals(dir))
    {
      return "";
    }
    if (mustBeUnderBase)
    {
      return null;
    }
    String[] from = dir.split("/");
    String[] to = path.split("/", -1);
    int common = 0;
    while (common < from.length && common < to.length && from[common].equals(to[common]))
    {
      common++;
    }
    // Only the empty segment before the leading "/" is shared: no common folder.
    if (common <= 1)
    {
      return url.getPath();
    }
    StringBuilder buffer = new StringBuilder();
    for (int i = common; i < from.length; i++)
    {
      buffer.append("../");
    }
    for (int i = common; i < to.length; i++)
    {
      buffer.append(to[i]);
      if (i < to.length - 1)
      {
        buffer.append('/');
      }
    }
    return buffer.toString();
  }

  private static String authority(URL url)
  {
    return url.getAuthority() == null ? "" : url.getAuthority();
  }

  // The file of a file: URL, else null.
  private static File toFile(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
    {
      return null;
    }
    try
    {
      return new File(url.toURI());
    }
    catch (Exception e)
    {
      // not a strict URI (for example unescaped spaces): use the decoded path
      return new File(getPath(url));
    }
  }

  // Decodes %XX escapes as UTF-8; '+' stays as it is.
  static String decode(String s)
  {
    if (s == null || s.indexOf('%') < 0)
    {
      return s;
    }
    try
    {
      return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
    catch (IllegalArgumentException e)
    {
      return s;
    }
  }
}
