/*
 * Runs a modal wizard for editing an AntRunConfiguration, one page per group of settings. Each Ant
 * page is wrapped in a wizard page, and two maps link them both ways so wizard events can reach
 * the Ant page. A page loads from the shared configuration when selected and saves back into it
 * when the wizard validates it, so edits accumulate in that one object rather than being gathered
 * at the end.
 */
package oracle.jdevimpl.ant.runner;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.SizeKeeperCallback;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.runner.ui.AntBuildfilePage;
import oracle.jdevimpl.ant.runner.ui.AntClasspathPage;
import oracle.jdevimpl.ant.runner.ui.AntJavaPage;
import oracle.jdevimpl.ant.runner.ui.AntMainPage;
import oracle.jdevimpl.ant.runner.ui.AntPropertiesPage;
import oracle.jdevimpl.ant.runner.ui.AntRunConfigurationPage;
import oracle.jdevimpl.ant.runner.ui.AntTargetPage;

public class AntRunConfigurationDialog
{
  /**
   * Edited in place by the pages, so values already saved stay in it however the dialog closes.
   */
  private AntRunConfiguration runConfiguration;
  private boolean             showBuildfile;

  private WizardPageHandler pageHandler            = new WizardPageHandler();
  /**
   * Ant page to wizard page; reversePageMap holds the inverse for resolving event pages.
   */
  private Map               pageMap                = new HashMap();
  private Map               reversePageMap         = new HashMap();
  private WizardPage        currentPage;
  /**
   * Keeps the dialog's size between runs under this key.
   */
  private final SizeKeeperCallback  callback             = new SizeKeeperCallback("ant.run.dialog");

  public AntRunConfigurationDialog(AntRunConfiguration runConfiguration)
  {
    this.runConfiguration = runConfiguration;
  }

  public AntRunConfiguration getAntRunConfiguration()
  {
    return runConfiguration;
  }

  public boolean run(Context context, Component parent, boolean showBuildfile)
  {
    // Must be set before getPages, which decides from it whether to add the buildfile page.
    this.showBuildfile = showBuildfile;

    ReentrantWizard wizard = new ReentrantWizard();
    List            pages  = getPages(context);

    addPages(wizard, pages);

    // Only the first page is loaded here; the selection listener, attached below, loads each later
    // page when it is shown.
    if (pages != null && pages.size() > 0)
    {
      AntRunConfigurationPage page = (AntRunConfigurationPage)pages.get(0);

      currentPage = (WizardPage)pageMap.get(page);
      page.loadFrom(runConfiguration);
    }

    wizard.addWizardListener(new WizardHandler());

    WizardDialog dialog =
      createWizardDialog(wizard, parent, AntArb.getString(AntArb.RUN_ANT_TITLE));

    // The dialog is disposed on every path, including an early return or exception; run returns
    // runDialog's result.
    try	{
      callback.dialogAboutToRun(dialog);

      if (!dialog.runDialog())
        return false;
    } finally {
      dialog.dispose();
    }

    return true;
  }

  protected List getPages(Context context)
  {
    ArrayList list = new ArrayList();

    // Pages run buildfile (when requested), target, properties, main, Java, classpath.
    if (showBuildfile) {
      list.add(new AntBuildfilePage());
    }
    AntTargetPage targetPage = new AntTargetPage();
    targetPage.setContext(context);
    list.add(targetPage);

    list.add(new AntPropertiesPage());
    list.add(new AntMainPage());

    AntJavaPage javaPage = new AntJavaPage();
    Project    project  = context.getProject();

    // The instanceof test also rejects a null project, which leaves the Java page without one.
    if (project instanceof Project)
    {
      javaPage.setJProject(project);
    }

    list.add(javaPage);
    list.add(new AntClasspathPage());

    list.trimToSize();
    return list;
  }

