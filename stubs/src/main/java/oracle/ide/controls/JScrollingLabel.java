// Stand-in for the host IDE: a one-line label whose text can be scrolled
package oracle.ide.controls;

import javax.swing.JTextField;

public class JScrollingLabel extends JTextField
{
  public JScrollingLabel()
  {
    setEditable(false);
    setBorder(null);
    setOpaque(false);
  }
}
