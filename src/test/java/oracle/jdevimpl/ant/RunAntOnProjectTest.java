/*
 * Drives the Build menu's Run Ant on Project action end to end, with its dialogs answered by a
 * timer, and checks how the project's Ant configuration tracks its buildfile. The first test runs
 * the action with no buildfile set: it expects an empty entry to be refused, then a build of the
 * chosen file's default target, with the choice stored so that a second run builds again. It then
 * checks that the action's drop-down follows the active project's target list. The second test
 * fires rename and child-removed messages and checks how the stored buildfile, make target and
 * target list react.
 */
package oracle.jdevimpl.ant;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

import oracle.jdeveloper.compiler.ant.AntConfiguration;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Run Ant on Project (Build menu), its drop-down, and the project build file setting. */
public class RunAntOnProjectTest
{
  /**
   * Looked up once after startup by its command id; performAction starts the run, and its
   * ActionMenuActions value holds the drop-down read by dropDown.
   */
  private static IdeAction RUN_PROJECT;

  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
    RUN_PROJECT = IdeAction.find(Ide.findOrCreateCmdID("AntController.RUN_PROJECT_ANT_CMD_ID"));
  }

  @Test
  public void asksForTheBuildfileOnceThenRunsAndListsMenuTargets() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    File file = AntTestSupport.write(dir, "build.xml",
      "<project name='p' default='show'>\n" +
      "  <target name='show'><echo>show ran</echo></target>\n" +
      "  <target name='other'/>\n" +
      "</project>\n");
    Project project = AntTestSupport.project(dir);
    // With no targets configured, the drop-down holds only the settings entry.
    assertEquals("[Manage Ant Settings...]", dropDown());

    // An empty build file is refused with a message; then one is chosen and its default target runs.
    List<String> said = AntTestSupport.answerDialogs("OK", "OK", "=" + file.getPath(), "OK");
    // The answers must be queued before the action runs. The action runs on the event thread, and
    // the timer's answers fire there too while the modal dialogs are up.
    String log = AntTestSupport.logOfStartedBuild(() ->
      SwingUtilities.invokeAndWait(() -> RUN_PROJECT.performAction(Context.newIdeContext())));
    // Four entries mean every answer was used; entry 1 is the dialog that came up after OK was
    // pressed on the empty field.
    assertEquals(said.toString(), 4, said.size());
    assertTrue(said.toString(), said.get(1).contains("You must specify a valid Ant buildfile."));
    assertTrue(log, log.contains("[echo] show ran"));
    AntConfiguration config = AntConfiguration.getAntConfiguration(project);
    assertEquals(AntTestSupport.url(file), config.getProjectBuildfile());
    // The stored make target is the buildfile's default target, show.
    assertEquals("show", config.getMakeTarget());
    log = AntTestSupport.logOfStartedBuild(() ->
      SwingUtilities.invokeAndWait(() -> RUN_PROJECT.performAction(Context.newIdeContext())));
    assertTrue(log, log.contains("[echo] show ran"));

    // The drop-down follows the menu targets of the active project.
    config.setTargetList(Arrays.asList("other", "show"));
    // The drop-down is checked only after this event, so it is expected to refresh on the
    // properties change rather than on setTargetList alone.
    project.fireProjectPropertiesChanged(AntConfiguration.DATA_KEY);
    // Targets come first in the list's order, then a null entry, then the settings action.
    assertEquals("[other, show, null, Manage Ant Settings...]", dropDown());
    // A fresh project becomes active, so its empty configuration leaves only the settings entry;
    // making the first project active again brings its targets back.
    AntTestSupport.project(AntTestSupport.newFolder());
    assertEquals("[Manage Ant Settings...]", dropDown());
    Ide.setActiveProject(project);
    assertEquals("[other, show, null, Manage Ant Settings...]", dropDown());
  }

  @Test
  public void projectBuildfileFollowsRenameAndRemoval() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    URL url = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='p' default='show'><target name='show'/></project>\n"));
    Project project = AntTestSupport.project(dir);
    AntConfiguration config = AntConfiguration.getAntConfiguration(project);
    config.setProjectBuildfile(url);
    config.setMakeTarget("show");
    config.setTargetList(Arrays.asList("show"));
    Node node = NodeFactory.findOrCreate(url);
    URL renamed = AntTestSupport.url(new File(dir, "renamed.xml"));

    // Renaming the buildfile node must move the stored URL to the new name while keeping the
    // target list.
    RenameMessage.rename(node, renamed, project);
    assertEquals(renamed, config.getProjectBuildfile());
    assertEquals(Arrays.asList("show"), config.getTargetList());
    // Removing an unrelated node leaves the buildfile alone; only removing the buildfile's own
    // node clears the buildfile, make target and target list.
    UpdateMessage.fireChildRemoved(project,
      NodeFactory.findOrCreate(AntTestSupport.url(new File(dir, "other.xml"))));
    assertEquals(renamed, config.getProjectBuildfile());
    UpdateMessage.fireChildRemoved(project, node);
    assertNull(config.getProjectBuildfile());
    assertNull(config.getMakeTarget());
    assertTrue(config.getTargetList().isEmpty());
  }

  private static String dropDown() throws Exception
  {
    // An empty invokeAndWait lets drop-down updates queued by earlier events run before the
    // actions are read.
    SwingUtilities.invokeAndWait(() -> { });
    List<Object> names = new ArrayList<Object>();
    // Null entries stay null, so they show up as "null" in the returned string.
    for (Object action : (Object[])RUN_PROJECT.getValue("ActionMenuActions"))
      names.add(action == null ? null : ((Action)action).getValue(Action.NAME));
    return names.toString();
  }
}
