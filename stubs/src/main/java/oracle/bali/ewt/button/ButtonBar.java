// Stand-in for the host IDE: a row or column of equally wide buttons
package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ButtonBar extends JPanel
{
  private int orientation = SwingConstants.HORIZONTAL;

  public ButtonBar()
  {
    super(new GridBagLayout());
  }

  /** SwingConstants.HORIZONTAL or VERTICAL, set before buttons are added. */
  public void setOrientation(int orientation)
  {
    this.orientation = orientation;
  }

  public void setAlignment(int alignment)
  {
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    boolean vertical = orientation == SwingConstants.VERTICAL;
    int n = getComponentCount();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = vertical ? 0 : n;
    gbc.gridy = vertical ? n : 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTH;
    int gap = n == 0 ? 0 : 5;
    gbc.insets = vertical ? new Insets(gap, 0, 0, 0) : new Insets(0, gap, 0, 0);
    super.addImpl(comp, gbc, -1);
  }
}
