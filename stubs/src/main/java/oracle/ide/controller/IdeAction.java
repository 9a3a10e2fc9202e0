// Stand-in for the host IDE: a command with an id, run through its controllers
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.controls.ToggleAction;
import oracle.ide.util.ArrayResourceBundle;

public class IdeAction extends ToggleAction
{
  private static final Map<Integer, IdeAction> actions = new LinkedHashMap<Integer, IdeAction>();

  private final int commandId;
  private final List<Controller> controllers = new ArrayList<Controller>();

  protected IdeAction(int commandId, String name, Icon icon)
  {
    super(name, icon);
    this.commandId = commandId;
  }

  /** Returns the action of the command id, made on the first call with the bundle's icon. */
  public static IdeAction get(int cmdId, String cmdClass, String name, String category,
                              Integer mnemonic, ResourceBundle iconBundle, Integer iconKey,
                              Object data, boolean enabled)
  {
    Icon icon = null;
    if (iconBundle instanceof ArrayResourceBundle && iconKey != null)
    {
      icon = ((ArrayResourceBundle)iconBundle).getIconImpl(iconKey.intValue());
    }
    return get(cmdId, cmdClass, name, category, mnemonic, icon, data, enabled);
  }

  public static synchronized IdeAction get(int cmdId, String cmdClass, String name,
                                           String category, Integer mnemonic, Icon icon,
                                           Object data, boolean enabled)
  {
    IdeAction action = actions.get(cmdId);
    if (action == null)
    {
      action = new IdeAction(cmdId, name, icon);
      if (mnemonic != null)
      {
        action.putValue(MNEMONIC_KEY, mnemonic);
      }
      action.putValue("Category", category);
      action.putValue("Data", data);
      action.setEnabled(enabled);
      actions.put(cmdId, action);
    }
    return action;
  }

  public static synchronized IdeAction find(int cmdId)
  {
    return actions.get(cmdId);
  }

  /** The actions whose "RadioGroupName" value is the given name, in creation order. */
  public static synchronized IdeAction[] findGroup(String groupName)
  {
    List<IdeAction> group = new ArrayList<IdeAction>();
    for (IdeAction action : actions.values())
    {
      if (groupName.equals(action.getValue("RadioGroupName")))
      {
        group.add(action);
      }
    }
    return group.toArray(new IdeAction[group.size()]);
  }

  public int getCommandId()
  {
    return commandId;
  }

  public void addController(Controller controller)
  {
    if (!controllers.contains(controller))
    {
      controllers.add(controller);
    }
  }

  /** A copy of this action with its own state, handled by the given controller only. */
  public IdeAction newLocalAction(Controller controller)
  {
    IdeAction local = new IdeAction(commandId, (String)getValue(NAME), (Icon)getValue(SMALL_ICON));
    for (Object key : getKeys())
    {
      local.putValue((String)key, getValue((String)key));
    }
    local.setEnabled(isEnabled());
    local.addController(controller);
    return local;
  }

  /**
   * Asks each controller to update the action, then to handle it while it is enabled; returns
   * true once one has handled it.
   */
  public boolean performAction(Context context)
  {
    for (Controller controller : new ArrayList<Controller>(controllers))
    {
      if (controller.update(this, context) && !isEnabled())
      {
        return false;
      }
      if (controller.handleEvent(this, context))
      {
        return true;
      }
    }
    return false;
  }

  public void actionPerformed(ActionEvent e)
  {
    performAction(Context.newIdeContext());
  }
}
