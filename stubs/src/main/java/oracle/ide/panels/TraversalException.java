// Stand-in for the host IDE: refuses to leave a settings page
package oracle.ide.panels;

import java.awt.Component;

import oracle.ide.dialogs.MessageDialog;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  /** Shows the message, if there is one (a page may have shown its own already). */
  public void showMessageDialog(Component parent)
  {
    if (getMessage() != null)
    {
      MessageDialog.error(parent, getMessage(), null, null);
    }
  }
}
