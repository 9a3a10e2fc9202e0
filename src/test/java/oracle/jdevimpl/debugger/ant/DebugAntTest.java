/*
 * Debugs small Ant buildfiles through the IDE's menus and checks the text log of each run. Each
 * test first calls write to put a build.xml in a fresh folder and project and set the buildfile
 * and context fields that the helpers read. It then queues breakpoints, steps, value changes or a
 * terminate on the shared JDebugger singleton. Next it starts a target from the structure
 * explorer's context menu or the "Debug Ant Target" submenu and captures the log. stops() reduces
 * the log's stop lines to reason:line pairs for exact comparison, and clear() after each test
 * removes breakpoints and queued steps so they do not carry into the next test.
 */
package oracle.jdevimpl.debugger.ant;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.Timer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.runner.SmartDataProvider;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.ant.AntTestSupport;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.debug.DebuggingProcess;
import oracle.jdevimpl.runner.debug.JDebugger;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DebugAntTest
{
  /**
   * The trailing numbers are the 1-based lines each string becomes in the written file;
   * breakpoints and expected stops refer to them, so adding or removing a line shifts every
   * expectation.
   */
  private static final String BUILD =
    "<project name='p' default='x'>\n" +              // 1
    "  <property name='greeting' value='hello'/>\n" + // 2
    "  <target name='x'>\n" +                         // 3
    "    <echo>before</echo>\n" +                     // 4
    "    <antcall target='y'/>\n" +                   // 5
    "    <echo>after ${greeting}</echo>\n" +          // 6
    "  </target>\n" +                                 // 7
    "  <target name='y'>\n" +                         // 8
    "    <echo>in y ${greeting}</echo>\n" +           // 9
    "    <echo>msg=${msg}</echo>\n" +                 // 10
    "  </target>\n" +                                 // 11
    "</project>\n";

  /**
   * One instance serves all tests, so its breakpoints and queued steps outlive a test unless
   * clear() removes them.
   */
  private static final JDebugger debugger = JDebugger.getInstance();
  private URL buildfile;
  private Context context;

  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @After
  public void clear()
  {
    // Also called in the middle of stepsIntoOverAndOut, to reset the breakpoint and steps between
    // its two runs.
    debugger.removeAllBreakpoints();
    debugger.clearSteps();
  }

  private void write(String text) throws Exception
  {
    File dir = AntTestSupport.newFolder();
    // write must run before debugTarget or debugFromSubmenu, because they use the buildfile and
    // context set here.
    buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml", text));
    Project project = AntTestSupport.project(dir);
    context = AntTestSupport.context(buildfile, project);
  }

  /** Selects the target in the structure explorer and clicks its Debug Target item; returns the log. */
  private String debugTarget(final String target) throws Exception
  {
    return AntTestSupport.log(new AntTestSupport.Job()
    {
      public void run() throws Exception
      {
        ExplorerWindow window = ExplorerManager.getExplorerManager().openExplorer(context);
        Context windowContext = window.getContext();
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(windowContext);
        NodeList targets = xmlContext.getModel().getDocument().getElementsByTagName("target");
        // Selects every target element whose name attribute equals target; when none matches, no
        // menu item below matches either and nothing is clicked.
        for (int i = 0; i < targets.getLength(); i++)
        {
          Element element = (Element)targets.item(i);
          if (target.equals(element.getAttribute("name")))
            xmlContext.getActiveView().getSelection().setSelectedNodes(new Element[] { element });
        }
        // The menu is prepared for the explorer window's context before its items are read, and an
        // item is matched only by its exact text, e.g. Debug Target "x".
        ExplorerManager.getExplorerManager().getContextMenu().prepareShow(windowContext);
        for (JMenuItem item : ExplorerManager.getExplorerManager().getContextMenu().getItems())
        {
          if (item.getText().equals("Debug Target \"" + target + "\""))
            item.doClick();
        }
        // Waiting inside the job keeps the whole run, up to its last log line, within the captured
        // log.
        waitForRun();
      }
    });
  }

  /** Clicks the target's item in the build file's "Debug Ant Target" submenu; returns the log. */
  private String debugFromSubmenu(final String target) throws Exception
  {
    return AntTestSupport.log(new AntTestSupport.Job()
    {
      public void run() throws Exception
      {
        // The submenu item is picked by its text, which is either a target name or "Advanced..."
        // in the options test.
        AntTestSupport.clickSubmenuItem(ExplorerManager.getExplorerManager().getContextMenu(), context,
                                        "Debug Ant Target", target);
        waitForRun();
      }
    });
  }

  /** Waits for the debugging run, its event processors (one per resume) and its log reader to end. */
  static void waitForRun() throws InterruptedException
  {
    // Rescans until a full pass finds no live matching thread, because a new event processor can
    // start while another is being joined. Each join is capped at 60 s, but a thread still alive
    // afterwards is joined again on the next pass, so the wait as a whole has no limit.
    for (boolean waited = true; waited; )
    {
      waited = false;
      for (Thread thread : Thread.getAllStackTraces().keySet())
      {
        String name = thread.getName();
        // Threads are recognised only by name: a name starting with "Run " or exactly "Ant Event
        // Processor".
        if (thread.isAlive() && (name.startsWith("Run ") || name.equals("Ant Event Processor")))
        {
          thread.join(60000);
          waited = true;
        }
      }
    }
    AntTestSupport.waitForLog();
  }

  @Test
  public void debugTargetStopsAtBreakpointShowsStackAndProperties() throws Exception
  {
    write(BUILD);
    debugger.addBreakpoint(buildfile, 9);
    debugger.queueSetValue("msg", "changed");
    debugger.queueStep(JDebugger.RESUME);
    String log = debugTarget("x");
    // Turns the URL's path into the platform's file path form, which is how the log prints
    // locations.
    String path = new File(buildfile.getPath()).getPath();
    assertTrue(log, log.contains("Debugger stopped (breakpoint) in thread main at y (" + path + ":9)"));
    // Frames from top to bottom: the echo at 9, target y at 8, the antcall at 5 in x, and target x
    // at 3.
    assertTrue(log, log.contains("frame y (" + path + ":9)\n  frame y (" + path + ":8)\n" +
                                 "  frame x (" + path + ":5)\n  frame x (" + path + ":3)"));
    assertTrue(log, log.contains("source " + buildfile));
    assertTrue(log, log.contains("variable greeting = hello"));
    assertTrue(log, log.contains("variable ant.project.name = p"));
    assertTrue(log, log.contains("msg=changed"));
    assertTrue(log, log.contains("after hello"));
    assertTrue(log, log.contains("BUILD SUCCESSFUL"));
  }

  /** The stops in the log, each as reason:line of the top frame. */
  private static String stops(String log)
  {
    StringBuilder stops = new StringBuilder();
    // The greedy .* takes the last colon before the closing parenthesis, so a drive letter in a
    // path does not cut it. For example, "Debugger stopped (step) in thread main at y
    // (/d/build.xml:9)" gives step:9.
    Matcher m = Pattern.compile("Debugger stopped \\((\\w+)\\) in thread \\S+ at \\S* \\(.*:(\\d+)\\)").matcher(log);
    while (m.find())
      stops.append(stops.length() > 0 ? " " : "").append(m.group(1)).append(':').append(m.group(2));
    return stops.toString();
  }

  @Test
  public void stepsIntoOverAndOut() throws Exception
  {
    write(BUILD);
    debugger.addBreakpoint(buildfile, 4);
    debugger.queueStep(JDebugger.STEP_INTO);  // to the <antcall>
    debugger.queueStep(JDebugger.STEP_INTO);  // to the top-level <property> the <antcall> runs again
    debugger.queueStep(JDebugger.STEP_INTO);  // to target y
    debugger.queueStep(JDebugger.STEP_INTO);  // to its first task
    debugger.queueStep(JDebugger.STEP_OVER);  // to the next task in y
    debugger.queueStep(JDebugger.STEP_OUT);   // past the <antcall> to the last task of x
    String log = debugTarget("x");
    assertEquals("breakpoint:4 step:5 step:2 step:8 step:9 step:10 step:6", stops(log));
    String path = new File(buildfile.getPath()).getPath();
    assertTrue(log, log.contains("at y (" + path + ":9)\n  frame y (" + path + ":9)\n  frame y (" + path +
                                 ":8)\n  frame x (" + path + ":5)\n  frame x (" + path + ":3)\n"));
    assertTrue(log, log.contains("BUILD SUCCESSFUL"));

    clear();
    debugger.addBreakpoint(buildfile, 5);
    debugger.queueStep(JDebugger.STEP_OVER);  // over the whole <antcall>
    log = debugTarget("x");
    assertEquals("breakpoint:5 step:6", stops(log));
  }

  @Test
  public void pauseStopsRunningBuildAndTerminateEndsIt() throws Exception
  {
    StringBuilder sleeps = new StringBuilder();
    // Thirty sleeps of 200 ms make about 6 s of work, long enough for the helper thread's pause to
    // arrive while the build is still running.
    for (int i = 0; i < 30; i++)
      sleeps.append("<sleep milliseconds='200'/>");
    write("<project name='s' default='slow'>\n<target name='slow'><echo>started</echo>" + sleeps +
          "<echo>ended</echo></target>\n</project>\n");
    // TERMINATE answers the pause stop, so "ended" never prints and the build does not succeed.
    debugger.queueStep(JDebugger.TERMINATE);
    final List<Exception> resumeWhileRunning = new ArrayList<Exception>();
    new Thread()
    {
      public void run()
      {
        try
        {
          // Polls until a debugging process exists, then waits 1 s so the build is busy in its
          // sleep tasks.
          while (debugger.getCurrentProcess() == null)
            Thread.sleep(50);
          Thread.sleep(1000);
          // a second run command while the first one runs is refused
          Field vm = DebuggingProcess.class.getDeclaredField("vm");
          vm.setAccessible(true);
          try
          {
            ((DebugVirtualMachine)vm.get(debugger.getCurrentProcess())).resume();
          }
          catch (IllegalStateException e)
          {
            resumeWhileRunning.add(e);
          }
          debugger.pause();
        }
        catch (Exception e)
        {
        }
      }
    }.start();
    String log = debugTarget("slow");
    // The helper thread swallows any other exception, so a failure there shows up as a count of 0
    // here.
    assertEquals(1, resumeWhileRunning.size());
    assertEquals("pause:2", stops(log));
    assertTrue(log, log.contains("Debugger terminates the program"));
    assertTrue(log, log.contains("started"));
    assertFalse(log, log.contains("ended"));
    assertFalse(log, log.contains("BUILD SUCCESSFUL"));
  }

  @Test
  public void conditionPassCountAndBreakpointMatching() throws Exception
  {
    write("<project name='q' default='c'>\n" +                                // 1
          "  <target name='c'>\n" +                                           // 2
          "    <antcall target='e'/>\n" +                                     // 3
          "    <antcall target='e'><param name='flag' value='1'/></antcall>\n" + // 4
          "    <antcall target='e'/>\n" +                                     // 5
          "  </target>\n" +                                                   // 6
          "  <target name='e'>\n" +                                           // 7
          "    <echo>e ${flag}</echo>\n" +                                    // 8
          "  </target>\n" +                                                   // 9
          "</project>\n");
    debugger.addBreakpoint(buildfile, 8).condition = "flag";
    debugger.addBreakpoint(buildfile, 7).passCount = 3;
    debugger.addBreakpoint(buildfile, 9);
    debugger.addBreakpoint(new URL(buildfile, "other.xml"), 8);
    JDebugger.Breakpoint logged = debugger.addBreakpoint(buildfile, 3);
    logged.stop = false;
    logged.log = true;
    String log = debugFromSubmenu("c");
    assertEquals("breakpoint:8 breakpoint:7", stops(log));
    assertTrue(log, log.contains("Debugger: breakpoint reached in thread main at c ("));
    assertTrue(log, log.contains("variable flag = 1"));
    assertTrue(log, log.contains("BUILD SUCCESSFUL"));
  }

  @Test
  public void dataTipProvidersAndSourceFinder() throws Exception
  {
    write(BUILD);
    String line = "    <echo>in y ${greeting}</echo>";
    List<String> tips = new ArrayList<String>();
    for (ToolTipExpressionProvider provider : debugger.getToolTipExpressionProviders())
    {
      if (provider.canUnderstand(context.getNode()))
        tips.add(provider.getExpression(line, line.indexOf("greeting") + 3));
    }
    assertEquals("[greeting]", tips.toString());

    List<String> expressions = new ArrayList<String>();
    TextNode node = (TextNode)context.getNode();
    // The start of that line in the file, as BUILD is written unchanged; the range covers the
    // whole line.
    int start = BUILD.indexOf(line);
    for (SmartDataProvider provider : debugger.getSmartDataProviders())
    {
      if (provider.canUnderstand(node))
        provider.getExpressions(node.acquireTextBuffer(), start, start + line.length(), expressions);
    }
    node.releaseTextBuffer();
    assertEquals("[greeting]", expressions.toString());

    String path = new File(buildfile.getPath()).getPath();
    // Maps the platform path printed in logs back to the buildfile's URL.
    assertEquals(buildfile, Source.findSourceFile(null, null, "$org.apache.tools.ant", path));
  }

  @Test
  public void debugWithOptionsRunsDialogSettings() throws Exception
  {
    write(BUILD);
    AntRunConfiguration.getInstance(context.getProject()).addProperty("msg", "from the dialog");
    debugger.addBreakpoint(buildfile, 10);
    // Every 200 ms on the event thread, scans the showing windows for a Finish button, then stops
    // itself and clicks it, so the dialog opened by "Advanced..." is finished without a user.
    final Timer timer = new Timer(200, null);
    timer.addActionListener(e -> {
      for (Window window : Window.getWindows())
      {
        if (window.isShowing())
          for (AbstractButton button : buttons(window, new ArrayList<AbstractButton>()))
            if ("Finish".equals(button.getText()))
            {
              timer.stop();
              button.doClick();
            }
      }
    });
    timer.start();
    String log = debugFromSubmenu("Advanced...");
    assertEquals("breakpoint:10", stops(log));
    assertTrue(log, log.contains("msg=from the dialog"));
    assertTrue(log, log.contains("BUILD SUCCESSFUL"));
  }

  /**
   * Depth-first walk that adds each AbstractButton of the container tree to list and returns that
   * same list.
   */
  private static List<AbstractButton> buttons(java.awt.Container container, List<AbstractButton> list)
  {
    for (java.awt.Component c : container.getComponents())
    {
      if (c instanceof AbstractButton)
        list.add((AbstractButton)c);
      if (c instanceof java.awt.Container)
        buttons((java.awt.Container)c, list);
    }
    return list;
  }
}
