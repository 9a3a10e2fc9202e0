// Stand-in for the host IDE: checks of a new file's name
package oracle.ide.component;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.net.URL;

import javax.swing.JOptionPane;

import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;

public class NewFilePanel
{
  /**
   * Refuses a missing URL, an empty file name or a folder; for an existing file and
   * confirmOverwrite, asks whether to replace it (null when the user says no).
   */
  public static URL validateURL(Component parent, URL url, String fileType,
                                boolean confirmOverwrite) throws TraversalException
  {
    if (url == null || URLFileSystem.getFileName(url).trim().length() == 0)
    {
      throw new TraversalException("Enter a name for the " + fileType + ".");
    }
    if (URLFileSystem.isDirectory(url))
    {
      throw new TraversalException(URLFileSystem.getPlatformPathName(url) + " is a folder.");
    }
    if (confirmOverwrite && URLFileSystem.exists(url) && !GraphicsEnvironment.isHeadless())
    {
      int answer = JOptionPane.showConfirmDialog(parent,
        URLFileSystem.getPlatformPathName(url) + " exists. Replace it?", fileType,
        JOptionPane.YES_NO_OPTION);
      if (answer != JOptionPane.YES_OPTION)
      {
        return null;
      }
    }
    return url;
  }
}
