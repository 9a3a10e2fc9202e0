// Stand-in for the host IDE: accepts folders and files with a given extension.
package oracle.ide.net;

import java.net.URL;

public class DefaultURLFilter implements URLFilter
{
  private final String _description;
  private final String _extension;

  /** The extension includes its dot, as in ".properties"; it matches in any letter case. */
  public DefaultURLFilter(String description, String extension)
  {
    _description = description;
    _extension = extension.toLowerCase();
  }

  public boolean accept(URL url)
  {
    return url != null && (URLFileSystem.isDirectory(url) ||
      URLFileSystem.getFileName(url).toLowerCase().endsWith(_extension));
  }

  @Override
  public String toString()
  {
    return _description;
  }
}
