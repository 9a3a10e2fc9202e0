// Stand-in for the host IDE: creates menu items and adds them to menus
package oracle.ide.controller;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class Menubar
{
  public JMenuItem createMenuItem(Action action)
  {
    return new JMenuItem(action);
  }

  /**
   * Weight is ignored here; the IDE's menubar orders items by weight.
   */
  public JMenuItem createMenuItem(Action action, float weight)
  {
    return createMenuItem(action);
  }

  public JMenu createSubMenu(String title, Integer mnemonic, float weight, float section)
  {
    JMenu menu = new JMenu(title);
    if (mnemonic != null)
    {
      menu.setMnemonic(mnemonic.intValue());
    }
    return menu;
  }

  public void add(JMenuItem item, JMenu menu, float section)
  {
    menu.add(item);
  }
}
