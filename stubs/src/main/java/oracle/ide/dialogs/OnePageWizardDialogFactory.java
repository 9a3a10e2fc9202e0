// Stand-in for the host IDE: makes OK/Cancel dialogs around one panel
package oracle.ide.dialogs;

import java.awt.Component;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;

public class OnePageWizardDialogFactory
{
  public static JEWTDialog createJEWTDialog(Component content, Component initialFocus, String title)
  {
    return createJEWTDialog(null, content, initialFocus, title,
                            JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
  }

  /**
   * Shows the panel in a dialog with the buttons of the mask; the listener may veto closing with
   * OK. Returns true when closed with OK.
   */
  public static boolean runDialog(Component parent, Component content, Component initialFocus,
                                  String title, int buttonMask, VetoableChangeListener listener)
  {
    JEWTDialog dialog = createJEWTDialog(parent, content, initialFocus, title, buttonMask);
    if (listener != null)
    {
      dialog.addVetoableChangeListener(listener);
    }
    return dialog.runDialog();
  }

  private static JEWTDialog createJEWTDialog(Component parent, Component content,
                                             Component initialFocus, String title, int buttonMask)
  {
    JEWTDialog dialog = JEWTDialog.createDialog(parent, title, buttonMask);
    dialog.setContent(content);
    dialog.setInitialFocus(initialFocus);
    return dialog;
  }
}
