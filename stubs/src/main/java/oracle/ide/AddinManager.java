// Stand-in for the host IDE: the loaded add-ins
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

public final class AddinManager
{
  private static final AddinManager instance = new AddinManager();

  private final List<Addin> addins = new ArrayList<Addin>();

  private AddinManager()
  {
  }

  public static AddinManager getAddinManager()
  {
    return instance;
  }

  /** The loaded add-in of exactly that class, or null. */
  public synchronized Addin getAddin(Class cls)
  {
    for (Addin addin : addins)
      if (addin.getClass() == cls)
        return addin;
    return null;
  }

  synchronized void add(Addin addin)
  {
    addins.add(addin);
  }
}
