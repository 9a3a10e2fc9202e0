// Stand-in for the host IDE: moves items between a "from" and a "to" list picker
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Components added with the constraints "FromHeader" and "ToHeader" go above the two pickers.
 */
public class Shuttle extends JPanel
{
  public static final String FROM_HEADER = "FromHeader";
  public static final String TO_HEADER = "ToHeader";

  private ListPicker fromPicker;
  private ListPicker toPicker;

  public Shuttle()
  {
    super(new GridBagLayout());
    JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
    buttons.add(button(">", false, false));
    buttons.add(button(">>", false, true));
    buttons.add(button("<", true, false));
    buttons.add(button("<<", true, true));
    super.addImpl(buttons, constraints(1, 1, 0), -1);
  }

  private JButton button(String text, final boolean back, final boolean all)
  {
    JButton button = new JButton(text);
    button.addActionListener(e -> move(back, all));
    return button;
  }

  public void setFromPicker(ListPicker picker)
  {
    fromPicker = replace(fromPicker, picker, 0);
  }

  public void setToPicker(ListPicker picker)
  {
    toPicker = replace(toPicker, picker, 2);
  }

  private ListPicker replace(ListPicker old, ListPicker picker, int x)
  {
    if (old != null)
      remove(old);
    super.addImpl(picker, constraints(x, 1, 1), -1);
    return picker;
  }

  /** Moves the selected (or all) element objects from one picker's model to the other's. */
  public void move(boolean back, boolean all)
  {
    ListPicker from = back ? toPicker : fromPicker;
    ListPicker to = back ? fromPicker : toPicker;
    if (from != null && to != null)
      to.addItems(from.removeItems(all));
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (FROM_HEADER.equals(constraints))
      super.addImpl(comp, constraints(0, 0, 0), -1);
    else if (TO_HEADER.equals(constraints))
      super.addImpl(comp, constraints(2, 0, 0), -1);
    else
      super.addImpl(comp, constraints, index);
  }

  private static GridBagConstraints constraints(int x, int y, double weight)
  {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.weightx = weight;
    gbc.weighty = weight;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = weight > 0 ? GridBagConstraints.BOTH : GridBagConstraints.NONE;
    gbc.insets = new Insets(0, x == 1 ? 5 : 0, 0, x == 1 ? 5 : 0);
    return gbc;
  }
}
