package oracle.jdevimpl.ant.runner;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;

import oracle.jdeveloper.ant.AntManager;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RunAntTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void runsTargetInChildJvmAndLogsIt() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    final URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='p' default='a'>\n" +
      "  <target name='a'><echo>hello from a</echo></target>\n" +
      "  <target name='bad'><fail message='broken on purpose'/></target>\n" +
      "</project>\n"));
    Project project = AntTestSupport.project(dir);
    final Context context = AntTestSupport.context(buildfile, project);
    final int[] exit = new int[2];
    String log = AntTestSupport.log(new AntTestSupport.Job()
    {
      public void run()
      {
        exit[0] = AntManager.getAntManager().runAnt(context, buildfile, "a");
      }
    });
    assertEquals(0, exit[0]);
    assertTrue(log, log.contains("[echo] hello from a"));
    assertTrue(log, log.contains("BUILD SUCCESSFUL"));

    log = AntTestSupport.log(new AntTestSupport.Job()
    {
      public void run()
      {
        exit[1] = AntManager.getAntManager().runAnt(context, buildfile, "bad");
      }
    });
    assertTrue(exit[1] != 0);
    assertTrue(log, log.contains("BUILD FAILED"));
    assertTrue(log, log.contains("broken on purpose"));
  }
}
