// Stand-in for the host IDE: what a settings page is given on entry and exit
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.data.PropertyStorage;

public class TraversableContext
{
  private final Map<String, Object> data = new HashMap<String, Object>();
  private PropertyStorage propertyStorage;

  public TraversableContext()
  {
  }

  public TraversableContext(PropertyStorage propertyStorage)
  {
    this.propertyStorage = propertyStorage;
  }

  /** The object kept under the key (e.g. "Project", a settings key), or null. */
  public Object find(String key)
  {
    return data.get(key);
  }

  public void put(String key, Object value)
  {
    data.put(key, value);
  }

  /** The settings the pages edit. */
  public PropertyStorage getPropertyStorage()
  {
    return propertyStorage;
  }
}
