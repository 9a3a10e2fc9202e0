// Stand-in for the host IDE: would remember a dialog's size under a key (sizes are not kept)
package oracle.ide.dialogs;

import java.awt.Window;

public class SizeKeeperCallback
{
  public SizeKeeperCallback(String key)
  {
  }

  public void dialogAboutToRun(Window dialog)
  {
  }
}
