// Stand-in for the host IDE: a shuttle side whose items the user can move up and down
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;

public class ReorderableListPicker extends ListPicker
{
  public ReorderableListPicker(JList list)
  {
    super(list);
    JButton up = new JButton("Up");
    JButton down = new JButton("Down");
    up.addActionListener(e -> move(-1));
    down.addActionListener(e -> move(1));
    JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
    buttons.add(up);
    buttons.add(down);
    JPanel east = new JPanel(new BorderLayout());
    east.add(buttons, BorderLayout.NORTH);
    add(east, BorderLayout.EAST);
  }

  /** Moves the selected item one place up (-1) or down (1). */
  private void move(int step)
  {
    JList list = getList();
    DefaultListModel model = getModel();
    int index = list.getSelectedIndex();
    int to = index + step;
    if (index < 0 || to < 0 || to >= model.getSize())
      return;
    Object item = model.remove(index);
    model.add(to, item);
    list.setSelectedIndex(to);
  }
}
