// Stand-in for the host IDE: starts a child JVM for a run process and pipes its output to the log
package oracle.jdeveloper.runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.ide.log.LogPage;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;

public abstract class JStarter implements Starter
{
  protected final RunProcess runProcess;
  protected final JRunProcess jrunProcess;

  private Process process;
  private final List<Thread> pumps = new ArrayList<Thread>();

  /**
   * @param argument what the factory's canStart returned
   */
  public JStarter(JRunProcess process, Object argument)
  {
    this.runProcess = process;
    this.jrunProcess = process;
  }

  public boolean canStart(List errors)
  {
    return true;
  }

  /** The command line, or null when it cannot be built. */
  public abstract String[] getStartCommand();

  public File getStartDirectory()
  {
    return null;
  }

  /** "name=value" entries for the child's whole environment, or null to inherit this one's. */
  public String[] getStartEnvironmentParams()
  {
    return null;
  }

  protected String getClassPath()
  {
    return null;
  }

  protected void addClassPathOption(List list)
  {
    String classPath = getClassPath();
    if (classPath != null)
    {
      list.add("-classpath");
      list.add(classPath);
    }
  }

  /** Nothing to add: Java 9 and later have no boot class path option. */
  protected void addBootClassPathOption(List list)
  {
  }

  protected void addJavaOptions(List list)
  {
  }

  protected void addArrayToList(List list, String[] array)
  {
    for (String entry : array)
      list.add(entry);
  }

  /**
   * Launches the command; the child's stdout and stderr go to the run log page line by line.
   */
  public boolean start()
  {
    String[] command = getStartCommand();
    LogPage log = runProcess.getLogPage();
    if (command == null)
      return false;
    File dir = getStartDirectory();
    if (jrunProcess.logCommandString)
      log.log(String.join(" ", command) + "\n");
    if (jrunProcess.logStartDirectory && dir != null)
      log.log("Working directory: " + dir + "\n");

    ProcessBuilder builder = new ProcessBuilder(command).directory(dir);
    String[] env = getStartEnvironmentParams();
    if (env != null)
    {
      Map<String, String> map = builder.environment();
      map.clear();
      for (String entry : env)
      {
        int eq = entry.indexOf('=');
        if (eq > 0)
          map.put(entry.substring(0, eq), entry.substring(eq + 1));
      }
    }
    try
    {
      synchronized (this)
      {
        process = builder.start();
      }
    }
    catch (IOException e)
    {
      log.log(e.getMessage() + "\n");
      return false;
    }
    try
    {
      process.getOutputStream().close();
    }
    catch (IOException e)
    {
    }
    pump(process.getInputStream(), log);
    pump(process.getErrorStream(), log);
    return true;
  }

  private void pump(final InputStream in, final LogPage log)
  {
    Thread thread = new Thread("Process output")
    {
      public void run()
      {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in)))
        {
          String line;
          while ((line = reader.readLine()) != null)
            log.log(line + "\n");
        }
        catch (IOException e)
        {
        }
      }
    };
    thread.setDaemon(true);
    pumps.add(thread);
    thread.start();
  }

  /** Waits until the process has ended and its output is logged; -1 when nothing ran. */
  public int waitForProcess()
  {
    Process p;
    synchronized (this)
    {
      p = process;
    }
    if (p == null)
      return -1;
    try
    {
      int code = p.waitFor();
      for (Thread pump : pumps)
        pump.join();
      return code;
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      return -1;
    }
  }

  public void finished()
  {
  }

  public synchronized void terminate()
  {
    if (process != null)
    {
      process.descendants().forEach(ProcessHandle::destroy);
      process.destroy();
    }
  }
}
