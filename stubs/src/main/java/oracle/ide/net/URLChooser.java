// Stand-in for the host IDE: a file chooser dialog that works in URLs (a JFileChooser).
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class URLChooser
{
  private URL _directory;
  private boolean _directoriesOnly;
  private final List<URLFilter> _filters = new ArrayList<URLFilter>();
  private URLFilter _filter;
  private URL[] _selected = new URL[0];

  public URLChooser()
  {
  }

  /** A chooser that opens in the given folder. */
  public URLChooser(URL directory)
  {
    _directory = directory;
  }

  public void setDirectory(URL directory)
  {
    _directory = directory;
  }

  /** Whether folders rather than files are chosen. */
  public void setDirectoriesOnly(boolean directoriesOnly)
  {
    _directoriesOnly = directoriesOnly;
  }

  public void addChooseableURLFilter(URLFilter filter)
  {
    if (!_filters.contains(filter))
    {
      _filters.add(filter);
    }
  }

  public void clearChooseableURLFilters()
  {
    _filters.clear();
    _filter = null;
  }

  /** The filter selected when the dialog opens. */
  public void setURLFilter(URLFilter filter)
  {
    addChooseableURLFilter(filter);
    _filter = filter;
  }

  /** Shows a modal open dialog; returns 0 when the user chose, else another value. */
  public int showOpenDialog(Component parent, String title)
  {
    JFileChooser chooser = new JFileChooser();
    if (_directory != null)
    {
      chooser.setCurrentDirectory(new File(URLFileSystem.getPlatformPathName(_directory)));
    }
    chooser.setDialogTitle(title);
    chooser.setFileSelectionMode(_directoriesOnly ? JFileChooser.DIRECTORIES_ONLY
      : JFileChooser.FILES_ONLY);
    chooser.setMultiSelectionEnabled(!_directoriesOnly);
    for (URLFilter filter : _filters)
    {
      FileFilter fileFilter = new Adapter(filter);
      chooser.addChoosableFileFilter(fileFilter);
      if (filter == _filter)
      {
        chooser.setFileFilter(fileFilter);
      }
    }
    int status = chooser.showOpenDialog(parent);
    if (status == JFileChooser.APPROVE_OPTION)
    {
      File[] files = chooser.getSelectedFiles();
      if (files.length == 0 && chooser.getSelectedFile() != null)
      {
        files = new File[] { chooser.getSelectedFile() };
      }
      _selected = new URL[files.length];
      for (int i = 0; i < files.length; i++)
      {
        _selected[i] = files[i].isDirectory() ? URLFactory.newDirURL(files[i])
          : URLFactory.newFileURL(files[i]);
      }
    }
    return status;
  }

  /** The URLs chosen in the last dialog. */
  public URL[] getSelectedURLs()
  {
    return _selected.clone();
  }

  // Shows a URLFilter to the JFileChooser; folders stay visible for browsing.
  private static class Adapter extends FileFilter
  {
    private final URLFilter _filter;

    Adapter(URLFilter filter)
    {
      _filter = filter;
    }

    @Override
    public boolean accept(File file)
    {
      return file.isDirectory() || _filter.accept(URLFactory.newFileURL(file));
    }

    @Override
    public String getDescription()
    {
      return _filter.toString();
    }
  }
}
