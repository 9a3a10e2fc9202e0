// Stand-in for the host IDE: a wizard panel of pages with Back, Next, Finish and Cancel
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Next and Back first validate the current page (a cancelled validation keeps it), Finish is
 * offered on the last page only and validates the current page too; each page that becomes current
 * is announced with wizardSelectionChanged.
 */
public class BaseWizard extends JPanel
{
  private final List<WizardPage> pages = new ArrayList<WizardPage>();
  private final List<WizardListener> listeners = new CopyOnWriteArrayList<WizardListener>();
  private final CardLayout cards = new CardLayout();
  private final JPanel pagePanel = new JPanel(cards);
  private final JLabel titleLabel = new JLabel();
  private final JButton backButton = new JButton("< Back");
  private final JButton nextButton = new JButton("Next >");
  private final JButton finishButton = new JButton("Finish");
  private final JButton cancelButton = new JButton("Cancel");
  private int selected = -1;

  public BaseWizard()
  {
    super(new BorderLayout());
    titleLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    add(titleLabel, BorderLayout.NORTH);
    add(pagePanel, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(backButton);
    buttons.add(nextButton);
    buttons.add(finishButton);
    buttons.add(cancelButton);
    add(buttons, BorderLayout.SOUTH);
    backButton.addActionListener(e -> back());
    nextButton.addActionListener(e -> next());
    finishButton.addActionListener(e -> finish());
    cancelButton.addActionListener(e -> cancel());
    updateButtons();
  }

  public void addPage(WizardPage page)
  {
    page.wizard = this;
    pages.add(page);
    pagePanel.add(page.getComponent(), String.valueOf(pages.size() - 1));
    updateButtons();
  }

  public WizardPage getSelectedPage()
  {
    return selected >= 0 ? pages.get(selected) : null;
  }

  public void addWizardListener(WizardListener listener)
  {
    listeners.add(listener);
  }

  /** Makes the first page current; WizardDialog calls it before showing the wizard. */
  public void start()
  {
    if (!pages.isEmpty())
      select(0);
  }

  public void next()
  {
    if (selected + 1 < pages.size() && leave())
      select(selected + 1);
  }

  public void back()
  {
    if (selected > 0 && leave())
      select(selected - 1);
  }

  public void finish()
  {
    if (!isFinishEnabled() || !leave())
      return;
    fire(WizardEvent.WIZARD_APPLY_STATE);
    fire(WizardEvent.WIZARD_FINISHED);
  }

  public void cancel()
  {
    fire(WizardEvent.WIZARD_CANCELED);
  }

  /** Whether Finish may be pressed on the current page. */
  protected boolean isFinishEnabled()
  {
    WizardPage page = getSelectedPage();
    return page != null && page.canAdvance() && selected == pages.size() - 1;
  }

  private boolean leave()
  {
    WizardPage page = getSelectedPage();
    return page == null || page.validatePage(this);
  }

  private void select(int index)
  {
    selected = index;
    WizardPage page = pages.get(index);
    cards.show(pagePanel, String.valueOf(index));
    titleLabel.setText(page.getTitle());
    updateButtons();
    fire(WizardEvent.WIZARD_SELECTION_CHANGED);
    Component focus = page.getInitialFocus();
    if (focus != null)
      focus.requestFocusInWindow();
  }

  private void fire(int id)
  {
    WizardEvent event = new WizardEvent(this, getSelectedPage());
    for (WizardListener listener : listeners)
    {
      switch (id)
      {
        case WizardEvent.WIZARD_FINISHED:
          listener.wizardFinished(event);
          break;
        case WizardEvent.WIZARD_CANCELED:
          listener.wizardCanceled(event);
          break;
        case WizardEvent.WIZARD_SELECTION_CHANGED:
          listener.wizardSelectionChanged(event);
          break;
        default:
          listener.wizardApplyState(event);
          break;
      }
    }
  }

  void updateButtons()
  {
    WizardPage page = getSelectedPage();
    backButton.setEnabled(selected > 0);
    nextButton.setEnabled(page != null && page.canAdvance() && selected + 1 < pages.size());
    finishButton.setEnabled(isFinishEnabled());
  }
}
