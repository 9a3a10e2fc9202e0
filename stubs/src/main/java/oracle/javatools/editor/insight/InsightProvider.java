// Stand-in for the host IDE: an editor plugin offering completion popups
package oracle.javatools.editor.insight;

import oracle.javatools.editor.BasicEditorPane;

public interface InsightProvider
{
  void install(BasicEditorPane editor);

  void deinstall(BasicEditorPane editor);

  /** Whether typing the character asks for insight. */
  boolean isInsightTriggerChar(char typedChar);

  /** The data for the caret's position, or null for no popup. */
  InsightData getInsightData(BasicEditorPane editorPane);

  /** The data after the caret moved or text was typed, or null to close the popup. */
  InsightData updateInsightData(BasicEditorPane editorPane, InsightData currentData);

  InsightView getInsightView();
}
