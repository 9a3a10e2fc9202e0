// Stand-in for the host IDE: a project, whose settings stay with the object while the program runs
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public class Project extends Node implements PropertyStorage
{
  private static final List<Object[]> changeListeners = new ArrayList<Object[]>();

  private final HashStructure properties = HashStructure.newInstance();

  public Project()
  {
  }

  public Project(URL url)
  {
    super(url);
  }

  public HashStructure getProperties()
  {
    return properties;
  }

  /**
   * @param dataKey the settings key whose changes the listener is told of
   */
  public static void addProjectChangeListener(String dataKey, ProjectChangeListener listener)
  {
    synchronized (changeListeners)
    {
      changeListeners.add(new Object[] { dataKey, listener });
    }
  }

  /** Tells the listeners registered for the key that this project's settings under it changed. */
  public void fireProjectPropertiesChanged(String dataKey)
  {
    ProjectChangeEvent event = new ProjectChangeEvent(this, dataKey);
    for (Object[] entry : listeners())
      if (entry[0].equals(dataKey))
        ((ProjectChangeListener)entry[1]).projectPropertiesChanged(event);
  }

  /** Tells every listener that this project was opened. */
  public void open()
  {
    for (Object[] entry : listeners())
      ((ProjectChangeListener)entry[1]).projectOpened(this);
  }

  private static List<Object[]> listeners()
  {
    synchronized (changeListeners)
    {
      return new ArrayList<Object[]>(changeListeners);
    }
  }
}
