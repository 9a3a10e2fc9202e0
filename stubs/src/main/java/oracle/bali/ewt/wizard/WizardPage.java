// Stand-in for the host IDE: one page of a wizard around a content component
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WizardPage
{
  private final Component content;
  private final String title;
  private final List<WizardValidateListener> validateListeners =
    new CopyOnWriteArrayList<WizardValidateListener>();
  private Component initialFocus;
  private boolean canAdvance = true;
  BaseWizard wizard;

  public WizardPage(Component content, String title)
  {
    this.content = content;
    this.title = title;
  }

  public Component getContent()
  {
    return content;
  }

  /** What the wizard shows for this page. */
  protected Component getComponent()
  {
    return content;
  }

  public String getTitle()
  {
    return title;
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    validateListeners.add(listener);
  }

  public void setInitialFocus(Component initialFocus)
  {
    this.initialFocus = initialFocus;
  }

  public Component getInitialFocus()
  {
    return initialFocus;
  }

  /** Whether Next and Finish are allowed from this page. */
  public void setCanAdvance(boolean canAdvance)
  {
    this.canAdvance = canAdvance;
    if (wizard != null)
      wizard.updateButtons();
  }

  public boolean canAdvance()
  {
    return canAdvance;
  }

  /** Tells the validate listeners; false when one of them cancelled. */
  boolean validatePage(BaseWizard source)
  {
    WizardEvent event = new WizardEvent(source, this);
    for (WizardValidateListener listener : validateListeners)
    {
      listener.wizardValidatePage(event);
      if (event.isCanceled())
        return false;
    }
    return true;
  }
}
