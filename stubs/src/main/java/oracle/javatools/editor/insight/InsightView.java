// Stand-in for the host IDE: the popup showing insight data
package oracle.javatools.editor.insight;

import oracle.javatools.editor.BasicEditorPane;

public interface InsightView
{
  /** Shows the data at the pane's caret, or shows it anew after an update. */
  void show(BasicEditorPane editorPane, InsightData data);

  void hide();
}
