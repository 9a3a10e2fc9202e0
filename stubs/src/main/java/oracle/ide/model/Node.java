// Stand-in for the host IDE: a document of the IDE, identified by its URL
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class Node implements Locatable
{
  private URL url;
  private boolean dirty;
  private final List<Observer> observers = new ArrayList<Observer>();

  public Node()
  {
  }

  public Node(URL url)
  {
    setURL(url);
  }

  public URL getURL()
  {
    return url;
  }

  /** A node known to NodeFactory is then found under its new URL. */
  public void setURL(URL url)
  {
    URL oldURL = this.url;
    this.url = url;
    NodeFactory.moved(this, oldURL);
  }

  /** The file name. */
  public String getShortLabel()
  {
    if (url == null)
      return "";
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Icon getIcon()
  {
    return null;
  }

  public String toString()
  {
    return getShortLabel();
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void markDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  /** Loads the node's content. */
  public void open() throws IOException
  {
  }

  public void save() throws IOException
  {
    markDirty(false);
  }

  /** The file's last modification time, 0 when it has no file. */
  public long getTimestamp()
  {
    File file = getFile();
    return file != null ? file.lastModified() : 0;
  }

  /** Rereads the node's content from its file. */
  public void reload() throws IOException
  {
    markDirty(false);
  }

  /** The local file of a file: URL, else null. */
  protected File getFile()
  {
    if (url == null || !"file".equals(url.getProtocol()))
      return null;
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }

  public void attach(Observer observer)
  {
    synchronized (observers)
    {
      if (!observers.contains(observer))
        observers.add(observer);
    }
  }

  public void detach(Observer observer)
  {
    synchronized (observers)
    {
      observers.remove(observer);
    }
  }

  public void notifyObservers(Object observed, UpdateMessage change)
  {
    Observer[] current;
    synchronized (observers)
    {
      current = observers.toArray(new Observer[observers.size()]);
    }
    for (Observer observer : current)
      observer.update(observed, change);
  }
}
