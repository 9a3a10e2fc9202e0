// Stand-in for the host IDE: a text field holding a file or folder URL as a platform path, with a Browse action.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JTextField;

public class URLTextField extends JTextField implements ActionListener
{
  private final URLChooser _chooser = new URLChooser();
  private final boolean _directoriesOnly;
  private URL _defaultChooserURL;
  private String _dialogTitle;

  /**
   * @param url the initial URL, or null
   * @param directoriesOnly true when the field holds a folder
   * @param third kept for the caller's form; it changes nothing here
   */
  public URLTextField(URL url, boolean directoriesOnly, boolean third)
  {
    _directoriesOnly = directoriesOnly;
    _chooser.setDirectoriesOnly(directoriesOnly);
    setURL(url);
  }

  /** Shows the URL's platform path; null clears the field. */
  public void setURL(URL url)
  {
    setText(url == null ? "" : URLFileSystem.getPlatformPathName(url));
  }

  /**
   * The URL of the text: a URL as written ("file:/a/b") or a platform path; null when the text is
   * blank or a malformed URL.
   */
  public URL getURL()
  {
    String text = getText().trim();
    if (text.length() == 0)
    {
      return null;
    }
    if (text.matches("[A-Za-z][A-Za-z0-9+.-]+:.*") && !new File(text).isAbsolute())
    {
      try
      {
        return new URL(text);
      }
      catch (MalformedURLException e)
      {
        return null;
      }
    }
    return _directoriesOnly ? URLFactory.newDirURL(text) : URLFactory.newFileURL(text);
  }

  /** The folder the chooser opens in while the field is empty. */
  public void setDefaultChooserURL(URL url)
  {
    _defaultChooserURL = url;
  }

  public void setDialogTitle(String title)
  {
    _dialogTitle = title;
  }

  public void setDialogHelpContext(String topic)
  {
  }

  public void setValidateExistingFile(boolean validate)
  {
  }

  public void clearChooseableURLFilters()
  {
    _chooser.clearChooseableURLFilters();
  }

  public void setFilter(URLFilter filter)
  {
    _chooser.setURLFilter(filter);
  }

  /** Browse: opens the chooser at the current value and takes the chosen URL. */
  public void actionPerformed(ActionEvent e)
  {
    URL current = getURL();
    _chooser.setDirectory(current != null ? (_directoriesOnly ? current
      : URLFileSystem.getParent(current)) : _defaultChooserURL);
    if (_chooser.showOpenDialog(this, _dialogTitle) == 0)
    {
      URL[] urls = _chooser.getSelectedURLs();
      if (urls.length > 0)
      {
        setURL(urls[0]);
      }
    }
  }
}
