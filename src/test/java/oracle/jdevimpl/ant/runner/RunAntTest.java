/*
 * Runs real Ant builds through AntManager and AntHook and checks the captured log text. The tests
 * cover exit codes, extra command-line arguments, the order of listener notifications, project run
 * settings, input prompts answered through dialogs, and how the hook picks a build file and
 * target. Each test writes a build file into a new folder, wraps a project around it and builds a
 * context for the file. AntTestSupport.log runs a job and returns the log text the assertions
 * search.
 */
package oracle.jdevimpl.ant.runner;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;

import oracle.jdevimpl.ant.AntHook;
import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Tests share the IDE started once in start; each one uses its own folder, project and build file.
 */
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
      "  <target name='extra'><echo>extra=${extra} ext=${sample.ext.prop}</echo></target>\n" +
      "</project>\n"));
    Project project = AntTestSupport.project(dir);
    final Context context = AntTestSupport.context(buildfile, project);
    // The anonymous jobs cannot assign captured locals, so each run stores its exit code in its
    // own slot of this array.
    final int[] exit = new int[2];
    String log = AntTestSupport.log(new AntTestSupport.Job()
    {
      public void run()
      {
        // The blocking runAnt returns the build's exit code, which is 0 for the successful echo
        // target.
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
    // The fail task makes the build end with a nonzero exit code and report BUILD FAILED with the
    // task's message.
    assertTrue(exit[1] != 0);
    assertTrue(log, log.contains("BUILD FAILED"));
    assertTrue(log, log.contains("broken on purpose"));

    // the extra arguments reach Ant's command line; the test manifest's property reaches the run
    log = AntTestSupport.log(() ->
      AntManager.getAntManager().runAnt(context, buildfile, "extra", true, "-Dextra=E1 -verbose"));
    assertTrue(log, log.contains("[echo] extra=E1 ext=from-extension"));
    assertTrue(log, log.contains("Build sequence for target(s) `extra'"));
  }

  @Test
  public void nonBlockingRunReturnsAtOnceAndTellsItsOwnAndTheAddedListeners() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    final URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project default='a'>\n" +
      "  <target name='a'><echo>slow a</echo><sleep seconds='1'/></target></project>\n"));
    final Context context = AntTestSupport.context(buildfile, AntTestSupport.project(dir));
    final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    // The latch waits for two finish events, one from the run's own listener and one from the
    // added listener.
    final CountDownLatch finished = new CountDownLatch(2);
    final AntManager manager = AntManager.getAntManager();
    AntListener added = listener("added", heard, finished);
    manager.addAntListener(added);
    // The same listener is added twice on purpose; the assertion below expects it to be told only
    // once per event.
    manager.addAntListener(added);
    String log = AntTestSupport.log(() ->
    {
      // runAntNonBlocking returns before the target's one-second sleep ends, so the own listener
      // cannot have reported finished yet.
      manager.runAntNonBlocking(context, buildfile, "a", listener("own", heard, finished));
      assertFalse(heard.toString(), heard.contains("own finished [a]"));
      // This waits up to 60 seconds for both finish events, so the log is complete before it is
      // returned.
      assertTrue(finished.await(60, TimeUnit.SECONDS));
    });
    assertTrue(log, log.contains("[echo] slow a"));
    // the run's own listener first; an added listener once however often it was added
    assertEquals(Arrays.asList("own started [a]", "added started [a]", "own finished [a]",
                               "added finished [a]"), heard);

    manager.removeAntListener(added);
    // After removal, a blocking run with no own listener adds nothing, so heard stays at the four
    // earlier entries.
    manager.runAnt(context, buildfile, "a");
    assertEquals(4, heard.size());
  }

  @Test
  public void projectRunSettingsReachTheCommandLine() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    File work = new File(dir, "work");
    work.mkdirs();
    final URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project default='show'>\n" +
      "  <property environment='env'/>\n" +
      "  <target name='show'>\n" +
      "    <echo>p1=${p1} pf=${pf} jarg=${jarg} env=${env.RUN_TEST_VAR} cwd=${user.dir}</echo>\n" +
      "    <echo level='verbose'>verbose line</echo><echo level='debug'>debug line</echo>\n" +
      "    <input message='who' addproperty='who'/><echo>who=${who}</echo>\n" +
      "  </target>\n" +
      "  <target name='bad'><fail message='bad on purpose'/></target>\n" +
      "  <target name='after'><echo>after ran</echo></target>\n" +
      "  <target name='both' depends='bad,after'/>\n" +
      "</project>\n"));
    Project project = AntTestSupport.project(dir);
    AntRunConfiguration settings = AntRunConfiguration.getInstance(project);
    // ${ide.project.dir} expands to the project folder, so p1 arrives as dir + "/x", as the later
    // echo assertion shows.
    settings.addProperty("p1", "${ide.project.dir}/x");
    settings.addPropertyFile(AntTestSupport.write(dir, "my.properties", "pf=from file\n").getPath());
    // Level 3 shows the verbose echo but not the debug one, as asserted after the show run.
    settings.setOutputLevel(3);
    settings.setKeepGoing(true);
    // The input file supplies who=Alice, so the input task is answered without a prompt.
    settings.setUseInputFile(true);
    settings.setInputFile(AntTestSupport.url(AntTestSupport.write(dir, "in.properties",
                                                                  "who=Alice\n")));
    // The Java arguments go to the child JVM, where -Djarg=J1 becomes the property jarg that the
    // build echoes.
    settings.setJavaArgs("-Djarg=J1 -Xmx64m");
    // The working directory becomes user.dir in the child JVM, which the echo prints as cwd.
    settings.setWorkingDirectory(URLFactory.newDirURL(work));
    settings.setEnvironmentVariable("RUN_TEST_VAR", "from env");
    final Context context = AntTestSupport.context(buildfile, project);
    final AntManager manager = AntManager.getAntManager();
    final int[] exit = new int[1];

    // Target both depends on bad and then after; with keep going on, after still runs, yet the
    // exit code is nonzero.
    String log = AntTestSupport.log(() -> exit[0] = manager.runAnt(context, buildfile, "both"));
    assertTrue(exit[0] != 0);
    assertTrue(log, log.contains("after ran"));  // keep going: 'after' does not depend on 'bad'
    log = AntTestSupport.log(() -> exit[0] = manager.runAnt(context, buildfile, "show"));
    assertEquals(0, exit[0]);
    assertTrue(log, log.contains("[echo] p1=" + dir.getPath() +
                                 "/x pf=from file jarg=J1 env=from env cwd=" + work.getPath()));
    assertTrue(log, log.contains("[echo] who=Alice"));
    assertTrue(log, log.contains("verbose line") && !log.contains("debug line"));
    // the run works on a copy: the project's settings keep no build file or target
    assertNull(settings.getBuildfile());
    assertTrue(settings.getTargetList().isEmpty());

    // quiet, and the first failure stops the build
    settings.setOutputLevel(0);
    // With keep going off, bad's failure stops the build before after runs, and level 0 also drops
    // the Buildfile: header.
    settings.setKeepGoing(false);
    log = AntTestSupport.log(() -> exit[0] = manager.runAnt(context, buildfile, "both"));
    assertTrue(exit[0] != 0);
    assertTrue(log, log.contains("BUILD FAILED") && !log.contains("after ran"));
    assertFalse(log, log.contains("Buildfile:"));
  }

  @Test
  public void inputPromptsAreAnsweredInTheInputDialog() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    final URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project default='ask'><target name='ask'>\n" +
      "  <input message='Your name?' addproperty='name'/><echo>name=${name}</echo>\n" +
      "  <input message='Go on?' validargs='y,n' addproperty='go'/><echo>go=${go}</echo>\n" +
      "  <input message='Sure?' validargs='No,Yes' addproperty='sure'/><echo>sure=${sure}</echo>\n" +
      "  <input message='Last?' addproperty='last'/><echo>not reached</echo>\n" +
      "</target></project>\n"));
    final Context context = AntTestSupport.context(buildfile, AntTestSupport.project(dir));
    final int[] exit = new int[1];
    // The five answers are used in order by the prompts; the Yes answer to the y,n prompt is
    // logged as y, and Cancel answers the last prompt.
    List<String> said = AntTestSupport.answerDialogs("=Bob", "OK", "Yes", "No", "Cancel");
    String log = AntTestSupport.log(() ->
      exit[0] = AntManager.getAntManager().runAnt(context, buildfile, "ask"));
    assertEquals(5, said.size());
    // Recorded texts 0 and 2 come from the first two prompts, so the name prompt accounts for the
    // first two answers.
    assertTrue(said.toString(), said.get(0).contains("Your name?") && said.get(2).contains("Go on?"));
    assertTrue(log, log.contains("[echo] name=Bob"));
    assertTrue(log, log.contains("[echo] go=y"));
    assertTrue(log, log.contains("[echo] sure=No"));  // the build's own spelling of the answer
    // a cancelled prompt fails the build
    assertTrue(exit[0] != 0);
    // The failure message names the cancelled input, and the echo after the last prompt never
    // runs.
    assertTrue(log, log.contains("Input cancelled") && !log.contains("not reached"));
  }

  @Test
  public void antHookRunsTheProjectsDefaultTargetOnItsBuildfile() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project default='a'><target name='a'/>\n" +
      "  <target name='b'><echo>b of the project</echo></target></project>\n"));
    Project project = AntTestSupport.project(dir);
    // The context carries only the project and no node, so the hook must take its build file from
    // the project's AntConfiguration.
    final Context context = new Context();
    context.setProject(project);
    AntConfiguration configuration = AntConfiguration.getAntConfiguration(project);

    // nothing runs without a project build file, nor without a project default target
    assertFalse(AntTestSupport.log(() -> AntHook.getAntHook().runAnt(context)).contains("Buildfile:"));
    configuration.setProjectBuildfile(buildfile);
    // The build file alone is not enough: its own default target a is not run while no make target
    // is set.
    assertFalse(AntTestSupport.log(() -> AntHook.getAntHook().runAnt(context)).contains("Buildfile:"));

    configuration.setMakeTarget("b");
    String log = AntTestSupport.log(() -> AntHook.getAntHook().runAnt(context));
    // "b:" is the header Ant prints when target b starts.
    assertTrue(log, log.contains("b:") && log.contains("[echo] b of the project"));
  }

  /**
   * Each listener records "<name> started <targets>" and "<name> finished <targets>" into the
   * shared list, and counts down the latch on finish.
   */
  private static AntListener listener(final String name, final List<String> heard,
                                      final CountDownLatch finished)
  {
    return new AntListener()
    {
      public void buildStarted(AntRunConfiguration configuration)
      {
        // getTargetList prints as a list, for example [a], which gives the entries compared in the
        // listener test.
        heard.add(name + " started " + configuration.getTargetList());
      }

      public void buildFinished(AntRunConfiguration configuration)
      {
        heard.add(name + " finished " + configuration.getTargetList());
        finished.countDown();
      }
    };
  }
}
