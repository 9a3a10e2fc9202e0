package oracle.jdevimpl.ant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/**
 * Shared set-up for the tests: the add-in loaded through its manifest as the host loads it,
 * files written into a fresh folder, a stand-in project, and the run log captured.
 */
public final class AntTestSupport
{
  private AntTestSupport()
  {
  }

  /** Loads the add-in once (AntAddin.initialize runs through the manifest). */
  public static void startIde()
  {
    Ide.startup();
  }

  public static File newFolder() throws IOException
  {
    return Files.createTempDirectory("anttest").toFile();
  }

  public static File write(File dir, String name, String text) throws IOException
  {
    File file = new File(dir, name);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  public static URL url(File file)
  {
    return URLFactory.newFileURL(file.getAbsoluteFile());
  }

  /** A new project file in dir, made the active project. */
  public static Project project(File dir)
  {
    Project project = new Project(url(new File(dir, "test.jpr")));
    Ide.setActiveProject(project);
    return project;
  }

  public static Context context(URL buildfile, Project project) throws Exception
  {
    Context context = new Context(NodeFactory.findOrCreate(buildfile));
    context.setProject(project);
    return context;
  }

  /** Runs the job and returns what the run log printed meanwhile, the socket's tail included. */
  public static String log(Job job) throws Exception
  {
    PrintStream old = System.out;
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final PrintStream tee = new PrintStream(new OutputStream()
    {
      public void write(int b)
      {
        old.write(b);
        synchronized (bytes)
        {
          bytes.write(b);
        }
      }
    }, true);
    System.setOut(tee);
    try
    {
      job.run();
      waitForLog();
    }
    finally
    {
      System.setOut(old);
    }
    synchronized (bytes)
    {
      return bytes.toString();
    }
  }

  /** The build's log arrives over a socket after the Ant JVM ends: waits for its reader. */
  public static void waitForLog() throws InterruptedException
  {
    for (Thread thread : Thread.getAllStackTraces().keySet())
    {
      if ("Ant Server".equals(thread.getName()))
        thread.join(10000);
    }
  }

  public interface Job
  {
    void run() throws Exception;
  }
}
