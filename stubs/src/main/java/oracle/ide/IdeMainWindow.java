// Stand-in for the host IDE: the main window
package oracle.ide;

import javax.swing.JFrame;

public class IdeMainWindow extends JFrame
{
  public static final String ACTION_CATEGORY_TOOLS = "Tools";

  IdeMainWindow()
  {
    super("IDE");
  }
}
