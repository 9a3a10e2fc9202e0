/*
 * Checks property-name completion in the Ant code editor. Typing ${ in element text must open no
 * insight. Typing it inside an attribute value must list more than two entries, more than the two
 * properties defined here. After "bu" the list must narrow to build.dir, and completing it must
 * insert the name after the typed ${.
 */
package oracle.jdevimpl.ant.insight;

import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.NodeFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.ListInsightData;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AntPropertyInsightProviderTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void completesPropertyNamesInAttributeValues() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    AntTestSupport.project(dir);
    File buildfile = AntTestSupport.write(dir, "build.xml",
      "<project name='main'>\n" +
      "  <property name='src.dir' value='source'/>\n" +
      "  <property name='build.dir' value='out'/>\n" +
      "  <target name='t'><echo message=\"x\">text</echo></target>\n" +
      "</project>\n");
    CodeEditor editor = (CodeEditor)EditorUtil.openExplicitDefaultEditorInFrame(
      NodeFactory.findOrCreate(AntTestSupport.url(buildfile)));
    final BasicEditorPane pane = editor.getFocusedEditorPane();

    // +1 places the offset just after the '>', inside the element's text.
    type(pane, pane.getText().indexOf(">text<") + 1, "${");
    assertNull("no completion outside an attribute value", pane.getInsightData());

    // indexOf finds the opening quote; +2 is the closing quote's position, so the text goes in
    // after x, inside the value.
    type(pane, pane.getText().indexOf("\"x\"") + 2, "${");
    ListInsightData data = (ListInsightData)pane.getInsightData();
    assertTrue(Arrays.toString(data.getData()), data.getData().length > 2);
    // Typing continues at the caret, which type left just after the ${.
    type(pane, pane.getCaretPosition(), "bu");
    final Object[] matching = ((ListInsightData)pane.getInsightData()).getMatchingData();
    assertEquals("[build.dir]", Arrays.toString(matching));
    // Completion runs on the event thread like the typing. The expected text shows "bu" replaced
    // by the full name and the closing brace added after x${.
    SwingUtilities.invokeAndWait(() -> pane.completeInsight(matching[0]));
    assertTrue(pane.getText(), pane.getText().contains("<echo message=\"x${build.dir}\">"));
  }

  /** Types the text at the offset, one character at a time, as the keyboard does. */
  private static void type(final BasicEditorPane pane, final int offset, final String text)
    throws Exception
  {
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        for (int i = 0; i < text.length(); i++)
        {
          // Each character goes into the document and the caret moves past it before charTyped, so
          // the editor reacts to a document and caret that already hold it.
          pane.getDocument().insertString(offset + i, text.substring(i, i + 1), null);
          pane.setCaretPosition(offset + i + 1);
          pane.charTyped(text.charAt(i));
        }
      }
      catch (Exception e)
      {
        // The Runnable cannot throw checked exceptions, so they are wrapped, and invokeAndWait
        // hands the failure back to the test.
        throw new IllegalStateException(e);
      }
    });
  }
}
