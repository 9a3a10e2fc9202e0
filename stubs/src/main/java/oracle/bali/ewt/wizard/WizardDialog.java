// Stand-in for the host IDE: a modal dialog running a wizard
package oracle.bali.ewt.wizard;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class WizardDialog extends JDialog
{
  private final BaseWizard wizard;
  private boolean finished;

  public WizardDialog(BaseWizard wizard, Window owner, boolean modal)
  {
    super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
    this.wizard = wizard;
    setContentPane(wizard);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        wizard.cancel();
      }
    });
    wizard.addWizardListener(new WizardListener()
    {
      public void wizardFinished(WizardEvent we)
      {
        finished = true;
        setVisible(false);
      }

      public void wizardCanceled(WizardEvent we)
      {
        finished = false;
        setVisible(false);
      }

      public void wizardSelectionChanged(WizardEvent we)
      {
      }

      public void wizardApplyState(WizardEvent we)
      {
      }
    });
  }

  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  /** Shows the wizard on its first page; true only when it ends with Finish. */
  public boolean runDialog()
  {
    finished = false;
    wizard.start();
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return finished;
  }
}
