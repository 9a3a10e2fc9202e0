// Stand-in for the host IDE: named settings that live while the program runs
package oracle.ide.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSetting
{
  private static final Map<String, ClientSetting> settings = new HashMap<String, ClientSetting>();

  private final Map<String, Object> data = new HashMap<String, Object>();

  private ClientSetting()
  {
  }

  /** The same object for the same name. */
  public static synchronized ClientSetting findOrCreate(String name)
  {
    return settings.computeIfAbsent(name, n -> new ClientSetting());
  }

  public synchronized boolean hasData(String key)
  {
    return data.containsKey(key);
  }

  public synchronized Object getData(String key)
  {
    return data.get(key);
  }

  public synchronized void putData(String key, Object value)
  {
    data.put(key, value);
  }

  /** The keys of the data kept here. */
  public synchronized Set<String> getDataKeys()
  {
    return new HashSet<String>(data.keySet());
  }
}