  private void addPages(BaseWizard wizard, List pages)
  {
    Iterator       pageIterator = pages.iterator();
    AntRunConfigurationPage page;

    while (pageIterator.hasNext())
    {
      page = (AntRunConfigurationPage)pageIterator.next();
      wizard.addPage(createPage(page));
    }
  }

  private WizardPage createPage(AntRunConfigurationPage page)
  {
    WizardPage wp =
      new ImageWizardPage(page, AntArb.getImage(AntArb.RUN_WIZARD_IMAGE),
                          page.getPageName());

    // All pages share one validator that saves or rejects the page's input.
    wp.addWizardValidateListener(pageHandler);
    wp.setInitialFocus(page.getInitialFocus());

    // populate the page/wizard page map
    pageMap.put(page, wp);
    reversePageMap.put(wp, page);

    // set up help, if there is help defined
    if(page.getHelpTopicID() != null) {
      HelpSystem.getHelpSystem().registerTopic((JComponent)wp.getContent(),
                                                   page.getHelpTopicID());
    }

    return wp;
  }

  private final WizardDialog createWizardDialog (BaseWizard baseWiz,
                                                 Component parent,
                                                 String    title)
  {
    WizardDialog dialog;
    // The modal dialog is owned by the nearest enclosing dialog, else the enclosing frame, else
    // the IDE main window.
    Dialog       ancestorDialog = DialogUtil.getAncestorDialog(parent);

    if (ancestorDialog != null)
    {
      dialog = new WizardDialog(baseWiz, ancestorDialog, true);
    }
    else
    {
      Frame ancestorFrame = DialogUtil.getAncestorFrame(parent);
      if(ancestorFrame != null)
      {
        dialog = new WizardDialog(baseWiz, ancestorFrame, true);
      }
      else
      {
        dialog = new WizardDialog(baseWiz, Ide.getMainWindow(), true);
      }
    }

    dialog.setWizardTitle(title);

    return dialog;
  }

  private void pageSelected(WizardPage wp)
  {
    currentPage = wp;
    // The event may carry no page. Next is enabled from isComplete, then the page reloads from the
    // configuration, picking up values other pages have saved.
    if (currentPage != null) {
      AntRunConfigurationPage page = getAntPageForWizardPage(currentPage);
      currentPage.setCanAdvance(page.isComplete());
      page.loadFrom(runConfiguration);
    }
  }

  private AntRunConfigurationPage getAntPageForWizardPage(WizardPage page)
  {
    return (AntRunConfigurationPage)reversePageMap.get(page);
  }

  /**
   * Inverse of getAntPageForWizardPage; null for a page not made by createPage.
   */
  private WizardPage getWizardPageForOptionsPage(AntRunConfigurationPage page)
  {
    return (WizardPage)pageMap.get(page);
  }

  private class WizardPageHandler implements WizardValidateListener
  {
    public void wizardValidatePage(WizardEvent we)
    {
      try
      {
        WizardPage page = we.getPage();
        if (page != null) {
          AntRunConfigurationPage antPage = getAntPageForWizardPage(page);

          // On failure the event is cancelled and nothing is saved; on success the page's values
          // go into the shared configuration.
          if (antPage.validateOptions()) {
            antPage.saveTo(runConfiguration);
          } else {
            we.cancel();
          }
        }
    	}
      catch(RuntimeException re)
      {
        // show the exception to the user instead of dropping it
        ExceptionDialog.showExceptionDialog(
          we.getPage().getContent(), re);
      }
    }
  }

  private class WizardHandler implements WizardListener
  {
    public WizardHandler()
    { }

    /**
     * Finish, cancel and apply need no work, because WizardPageHandler already saves page by page.
     */
    public void wizardFinished(WizardEvent we)
    { }

    public void wizardCanceled(WizardEvent we)
    { }

    public void wizardSelectionChanged(WizardEvent we)
    {
      pageSelected(we.getPage());
    }

    public void wizardApplyState(WizardEvent we)
    { }
  }

}
