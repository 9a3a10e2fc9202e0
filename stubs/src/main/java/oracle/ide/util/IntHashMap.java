// Stand-in for the host IDE: a map keyed by int.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class IntHashMap
{
  private final Map<Integer, Object> _map = new HashMap<Integer, Object>();

  public Object get(int key)
  {
    return _map.get(Integer.valueOf(key));
  }

  public Object put(int key, Object value)
  {
    return _map.put(Integer.valueOf(key), value);
  }

  public Object remove(int key)
  {
    return _map.remove(Integer.valueOf(key));
  }

  public void clear()
  {
    _map.clear();
  }
}
