// Stand-in for the host IDE: message boxes (written to standard error without a display)
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class MessageDialog
{
  public static void error(Component parent, String message, String title, String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
    {
      System.err.println((title != null ? title + ": " : "") + message);
    }
    else
    {
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }
  }
}
