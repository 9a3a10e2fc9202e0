// Stand-in for the host IDE: an ordered path of URLs (a class path).
package oracle.ide.net;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class URLPath
{
  private final List<URL> _entries = new ArrayList<URL>();

  public URLPath()
  {
  }

  /** A path of the list's URLs; a null list gives an empty path. */
  public URLPath(List<?> entries)
  {
    if (entries != null)
    {
      for (Object entry : entries)
      {
        add((URL)entry);
      }
    }
  }

  /** Appends the URL; null is ignored. */
  public void add(URL url)
  {
    if (url != null)
    {
      _entries.add(url);
    }
  }

  public void add(URL[] urls)
  {
    if (urls != null)
    {
      for (URL url : urls)
      {
        add(url);
      }
    }
  }

  /** Appends the other path's entries; null is ignored. */
  public void add(URLPath path)
  {
    if (path != null)
    {
      _entries.addAll(path._entries);
    }
  }

  public int size()
  {
    return _entries.size();
  }

  public Iterator<URL> iterator()
  {
    return _entries.iterator();
  }

  public URL[] getEntries()
  {
    return _entries.toArray(new URL[_entries.size()]);
  }

  /** A new list of the entries. */
  public List<URL> asList()
  {
    return new ArrayList<URL>(_entries);
  }

  /** The entries' platform paths joined by File.pathSeparator. */
  @Override
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    for (URL url : _entries)
    {
      if (buffer.length() > 0)
      {
        buffer.append(File.pathSeparator);
      }
      buffer.append(URLFileSystem.getPlatformPathName(url));
    }
    return buffer.toString();
  }
}
