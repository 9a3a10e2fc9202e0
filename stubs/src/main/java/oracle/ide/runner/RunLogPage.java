// Stand-in for the host IDE: the log page of a run, which knows whether its process is alive
package oracle.ide.runner;

import oracle.ide.log.MessagePage;

public class RunLogPage extends MessagePage
{
  private volatile RunProcess process;

  public RunLogPage(String name)
  {
    super(name);
  }

  /** Attaches the running process, or detaches it (null) when it ends. */
  public void setProcess(RunProcess process)
  {
    this.process = process;
  }

  public RunProcess getProcess()
  {
    return process;
  }

  public boolean isProcessAlive()
  {
    return process != null;
  }

  /** The stand-in's log pages never bring themselves forward, so this does nothing. */
  public void setDontForceOutput(boolean dontForceOutput)
  {
  }
}
