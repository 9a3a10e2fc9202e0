/*
 * Tests the context menu of the Ant explorer. Before each test, the menu is opened on a build.xml
 * that imports lib/common.xml and an optional lib/absent.xml that does not exist; after each test
 * the explorer is closed and the two AntOptions that the tests change are reset. show selects a
 * tree row, prepares the explorer manager's context menu for the window's context and returns its
 * items; submenu and texts turn the items into labels that can be compared.
 */
package oracle.jdevimpl.ant;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.NodeFactory;

import oracle.jdevimpl.ant.explorer.AntExplorer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AntControllerTest
{
  private File dir;
  private ExplorerWindow window;
  /**
   * A single context menu owned by the explorer manager; each prepareShow call fills it again for
   * the current selection.
   */
  private final ContextMenu menu = ExplorerManager.getExplorerManager().getContextMenu();

  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Before
  public void openExplorer() throws Exception
  {
    dir = AntTestSupport.newFolder();
    AntTestSupport.write(dir, "lib/common.xml", "<project name='common'>" +
      "<target name='c' description='imported'><echo>c ran</echo></target></project>");
    Context context = AntTestSupport.context(AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='main' default='b'>\n" +
      "  <import file='lib/common.xml'/>\n" +
      "  <import file='lib/absent.xml' optional='true'/>\n" +
      "  <target name='b' description='main'><echo>b ran</echo></target>\n" +
      "  <target name='a'><echo>a ran</echo></target>\n" +
      "</project>\n")), AntTestSupport.project(dir));
    window = ExplorerManager.getExplorerManager().openExplorer(context);
    // An empty task that waits until the work queued on the event thread by opening the explorer
    // has run.
    SwingUtilities.invokeAndWait(() -> { });
  }

  @After
  public void closeExplorer() throws Exception
  {
    ExplorerManager.getExplorerManager().closeExplorer();
    // The options are client settings that outlive the test, so both are set back to show imported
    // targets and all targets.
    options().setShowImportedTargets(true);
    options().setShowOnlyMainTargets(false);
  }

  @Test
  public void runTargetOfTheSelectedTarget() throws Exception
  {
    List<JMenuItem> items = show(6);
    assertEquals("[Run Target \"a\", Debug Target \"a\"]", texts(items));
    final JMenuItem run = items.get(0);
    // Clicking Run is expected to start a build whose log holds the echo output of target a.
    String log = AntTestSupport.logOfStartedBuild(() -> run.doClick());
    assertTrue(log, log.contains("[echo] a ran"));
  }

  @Test
  public void targetSubmenusFollowTheOptions() throws Exception
  {
    // Row 0 is the project node, whose submenus list every target, imported c included, followed
    // by Advanced...
    List<JMenuItem> items = show(0);
    assertEquals("[Run Ant Target, Debug Ant Target]", texts(items));
    assertEquals("[a, b, c, Advanced...]", texts(submenu(items.get(0))));
    assertEquals("[a, b, c, Advanced...]", texts(submenu(items.get(1))));

    options().setShowImportedTargets(false);
    assertEquals("[a, b, Advanced...]", texts(submenu(show(0).get(0))));
    options().setShowOnlyMainTargets(true);
    // With imported targets hidden and only main targets shown, b remains; it is the only target
    // of build.xml that has a description.
    assertEquals("[b, Advanced...]", texts(submenu(show(0).get(0))));

    // The menu is prepared again through show(0), so the submenu reflects the options as they now
    // stand.
    final JMenuItem b = submenu(show(0).get(0)).get(0);
    String log = AntTestSupport.logOfStartedBuild(() -> b.doClick());
    assertTrue(log, log.contains("[echo] b ran"));
  }

  @Test
  public void goToImportOpensTheImportedFile() throws Exception
  {
    // The import of a missing file offers no Go to Import.
    assertEquals("[Run Ant Target, Debug Ant Target]", texts(show(2)));
    List<JMenuItem> items = show(1);
    assertEquals("Go to Imported File", items.get(0).getText());
    items.get(0).doClick();
    // The last editor in the manager's list is taken to be the one that Go to Imported File
    // opened.
    Editor editor = EditorManager.getEditorManager().getEditors().get(
      EditorManager.getEditorManager().getEditors().size() - 1);
    assertSame(NodeFactory.find(AntTestSupport.url(new File(dir, "lib/common.xml"))),
               editor.getContext().getNode());
  }

  /**
   * Selects the explorer's row (0 main, 1 and 2 the imports, 3 b, 4 echo, 5 its text, 6 a) and
   * returns the context menu's items for it. */
  private List<JMenuItem> show(final int row) throws Exception
  {
    final JTree tree = ((AntExplorer)window.getExplorer()).getTree();
    SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(row));
    menu.prepareShow(window.getContext());
    return menu.getItems();
  }

  private static List<JMenuItem> submenu(JMenuItem item)
  {
    JMenu submenu = (JMenu)item;
    submenu.setSelected(true);
    List<JMenuItem> items = new ArrayList<JMenuItem>();
    for (Component component : submenu.getMenuComponents())
      items.add((JMenuItem)component);
    return items;
  }

  private static String texts(List<JMenuItem> items)
  {
    List<String> texts = new ArrayList<String>();
    for (JMenuItem item : items)
      texts.add(item.getText());
    return texts.toString();
  }

  private static AntOptions options()
  {
    // The AntOptions stored in the shared client settings, which closeExplorer resets after every
    // test.
    return (AntOptions)ClientSetting.findOrCreate("oracle.jdeveloper").getData(AntOptions.KEY_SETTINGS);
  }
}
