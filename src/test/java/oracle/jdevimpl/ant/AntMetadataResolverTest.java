/*
 * Opens the Ant explorer on a build file and checks the labels of its tree. The project is shown
 * by its name, a property by its name, a fileset by its id, a target by its name, with the default
 * target marked, and a task by its element name. find locates the explorer's JTree inside its GUI,
 * and collect lists the labels in preorder.
 */
package oracle.jdevimpl.ant;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Project;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AntMetadataResolverTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void explorerNamesComeFromFavoriteAttributes() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    Project project = AntTestSupport.project(dir);
    File file = AntTestSupport.write(dir, "build.xml",
      "<project name='demo' default='build'>\n" +
      "  <property name='src' value='s'/>\n" +
      "  <fileset id='sources' dir='s'/>\n" +
      "  <target name='build'><mkdir dir='c'/></target>\n" +
      "  <target name='other'/>\n" +
      "</project>\n");
    Component gui = ExplorerManager.getExplorerManager().openExplorer(
      AntTestSupport.context(AntTestSupport.url(file), project)).getGUI();
    try
    {
      List<String> names = new ArrayList<String>();
      collect((TreeNode) find(gui).getModel().getRoot(), names);
      // The labels are compared from "demo" onward, so any nodes collected before the project node
      // do not count.
      assertEquals(Arrays.asList("demo", "src", "sources", "build (default)", "mkdir", "other"),
                   names.subList(names.indexOf("demo"), names.size()));
    }
    finally
    {
      // the explorer adds its toolbar buttons on the event thread once opened: let it, then close
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
        }
      });
      ExplorerManager.getExplorerManager().closeExplorer();
    }
  }

  /**
   * Depth-first search that returns the first JTree found in the component hierarchy, or null if
   * there is none.
   */
  private static JTree find(Component c)
  {
    if (c instanceof JTree)
      return (JTree) c;
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        if (find(child) != null)
          return find(child);
    return null;
  }

  /**
   * Preorder walk: a node's label comes before the labels of its children, and the children follow
   * in tree order.
   */
  private static void collect(TreeNode node, List<String> names)
  {
    names.add(node.toString());
    for (int i = 0; i < node.getChildCount(); i++)
      collect(node.getChildAt(i), names);
  }
}
