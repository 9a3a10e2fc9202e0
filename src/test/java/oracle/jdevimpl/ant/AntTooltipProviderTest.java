/*
 * Opens a buildfile in the code editor and checks the tooltip shown over property references. A
 * defined property shows its value, with nested references expanded. An unknown property, an
 * escaped $$ reference and text outside any reference show none.
 */
package oracle.jdevimpl.ant;

import java.io.File;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.NodeFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AntTooltipProviderTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void hoveringPropertyReferenceShowsItsValue() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    AntTestSupport.project(dir);
    String text =
      "<project name='main'>\n" +
      "  <property name='src.dir' value='source'/>\n" +
      "  <property name='out.dir' value='${src.dir}/out'/>\n" +
      "  <target name='t'><echo>${src.dir}${out.dir} ${unknown} $${src.dir}</echo></target>\n" +
      "</project>\n";
    File buildfile = AntTestSupport.write(dir, "build.xml", text);
    CodeEditor editor = (CodeEditor)EditorUtil.openExplicitDefaultEditorInFrame(
      NodeFactory.findOrCreate(AntTestSupport.url(buildfile)));

    // indexOf finds the first ${src.dir}, the one inside out.dir's value attribute, and +3 places
    // the offset on the name past the "${".
    assertEquals("source", editor.getToolTipText(null, text.indexOf("${src.dir}") + 3));
    // out.dir's value refers to src.dir, so the tooltip must show the expanded source/out, not the
    // raw ${src.dir}/out.
    assertEquals("source/out", editor.getToolTipText(null, text.indexOf("${out.dir}") + 3));
    assertNull(editor.getToolTipText(null, text.indexOf("${unknown}") + 3));
    // +4 rather than +3 skips the extra escaping $, so the offset is inside the name just as for
    // the other references.
    assertNull(editor.getToolTipText(null, text.indexOf("$${src.dir}") + 4));
    assertNull(editor.getToolTipText(null, text.indexOf("name='t'")));
  }
}
