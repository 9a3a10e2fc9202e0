// The example start: does the host's part and runs one target of a build file through the add-in.
package example;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.ant.Target;

/**
 * Usage: RunAnt buildfile [target]. Loads the add-in through its manifest, opens the build file
 * in a stand-in project and prints its targets, runs the target (the default target when none is
 * given), and prints the run log and the exit code.
 */
public class RunAnt
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 1)
    {
      System.err.println("usage: RunAnt buildfile [target]");
      System.exit(2);
    }
    Ide.startup();

    File file = new File(args[0]).getAbsoluteFile();
    URL buildfile = URLFactory.newFileURL(file);
    Project project = new Project(URLFactory.newFileURL(new File(file.getParentFile(), "example.jpr")));
    Ide.setActiveProject(project);

    Context context = new Context(NodeFactory.findOrCreate(buildfile));
    context.setProject(project);
    AntContext antContext = AntManager.getAntManager().getAntContext(buildfile, project);
    if (antContext != null)
    {
      StringBuilder names = new StringBuilder();
      for (Object t : antContext.getTargets())
        names.append(names.length() == 0 ? "" : ", ").append(((Target)t).getName());
      System.out.println("Targets of " + antContext.getProjectName() + ": " + names);
    }
    String target = args.length > 1 && args[1].length() > 0 ? args[1] : null;
    int exit;
    if (target != null)
      exit = AntManager.getAntManager().runAnt(context, buildfile, target);
    else
    {
      // No target given: a run configuration without targets lets Ant run the default one.
      AntRunConfiguration config = new AntRunConfiguration();
      config.setBuildfile(buildfile);
      exit = AntManager.getAntManager().runAnt(context, config);
    }
    waitForLog();
    System.out.println("Exit code: " + exit);
    System.exit(exit);
  }

  /** The build's log arrives over a socket; the run returns when the Ant JVM ends, so wait for the rest. */
  public static void waitForLog() throws InterruptedException
  {
    for (Thread thread : Thread.getAllStackTraces().keySet())
    {
      if ("Ant Server".equals(thread.getName()))
        thread.join(10000);
    }
  }
}
