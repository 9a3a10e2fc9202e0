// Stand-in for the host IDE: a run process that compiles, picks a starter and runs it
package oracle.jdeveloper.runner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.ide.runner.Starter;

public abstract class JRunProcess extends RunProcess
{
  protected boolean lockCompiler = true;
  protected boolean logCommandString = true;
  protected boolean logStartDirectory = true;
  protected boolean logExit = true;
  /** Whether the context's node is the target when none is set. */
  protected boolean considerDefaultRunTarget = true;

  private final Map<String, Object> values = new HashMap<String, Object>();
  private volatile boolean starterCalled;

  public JRunProcess(Context context)
  {
    super(context);
  }

  /**
   * Compiles, picks the target and its starter, then starts it on a worker thread, which waits for
   * the end and calls the starter's finished(), this process's finished() and the listener.
   */
  public void start()
  {
    if (!compile())
      return;
    determineTargetAndStarter(getStarterFactorySubClass());
    new Thread("Run " + getShortLabel())
    {
      public void run()
      {
        runTarget();
      }
    }.start();
  }

  private void runTarget()
  {
    int code = -1;
    try
    {
      if (startTarget())
      {
        code = starter.waitForProcess();
        if (logExit)
          getLogPage().log("Process exited with exit code " + code + ".\n");
      }
    }
    finally
    {
      // A starter whose start() was called is always told, even when it failed to launch.
      if (starterCalled)
        starter.finished();
      finished();
      if (runProcessListener != null)
        runProcessListener.processFinished(code);
    }
  }

  protected boolean compile()
  {
    return true;
  }

  protected Class getStarterFactorySubClass()
  {
    return AbstractStarterFactory.class;
  }

  protected void determineTargetAndStarter(Class starterFactorySubClass)
  {
    if (target == null && considerDefaultRunTarget && context != null)
      target = context.getNode();
    if (target != null)
      starter = getStarterForTarget(target, starterFactorySubClass);
  }

  /**
   * Asks the factories registered with the Runner for the node's class (only those of the given
   * class) for a starter; null when none can start it, the reasons going to the log page.
   */
  protected Starter getStarterForTarget(Node node, Class starterFactorySubClass)
  {
    if (node == null)
      return null;
    List errors = new ArrayList();
    for (AbstractStarterFactory factory : Runner.getRunner().getStarterFactories(node.getClass()))
    {
      if (!(factory instanceof JStarterFactory) ||
          (starterFactorySubClass != null && !starterFactorySubClass.isInstance(factory)))
        continue;
      JStarterFactory jfactory = (JStarterFactory) factory;
      Object argument = jfactory.canStart(this, node, errors);
      if (argument != null)
        return jfactory.createStarter(this, node, argument);
    }
    logErrors(errors);
    return null;
  }

  /** Starts the starter with this process attached to its log page; false when it cannot. */
  protected boolean startTarget()
  {
    if (starter == null)
      return false;
    List errors = new ArrayList();
    if (!starter.canStart(errors))
    {
      logErrors(errors);
      return false;
    }
    RunLogPage page = getLogPage();
    page.setProcess(this);
    starterCalled = true;
    if (!starter.start())
    {
      page.setProcess(null);
      return false;
    }
    return true;
  }

  private void logErrors(List errors)
  {
    for (Object error : errors)
      getLogPage().log(error + "\n");
  }

  /** A value set with setValue, or null. */
  public Object getValue(String category, Object key, String name)
  {
    synchronized (values)
    {
      return values.get(category + "/" + key + "/" + name);
    }
  }

  public void setValue(String category, Object key, String name, Object value)
  {
    synchronized (values)
    {
      values.put(category + "/" + key + "/" + name, value);
    }
  }
}
