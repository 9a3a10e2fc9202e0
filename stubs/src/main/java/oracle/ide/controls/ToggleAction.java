// Stand-in for the host IDE: an action with a checked state
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class ToggleAction extends AbstractAction
{
  public static final String STATE = "State";

  public ToggleAction()
  {
  }

  public ToggleAction(String name, Icon icon)
  {
    super(name, icon);
  }

  public boolean getState()
  {
    return Boolean.TRUE.equals(getValue(STATE));
  }

  public void setState(boolean state)
  {
    putValue(STATE, Boolean.valueOf(state));
  }
}
