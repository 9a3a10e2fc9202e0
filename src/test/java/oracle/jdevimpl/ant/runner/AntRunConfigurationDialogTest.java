/*
 * Opens the Advanced... item of the Run Ant Target submenu through the workspace navigator's
 * context menu and answers its pages with scripted button presses. It checks that Finish runs a
 * build with the edited properties while the project's stored run configuration stays as it was,
 * and that Cancel starts no build at all.
 */
package oracle.jdevimpl.ant.runner;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;

import oracle.jdeveloper.ant.AntRunConfiguration;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Run with options ("Advanced..." of the Run Ant Target submenu). */
public class AntRunConfigurationDialogTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void finishRunsTheEditedCopyAndCancelRunsNothing() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='p' default='show'>\n" +
      "  <target name='show'><echo>pp=${pp} qq=${qq}</echo></target>\n" +
      "</project>\n"));
    Project project = AntTestSupport.project(dir);
    // Two properties are stored so that removing only the first one shows both in the log and in
    // the kept list.
    AntRunConfiguration.getInstance(project).addProperty("pp", "1");
    AntRunConfiguration.getInstance(project).addProperty("qq", "2");
    final Context context = AntTestSupport.context(buildfile, project);
    final ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    // One Runnable serves both runs; each run posts it to the event thread with invokeAndWait so
    // the dialog runs where Swing expects it.
    final Runnable advanced = () ->
      AntTestSupport.clickSubmenuItem(menu, context, "Run Ant Target", "Advanced...");

    // On the Properties page the first property (pp) is removed before Finish.
    final List<String> said = AntTestSupport.answerDialogs("Next", "Remove", "Finish");
    String log = AntTestSupport.logOfStartedBuild(() ->
      SwingUtilities.invokeAndWait(advanced));
    // Exactly three recorded dialog texts means each scripted answer was used once, starting on
    // the target selection page.
    assertEquals(said.toString(), 3, said.size());
    assertTrue(said.toString(), said.get(0).contains("Select the targets to run."));
    // With pp removed Ant leaves ${pp} unexpanded, while qq=2 still arrives from the stored
    // configuration.
    assertTrue(log, log.contains("[echo] pp=${pp} qq=2"));
    AntRunConfiguration kept = AntRunConfiguration.getInstance(project);
    // The stored configuration still lists both names and has no build file, so the dialog edited
    // a copy.
    assertEquals(Arrays.asList("pp", "qq"), kept.getPropertyNames());
    assertNull(kept.getBuildfile());

    AntTestSupport.answerDialogs("Cancel");
    // A null log means no build was started after Cancel.
    assertNull(AntTestSupport.logOfStartedBuild(() ->
      SwingUtilities.invokeAndWait(advanced)));
  }
}
