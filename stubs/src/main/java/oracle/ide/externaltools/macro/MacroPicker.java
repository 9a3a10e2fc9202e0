// Stand-in for the host IDE: lets the user pick a macro
package oracle.ide.externaltools.macro;

import java.awt.Component;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class MacroPicker
{
  private final List<MacroExpander> macros;

  public MacroPicker(List<MacroExpander> macros)
  {
    this.macros = macros;
  }

  /** The chosen macro, or null when cancelled. */
  public MacroExpander runDialog(Component parent)
  {
    JList list = new JList(macros.toArray());
    list.setSelectedIndex(0);
    int answer = JOptionPane.showConfirmDialog(parent, new JScrollPane(list), "Insert Macro",
                                               JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.PLAIN_MESSAGE);
    return answer == JOptionPane.OK_OPTION ? (MacroExpander)list.getSelectedValue() : null;
  }
}
