// Stand-in for the host IDE: one name registry for the whole process.
package oracle.javatools.jndi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Names
{
  private static final Map<String, Object> REGISTRY = new ConcurrentHashMap<String, Object>();

  /** The process-wide registry; every call hands back the same one. */
  public static Map<String, Object> newInitialContext()
  {
    return REGISTRY;
  }

  /** The object bound under the name, or null. */
  public static Object lookup(Map<String, Object> context, String name)
  {
    return context.get(name);
  }

  /** Binds the object under the name, replacing any earlier binding; null unbinds. */
  public static void bind(Map<String, Object> context, String name, Object object)
  {
    if (object == null)
    {
      context.remove(name);
    }
    else
    {
      context.put(name, object);
    }
  }
}
