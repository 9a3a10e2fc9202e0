// Stand-in for the host IDE: shows an exception (its trace goes to standard error)
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class ExceptionDialog
{
  public static void showExceptionDialog(Component parent, Throwable t)
  {
    t.printStackTrace();
    if (!GraphicsEnvironment.isHeadless())
    {
      JOptionPane.showMessageDialog(parent, String.valueOf(t), "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}
