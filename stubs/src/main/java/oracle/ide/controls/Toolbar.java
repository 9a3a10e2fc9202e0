// Stand-in for the host IDE: a view's toolbar
package oracle.ide.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;

public class Toolbar extends JToolBar
{
  /** A toggle button that sets the action's state and then performs it. */
  public AbstractButton addToggleButton(final IdeAction action)
  {
    final JToggleButton button = new JToggleButton((String)action.getValue(IdeAction.NAME),
                                                   action.getState());
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        action.setState(button.isSelected());
        action.performAction(Context.newIdeContext());
      }
    });
    action.addPropertyChangeListener(e -> button.setSelected(action.getState()));
    add(button);
    return button;
  }

  /** A button opening a menu of the actions as one radio group. */
  public AbstractButton addMenuButton(final IdeAction[] actions)
  {
    final JButton button = new JButton(actions.length > 0 ? (String)actions[0].getValue(IdeAction.NAME) : "");
    final JPopupMenu menu = new JPopupMenu();
    ButtonGroup group = new ButtonGroup();
    for (final IdeAction action : actions)
    {
      final JRadioButtonMenuItem item =
        new JRadioButtonMenuItem((String)action.getValue(IdeAction.NAME), action.getState());
      item.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          for (IdeAction other : actions)
          {
            other.setState(other == action);
          }
          action.performAction(Context.newIdeContext());
        }
      });
      action.addPropertyChangeListener(e -> item.setSelected(action.getState()));
      group.add(item);
      menu.add(item);
    }
    button.addActionListener(e -> menu.show(button, 0, button.getHeight()));
    add(button);
    return button;
  }
}
