/*
 * Holds the four Ant explorer view settings and tells registered listeners whenever any of them is
 * set. Every setter fires one change named KEY_SETTINGS, so listeners learn that something changed
 * but not what, and must reread the getters.
 */
package oracle.jdevimpl.ant.explorer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.javatools.util.Copyable;

public class AntExplorerOptions 
  implements Copyable
{
  public static final int SORT_LOCATION = 0;
  public static final int SORT_ALPHABETICAL = 1;
  public static final int SORT_TYPE = 2;

  private static final int SORT_DEFAULT = SORT_LOCATION;
  
  /**
   * Key for storing these options in the IDE settings, and the name of every change event.
   */
  public static final String KEY_SETTINGS = "AntExplorerOptions";
  
  private boolean showMainTargetsOnly = false;
  private boolean showProperties = true;
  private boolean showTopLevelElements = true;
  private int sortOrder = SORT_DEFAULT;
  
  /**
   * Transient, so listeners are left out of serialization; copyTo does not carry them over either.
   */
  private transient PropertyChangeSupport changeSupport =
    new PropertyChangeSupport(this);
  
  public boolean getShowMainTargetsOnly()
  {
    return showMainTargetsOnly;
  }
  
  public void setShowMainTargetsOnly(boolean showMainTargetsOnly)
  {
    this.showMainTargetsOnly = showMainTargetsOnly;
    firePropertyChange(KEY_SETTINGS);
  }
  
  public boolean getShowProperties()
  {
    return showProperties;
  }
  
  public void setShowProperties(boolean showProperties)
  {
    this.showProperties = showProperties;
    firePropertyChange(KEY_SETTINGS);
  }
  
  public boolean getShowTopLevelElements()
  {
    return showTopLevelElements;
  }
  
  public void setShowTopLevelElements(boolean shoTopLevelElements)
  {
    this.showTopLevelElements = shoTopLevelElements;
    firePropertyChange(KEY_SETTINGS);
  }
  
  public int getSortOrder()
  {
    return sortOrder;
  }
  
  /**
   * Any value outside the three codes, such as 7, is stored as SORT_LOCATION; the event fires in
   * both cases.
   */
  public void setSortOrder(int sortOrder)
  {
    switch (sortOrder)
    {
      case SORT_LOCATION:
      case SORT_ALPHABETICAL:
      case SORT_TYPE:
        this.sortOrder = sortOrder;
        break;
      default:
        // lets sort by the default sort order
        this.sortOrder = SORT_DEFAULT;
    }
    
    firePropertyChange(KEY_SETTINGS);
  }
  
  /**
   * Copies the four settings into obj, or into a new instance when obj is null, by direct field
   * writes, so no change event fires.
   */
  public Object copyTo(Object obj)
  {
    AntExplorerOptions opts = (obj == null) 
      ? new AntExplorerOptions() 
      : (AntExplorerOptions)obj;
    
    opts.showMainTargetsOnly = this.showMainTargetsOnly;
    opts.showProperties = this.showProperties;
    opts.showTopLevelElements = this.showTopLevelElements;
    opts.sortOrder = this.sortOrder;
    
    return opts;
  }
  
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    changeSupport.addPropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    changeSupport.removePropertyChangeListener(listener);
  }
  
  protected void firePropertyChange(String name)
  {
    // PropertyChangeSupport drops an event whose old and new values are equal and non-null. The
    // fixed TRUE/FALSE pair makes every set fire, even one that stores the same value.
    changeSupport.firePropertyChange(name, Boolean.TRUE, Boolean.FALSE);
  }
}
