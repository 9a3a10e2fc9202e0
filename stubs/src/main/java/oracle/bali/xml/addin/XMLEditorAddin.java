// Stand-in for the host IDE: keeps the node classes registered for XML editing
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.List;

public class XMLEditorAddin
{
  private static final List<Object[]> registrations = new ArrayList<Object[]>();

  /**
   * Registers a node class and its file extension for XML editing; the other values are kept
   * as they are given.
   */
  public static synchronized void register(Class nodeClass, String extension, Object icon,
                                           boolean flag1, Object help, boolean flag2,
                                           Object helpId, boolean flag3, boolean flag4)
  {
    registrations.add(new Object[] { nodeClass, extension, icon, flag1, help, flag2, helpId,
                                     flag3, flag4 });
  }

  /**
   * Each registration: node class, extension, then the other values in the order given.
   */
  public static synchronized List<Object[]> getRegistrations()
  {
    return new ArrayList<Object[]>(registrations);
  }

  public static synchronized boolean isRegistered(Class nodeClass)
  {
    for (Object[] registration : registrations)
      if (registration[0] == nodeClass)
        return true;
    return false;
  }
}
