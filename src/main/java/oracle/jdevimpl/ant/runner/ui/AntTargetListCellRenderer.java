/*
 * Lets the superclass set colors, border and text from the value's toString, then puts the
 * formatted default-target label on a default target and the target icon on every non-null cell.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.jdevimpl.ant.AntArb;

/**
 * Renders an AntTargetListCellData as its target name, marked when it is the
 * default target, with the target icon.
 */
public class AntTargetListCellRenderer extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus)
  {
    // Called first so the selection colors and text are in place before they are changed; it
    // returns this same label.
    super.getListCellRendererComponent(list, value, index, isSelected,
                                       cellHasFocus);
    // A null value keeps the superclass's empty text and no icon.
    if (value != null)
    {
      // Any other non-null value type throws a ClassCastException here.
      AntTargetListCellData cellData= (AntTargetListCellData) value;
      if (cellData.isDefault())
        setText(AntArb.format(AntArb.DEFAULT_TARGET, cellData.getName()));
      setIcon(AntArb.getIcon(AntArb.TARGET_ICON));
    }
    return this;
  }
}
