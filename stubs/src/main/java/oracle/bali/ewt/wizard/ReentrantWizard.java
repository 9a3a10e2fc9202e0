// Stand-in for the host IDE: a wizard that can be finished from any page
package oracle.bali.ewt.wizard;

public class ReentrantWizard extends BaseWizard
{
  protected boolean isFinishEnabled()
  {
    WizardPage page = getSelectedPage();
    return page != null && page.canAdvance();
  }
}
