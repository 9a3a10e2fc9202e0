// Stand-in for the host IDE: a wizard event about one page, which validation can cancel
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable
{
  public static final int WIZARD_FINISHED = 1;
  public static final int WIZARD_CANCELED = 2;
  public static final int WIZARD_SELECTION_CHANGED = 3;
  public static final int WIZARD_APPLY_STATE = 4;

  private final WizardPage page;
  private boolean canceled;

  public WizardEvent(BaseWizard source, WizardPage page)
  {
    super(source);
    this.page = page;
  }

  public WizardPage getPage()
  {
    return page;
  }

  public void cancel()
  {
    canceled = true;
  }

  public boolean isCanceled()
  {
    return canceled;
  }
}
