/*
 * Creates an Ant external tool through its wizard, with every dialog answered by a timer, then
 * edits the tool and runs it. Cancelling the wizard must return null and add no tool. The
 * completed wizard must store the chosen buildfile and both targets, the default one first. An
 * edit confirmed with OK must keep them, and running the tool must build b before a without a
 * failure.
 */
package oracle.jdevimpl.ant.externaltools;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.ExternalToolType;

import oracle.jdeveloper.ant.AntRunConfiguration;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AntExternalToolTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void newToolIsMadeStepByStepKeptOnFinishAndRunsItsTargets() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    File buildfile = AntTestSupport.write(dir, "tool.xml",
      "<project name='t' default='b'>\n" +
      "  <target name='a'><echo>a ran</echo></target>\n" +
      "  <target name='b'><echo>b ran</echo></target>\n" +
      "</project>\n");
    final ExternalToolManager manager = ExternalToolManager.getExternalToolManager();
    ExternalToolType type = manager.findType(AntExternalToolType.class);
    // The count taken before the wizard opens shows that cancelling it adds nothing.
    int before = manager.getTools().size();

    AntTestSupport.answerDialogs("Cancel");
    assertNull(manager.createTool(null, type));
    assertEquals(before, manager.getTools().size());

    // An empty build file is refused on its step; the Targets step then shows the file's two
    // targets, its default one selected, and ">>" selects the other one too.
    List<String> said = AntTestSupport.answerDialogs("Next", "OK", "=" + buildfile.getPath(), "Next",
                                                     ">>", "Next", "Next", "Next", "Next", "Finish");
    // createTool blocks on the wizard, so the answers are queued first. Each said entry is the
    // title followed by " | " and its texts, so element 1 is the first text after the title, the
    // step's heading.
    final AntExternalTool tool = (AntExternalTool)manager.createTool(null, type);
    StringBuilder steps = new StringBuilder();
    for (String dialog : said)
      steps.append(dialog.split(" \\| ")[1]).append(", ");
    // Buildfile appears three times: before the refusal, after it while the path is typed, and
    // when Next is pressed. Targets appears twice, before and after ">>".
    assertEquals("Buildfile, You must specify an Ant buildfile., Buildfile, Buildfile, Targets, Targets, " +
                 "Properties, Options, Process, Classpath, ", steps.toString());
    assertTrue(manager.getTools().contains(tool));
    AntRunConfiguration config = tool.getAntRunConfiguration();
    assertEquals(AntTestSupport.url(buildfile), config.getBuildfile());
    // The default b comes first, then a added by ">>"; the run below expects the same order.
    assertEquals(Arrays.asList("b", "a"), config.getTargetList());

    // Editing the tool later loads every page from it and saves them back on OK.
    AntTestSupport.answerDialogs("OK");
    assertTrue(manager.editTool(null, tool));
    config = tool.getAntRunConfiguration();
    assertEquals(AntTestSupport.url(buildfile), config.getBuildfile());
    assertEquals(Arrays.asList("b", "a"), config.getTargetList());

    final Context context = new Context();
    context.setProject(AntTestSupport.project(dir));
    // The context holds only a project; the log is captured until the started build finishes.
    String log = AntTestSupport.logOfStartedBuild(() -> manager.runTool(tool, context));
    assertTrue(log, log.indexOf("[echo] b ran") >= 0);
    // b's echo must come before a's, matching the stored target order.
    assertTrue(log, log.indexOf("[echo] b ran") < log.indexOf("[echo] a ran"));
    assertFalse(log, log.contains("BUILD FAILED"));
  }
}
