// Stand-in for the host IDE: the IDE's preferences and their pages
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.panels.Navigable;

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
}
