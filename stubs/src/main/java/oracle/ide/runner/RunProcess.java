// Stand-in for the host IDE: a run of a target node, with its starter and run log page
package oracle.ide.runner;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public abstract class RunProcess
{
  protected Context context;
  protected Node target;
  protected Starter starter;
  protected RunProcessListener runProcessListener;

  private RunLogPage logPage;

  protected RunProcess(Context context)
  {
    this.context = context;
  }

  public Context getContext()
  {
    return context;
  }

  public Project getProject()
  {
    return context != null ? context.getProject() : null;
  }

  public String getShortLabel()
  {
    return null;
  }

  public Icon getIcon()
  {
    return null;
  }

  public boolean getUseLogPage()
  {
    return true;
  }

  /** Whether an existing log page can serve this run. */
  protected boolean reuseLogPage(RunLogPage runLogPage)
  {
    return false;
  }

  /**
   * The first call takes the first existing page that reuseLogPage accepts, or opens a new page
   * named by the short label.
   */
  public synchronized RunLogPage getLogPage()
  {
    if (logPage == null)
    {
      Runner runner = Runner.getRunner();
      for (RunLogPage page : runner.getLogPages())
      {
        if (reuseLogPage(page))
        {
          logPage = page;
          break;
        }
      }
      if (logPage == null)
      {
        logPage = new RunLogPage(getShortLabel());
        runner.addLogPage(logPage);
      }
    }
    return logPage;
  }

  public void terminate()
  {
    if (starter != null)
      starter.terminate();
  }

  /** Called once the run has ended; detaches the run from its log page. */
  public void finished()
  {
    RunLogPage page = getLogPage();
    if (page.getProcess() == this)
      page.setProcess(null);
  }
}
