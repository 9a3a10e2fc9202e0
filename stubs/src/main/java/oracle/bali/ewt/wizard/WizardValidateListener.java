// Stand-in for the host IDE: validates a wizard page before it is left or the wizard finishes
package oracle.bali.ewt.wizard;

public interface WizardValidateListener
{
  /** Cancelling the event keeps the wizard on the page. */
  void wizardValidatePage(WizardEvent we);
}
