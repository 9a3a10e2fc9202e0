/*
 * Opens the Ant explorer for a buildfile, shows its panel in a frame and presses its toolbar
 * buttons through Swing, checking the labels of the rows under the project element after each
 * step. The first test covers the filter toggles and the sort menu's orders, and checks that a
 * newly opened explorer reads these choices from the IDE settings. The second checks that targets
 * without a name sort without failing. Both tests put the sort order back to source location and
 * close the explorer, since the settings object is global to the IDE and outlives each test.
 */
package oracle.jdevimpl.ant.explorer;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AntExplorerTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void toolbarFiltersAndSortsTheTree() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    Context context = AntTestSupport.context(AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='main' default='b'>\n" +
      "  <property name='zz' value='1'/>\n" +
      "  <path id='cp'/>\n" +
      "  <target name='b' description='main'><echo>hi</echo></target>\n" +
      "  <target name='a'/>\n" +
      "  <property name='aa' value='2'/>\n" +
      "</project>\n")), AntTestSupport.project(dir));
    ExplorerWindow window = ExplorerManager.getExplorerManager().openExplorer(context);
    final AntExplorer explorer = (AntExplorer)window.getExplorer();
    assertTrue(explorer.getView() instanceof AntExplorerView);
    final JFrame frame = new JFrame();
    final Component gui = window.getGUI();
    // The panel is put in a visible frame on the event thread so that the clicks and the sort
    // popup happen in a showing component tree.
    SwingUtilities.invokeAndWait(() -> { frame.add(gui); frame.pack(); frame.setVisible(true); });
    try
    {
      JTree tree = explorer.getTree();
      // Location order: rows appear as in the file, the path element labelled by its tag and the
      // default target marked "(default)".
      assertEquals("[zz, path, b (default), a, aa]", shown(tree));
      Component[] buttons = window.getToolbar().getComponents();
      // buttons: separator, sort menu, show properties, show top-level elements, main targets only
      click((AbstractButton)buttons[2]);
      assertEquals("[path, b (default), a]", shown(tree));
      // buttons[3] then also hides the path element, leaving only the two targets; the filters
      // combine.
      click((AbstractButton)buttons[3]);
      assertEquals("[b (default), a]", shown(tree));
      // Toggling 2 and 3 again restores those rows; then buttons[4] hides target a, which has no
      // description, while b, which has one, stays.
      click((AbstractButton)buttons[2]);
      click((AbstractButton)buttons[3]);
      click((AbstractButton)buttons[4]);
      assertEquals("[zz, path, b (default), aa]", shown(tree));
      // Turned back off so that the sort checks below see every row.
      click((AbstractButton)buttons[4]);

      AntExplorerOptions options =
        (AntExplorerOptions)Ide.getSettings().getData(AntExplorerOptions.KEY_SETTINGS);
      // Menu item 1 is the alphabetical order, which the shared settings object records.
      sort((AbstractButton)buttons[1], 1);
      assertEquals("[a, aa, b (default), path, zz]", shown(tree));
      assertEquals(AntExplorerOptions.SORT_ALPHABETICAL, options.getSortOrder());
      // Menu item 2 groups targets, then properties, then other elements, each group alphabetical:
      // a, b, aa, zz, path.
      sort((AbstractButton)buttons[1], 2);
      assertEquals("[a, b (default), aa, zz, path]", shown(tree));

      // The choices live in the IDE's settings: a new explorer shows the tree the same way.
      options.setShowProperties(false);
      // The frame is disposed before reopening, so the new explorer's rows come only from the
      // settings: properties hidden, with the grouped order still in effect.
      SwingUtilities.invokeAndWait(frame::dispose);
      window = ExplorerManager.getExplorerManager().openExplorer(context);
      SwingUtilities.invokeAndWait(() -> { });
      assertEquals("[a, b (default), path]", shown(((AntExplorer)window.getExplorer()).getTree()));
      // Restored here because the settings are shared with every later test.
      options.setShowProperties(true);
      options.setSortOrder(AntExplorerOptions.SORT_LOCATION);
    }
    finally
    {
      // Closing in finally keeps a failed assertion from leaving an explorer open for the next
      // test.
      ExplorerManager.getExplorerManager().closeExplorer();
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }

  @Test
  public void sortsTargetsWithoutAName() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    Context context = AntTestSupport.context(AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='main'><target name='b'/><target/><target name='a'/><target/></project>\n")),
      AntTestSupport.project(dir));
    ExplorerWindow window = ExplorerManager.getExplorerManager().openExplorer(context);
    final JFrame frame = new JFrame();
    final Component gui = window.getGUI();
    SwingUtilities.invokeAndWait(() -> { frame.add(gui); frame.pack(); frame.setVisible(true); });
    try
    {
      JTree tree = ((AntExplorer)window.getExplorer()).getTree();
      AbstractButton sortButton = (AbstractButton)window.getToolbar().getComponents()[1];
      sort(sortButton, 1);
      // Unnamed targets show as null labels and come first under both orders, ahead of a and b.
      assertEquals("[null, null, a, b]", shown(tree));
      sort(sortButton, 2);
      assertEquals("[null, null, a, b]", shown(tree));
    }
    finally
    {
      ((AntExplorerOptions)Ide.getSettings().getData(AntExplorerOptions.KEY_SETTINGS))
        .setSortOrder(AntExplorerOptions.SORT_LOCATION);
      // The sort order is reset just above, before closing, so the next test starts in location
      // order.
      ExplorerManager.getExplorerManager().closeExplorer();
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }

  private static void click(AbstractButton button) throws Exception
  {
    // The second, empty invokeAndWait lets the events posted by the click run before the caller
    // inspects the tree.
    SwingUtilities.invokeAndWait(button::doClick);
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** Opens the sort button's menu and chooses its item at index. */
  private static void sort(AbstractButton button, int index) throws Exception
  {
    click(button);
    // The popup opened by the sort button is the first element of the current menu selection path.
    JPopupMenu menu = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
    click((JMenuItem)menu.getComponent(index));
  }

  /** The labels of the tree's rows under the project element. */
  private static String shown(JTree tree)
  {
    TreeModel model = tree.getModel();
    // Child 0 of the root is taken as the project element; each label is the node's toString.
    Object project = model.getChild(model.getRoot(), 0);
    List<String> labels = new ArrayList<String>();
    for (int i = 0; i < model.getChildCount(project); i++)
      labels.add(model.getChild(project, i).toString());
    return labels.toString();
  }
}
