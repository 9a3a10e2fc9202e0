// Stand-in for the host IDE: help ids on components
package oracle.bali.ewt.help;

import javax.swing.JComponent;

public final class HelpUtils
{
  private static final String HELP_ID = "HelpID";

  private HelpUtils()
  {
  }

  public static void setHelpID(JComponent component, String helpID)
  {
    component.putClientProperty(HELP_ID, helpID);
  }
}
