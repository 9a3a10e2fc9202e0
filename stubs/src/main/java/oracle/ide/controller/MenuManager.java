// Stand-in for the host IDE: the main window's menus, found or made by name
package oracle.ide.controller;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;

public class MenuManager
{
  private static final Map<String, JMenu> menus = new HashMap<String, JMenu>();

  public static synchronized JMenu getJMenu(String name)
  {
    JMenu menu = menus.get(name);
    if (menu == null)
    {
      menu = new JMenu(name);
      menus.put(name, menu);
    }
    return menu;
  }
}
