/*
 * Shows the value of an Ant property reference under the mouse in the code editor. editorOpened
 * registers this provider on code editors whose node is an AntNode. getToolTipText then searches a
 * window of up to 100 characters on each side of the offset, clipped to the current line, and
 * resolves the name through the Ant context for the node's URL and project. Blank or unresolved
 * values give no tooltip.
 */
package oracle.jdevimpl.ant;

import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.BadLocationException;

import oracle.ide.Context;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.model.Node;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;

/**
 * Tool tip provider that can resolve property references to their values.
 */
public class AntTooltipProvider implements CEToolTipProvider, EditorListener
{
  private boolean enabled = true;
  
  /**
   * Matches references such as ${src.dir}, capturing the whole reference in group 1 and the name
   * in group 2. The lookbehind skips escaped forms like $${x}. The lazy .+? stops at the first
   * closing brace, so ${a}${b} yields two matches.
   */
  private final Pattern pattern = Pattern.compile("(?<!\\$)(\\$\\{(.+?)\\})");
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public String getToolTipText(CodeEditor codeEditor, MouseEvent mouseEvent, int offset)
  {
    if (!enabled)
      return null;
    
    try
    {
      int line = codeEditor.getLineFromOffset(offset);
      int start = codeEditor.getLineStartOffset(line);
      int end = codeEditor.getLineEndOffset(line);

      // find the property reference that the mouse is hovering over:
      start = Math.max(start, offset - 100);
      end = Math.min(end, offset + 100);

      // Mouse position within the extracted text. For example, with the mouse at 250 and the line
      // starting at 120, start is clipped to 150, which gives 100.
      int lineOffset = offset - start;

      String text = codeEditor.getText(start, end - start);      
      Matcher matcher = pattern.matcher(text);

      String property = null;

      while (matcher.find())
      {
        // Both ends are compared inclusively, so hovering just past the closing brace still
        // counts. For example, ${x} found at 10 has end 14, and offsets 10 through 14 all select
        // it.
        if (matcher.start(1) <= lineOffset && matcher.end(1) >= lineOffset)
        {
          property = matcher.group(2);
          break;
        }
      }

      if (property != null)
      {
        Context context = codeEditor.getContext();
        Node node = context.getNode();

        // get URL for this model that may have been loaded for this node:
        URL url = node.getURL();

        // The property is resolved through AntManager by URL and project, not from the editor's
        // own model.
        AntContext ac = AntManager.getAntManager().getAntContext(url, context.getProject());

        String value = ac.getProperty(property);
        // A whitespace-only value is treated like an unresolved property, so no tooltip appears.
        if (value != null && value.trim().length() == 0)
          value = null;
        return value;
      }
      else
        return null;
    }
    catch (BadLocationException ble)
    {
      return null;  
    }
  }

  /**
   * Registration happens only when an editor opens. The same provider instance is added to each
   * Ant editor, so setEnabled switches tooltips for all of them at once.
   */
  public void editorOpened(Editor editor)
  {
    if (editor instanceof CodeEditor)
    {
      CodeEditor codeEditor = (CodeEditor) editor;

      Context context = editor.getContext();
      Node node = context.getNode();
      if (node instanceof AntNode)
        codeEditor.addCEToolTipProvider(this);
    }
  }

  public void editorClosed(Editor editor)
  {
  }

  public void editorActivated(Editor editor)
  {
  }

  public void editorDeactivated(Editor editor)
  {
  }
}
