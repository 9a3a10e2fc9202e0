// Stand-in for the host IDE: a modal OK/Cancel dialog around one content component
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;

  /** The property of the vetoable event fired before the dialog closes with OK. */
  public static final String DIALOG_CLOSING = "dialogClosing";

  private final List<VetoableChangeListener> vetoListeners =
    new CopyOnWriteArrayList<VetoableChangeListener>();
  private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private final JButton okButton = new JButton("OK");
  private final JButton cancelButton = new JButton("Cancel");
  private Component content;
  private Component initialFocus;
  private boolean okPressed;

  public JEWTDialog(Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    okButton.addActionListener(e -> closeWithOK());
    cancelButton.addActionListener(e -> close(false));
    if ((buttonMask & BUTTON_OK) != 0)
      buttons.add(okButton);
    if ((buttonMask & BUTTON_CANCEL) != 0)
      buttons.add(cancelButton);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(okButton);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        close(false);
      }

      public void windowOpened(WindowEvent e)
      {
        if (initialFocus != null)
          initialFocus.requestFocusInWindow();
      }
    });
  }

  /** A dialog owned by the window of parent. */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask)
  {
    Window owner = parent instanceof Window ? (Window) parent :
      parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
    return new JEWTDialog(owner, title, buttonMask);
  }

  public static boolean isDialogClosingEvent(PropertyChangeEvent e)
  {
    return DIALOG_CLOSING.equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue());
  }

  public void setContent(Component content)
  {
    if (this.content != null)
      getContentPane().remove(this.content);
    this.content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setInitialFocus(Component initialFocus)
  {
    this.initialFocus = initialFocus;
  }

  /** BUTTON_OK or BUTTON_CANCEL becomes the button Enter presses. */
  public void setDefaultButton(int button)
  {
    getRootPane().setDefaultButton(button == BUTTON_CANCEL ? cancelButton : okButton);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    vetoListeners.add(listener);
  }

  /** Shows the dialog modally; true when it was closed with OK. */
  public boolean runDialog()
  {
    okPressed = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return okPressed;
  }

  /**
   * OK closes the dialog unless a listener vetoes the closing event; after a veto every listener
   * hears the reverting event (not a closing event), and the dialog stays open.
   */
  private void closeWithOK()
  {
    PropertyChangeEvent closing =
      new PropertyChangeEvent(this, DIALOG_CLOSING, Boolean.FALSE, Boolean.TRUE);
    try
    {
      for (VetoableChangeListener listener : vetoListeners)
        listener.vetoableChange(closing);
    }
    catch (PropertyVetoException e)
    {
      PropertyChangeEvent revert =
        new PropertyChangeEvent(this, DIALOG_CLOSING, Boolean.TRUE, Boolean.FALSE);
      for (VetoableChangeListener listener : vetoListeners)
      {
        try
        {
          listener.vetoableChange(revert);
        }
        catch (PropertyVetoException ignored)
        {
        }
      }
      return;
    }
    close(true);
  }

  private void close(boolean ok)
  {
    okPressed = ok;
    setVisible(false);
  }
}
