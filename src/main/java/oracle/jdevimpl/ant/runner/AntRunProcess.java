package oracle.jdevimpl.ant.runner;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.RunProcessListener;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.ant.AntArb;

import org.apache.tools.ant.Project;

public class AntRunProcess extends JRunProcess implements AntProcess
{

  private AntRunConfiguration runConfiguration;
  private AntListener         antListener;

  private Object              waitLock = new Object();
  private boolean             started = false;

  private String              name;

  public AntRunProcess(AntRunConfiguration runConfiguration, Context context, String name)
  {
    super(context);

    this.name = name;
    this.lockCompiler   = false;
    this.runConfiguration = runConfiguration;
    // log process details only at the debug output level
    boolean logDetails = (runConfiguration.getOutputLevel() == Project.MSG_DEBUG);
    this.logCommandString =
      this.logStartDirectory =
      this.logExit = logDetails;
    considerDefaultRunTarget = false;
  }

  public void setRunProcessListener(RunProcessListener runProcessListener) {
   this.runProcessListener = runProcessListener;
  }

  public void setAntListener(AntListener antListener)
  {
    this.antListener = antListener;
  }

  protected void determineTargetAndStarter(Class starterFactorySubClass) {
    try {
      // Any exception leaves target and starter as they were. With no starter, waitUntilFinished
      // returns -1.
      target = NodeFactory.findOrCreate(runConfiguration.getBuildfile());
      starter = getStarterForTarget(target, starterFactorySubClass);
    } catch (Exception e) {
    }
  }

  public AntListener getAntListener() {
    return antListener;
  }

  public AntRunConfiguration getAntRunConfiguration()
  {
    return runConfiguration;
  }

  /**
   * Blocks until startTarget() has run, then returns the starter's exit value, or -1 when there is
   * no starter.
   */
  public int waitUntilFinished()
    throws InterruptedException
  {
    synchronized (waitLock)
    {
      if (!started)  waitLock.wait();
    }

    return starter == null ? -1 : starter.waitForProcess();
  }

  protected boolean startTarget() {
    boolean value = super.startTarget();

    // Set even when super.startTarget() fails, so waiting threads are always released.
    synchronized (waitLock)
    {
      started = true;
      waitLock.notifyAll();
    }

    return value;
  }

  protected boolean compile()
  {
    return true;
  }

  protected Class getStarterFactorySubClass()
  {
    return AntStarterFactory.class;
  }

  /*
   * Returns a short label of this object.
   */
  public String getShortLabel()
  {
    // The name given at construction; it is also compared when deciding whether a log page can be
    // reused.
    return name;
  }

  /*
   * Returns a prefix of this run process label; here the same as the short
   * label.
   */
  public String getProcessLabelPrefix()
  {
    return getShortLabel();
  }

  public String getShortLabelWithPrefix()
  {
    return getShortLabel();
  }

  /**
   * @return the same label as the <code>getShortLabel()</code> method
   */
  public String getLongLabel()
  {
    return getShortLabel();
  }

  /*
   * Returns an icon that represents this TunableRunProcess.
   */
  public Icon getIcon()
  {
    return AntArb.getIcon(AntArb.BUILDFILE_ICON);
  }

  /*
   * Terminates the process and logs a termination message.
   */
  public void terminate() {
    super.terminate();
    getLogPage().log(AntArb.getString(AntArb.ANT_CANCELLED));
  }


  /*
   * Reuses a log page that has no live process and carries the same label.
   */
  protected boolean reuseLogPage(RunLogPage runLogPage)
  {
    boolean reuseLogPage =
            getUseLogPage()  &&
            !runLogPage.isProcessAlive() &&
            ModelUtil.areEqual(getShortLabel(), runLogPage.getName());

    if (reuseLogPage) {
        runLogPage.setDontForceOutput(true);
    }
    return reuseLogPage;
  }
}
