// Stand-in for the host IDE: a colour chooser button
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JColorChooser;

public class CustomColorChoice extends JButton
{
  private Color selectedColor = Color.BLACK;

  public CustomColorChoice()
  {
    setPreferredSize(new Dimension(60, 22));
    setBackground(selectedColor);
    addActionListener(e ->
    {
      Color color = JColorChooser.showDialog(this, null, selectedColor);
      if (color != null)
      {
        setClosestSelectedColor(color);
      }
    });
  }

  public Color getSelectedColor()
  {
    return selectedColor;
  }

  public void setClosestSelectedColor(Color color)
  {
    selectedColor = color;
    setBackground(color);
  }
}
