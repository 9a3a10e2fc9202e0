// Stand-in for the host IDE: a window layout's settings
package oracle.ide.layout;

import java.util.HashMap;
import java.util.Map;

public class Layout
{
  private final Map<String, String> properties = new HashMap<String, String>();

  public String getProperty(String name)
  {
    return properties.get(name);
  }

  public void setProperty(String name, String value)
  {
    properties.put(name, value);
  }
}
