// Stand-in for the host IDE: the IDE's preferences and their pages
package oracle.ide.config;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversableDialog;
import oracle.javatools.util.Copyable;

public final class IdeSettings
{
  /** The setting that holds the IDE's own data. */
  public static final String SETTING_NAME = "oracle.jdeveloper";

  private static final List<Navigable> pages = new ArrayList<Navigable>();

  public Object getData(String key)
  {
    return ClientSetting.findOrCreate(SETTING_NAME).getData(key);
  }

  /** Adds a page to the preferences. */
  public static synchronized void registerUI(Navigable page)
  {
    pages.add(page);
  }

  /** The registered preference pages, in order. */
  public static synchronized List<Navigable> getNavigables()
  {
    return new ArrayList<Navigable>(pages);
  }

  /** A context holding a copy of each copyable datum of the IDE's setting under its key. */
  public static TraversableContext createContext()
  {
    ClientSetting setting = ClientSetting.findOrCreate(SETTING_NAME);
    TraversableContext tc = new TraversableContext();
    for (String key : setting.getDataKeys())
    {
      Object data = setting.getData(key);
      if (data instanceof Copyable)
        tc.put(key, ((Copyable)data).copyTo(null));
    }
    return tc;
  }

  /** Copies the context's copies back into the IDE's setting (which tells their listeners). */
  public static void commit(TraversableContext tc)
  {
    ClientSetting setting = ClientSetting.findOrCreate(SETTING_NAME);
    for (String key : setting.getDataKeys())
    {
      Object data = setting.getData(key);
      Object copy = tc.find(key);
      if (data instanceof Copyable && copy instanceof Copyable)
        ((Copyable)copy).copyTo(data);
    }
  }

  /** Shows the preferences at the label path, over copies kept only on OK; true on OK. */
  public static boolean showDialog(Component parent, String[] path)
  {
    TraversableContext tc = createContext();
    TraversableDialog dialog = new TraversableDialog(getNavigables(), tc);
    dialog.select(path);
    if (!dialog.runDialog(parent, "Preferences"))
      return false;
    commit(tc);
    return true;
  }
}
