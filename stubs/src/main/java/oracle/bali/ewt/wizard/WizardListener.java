// Stand-in for the host IDE: hears a wizard finish, cancel, change page and apply its state
package oracle.bali.ewt.wizard;

public interface WizardListener
{
  void wizardFinished(WizardEvent we);

  void wizardCanceled(WizardEvent we);

  /** The event's page has become the current page. */
  void wizardSelectionChanged(WizardEvent we);

  void wizardApplyState(WizardEvent we);
}
