// Stand-in for the host IDE: insight data shown as a list of items to complete with
package oracle.javatools.editor.insight;

import javax.swing.ListModel;

public interface ListInsightData extends InsightData
{
  /** All the items; the view calls it first. */
  Object[] getData();

  /** The items matching what has been typed so far. */
  Object[] getMatchingData();

  int getMatchingDataCount();

  /** The item selected at first, or null. */
  Object getDefault();

  /** Inserts the chosen item; returns true when the popup should stay open. */
  boolean complete(Object selectedObject);

  /** Completes as far as all matching items agree. */
  void partialComplete();

  ListModel getListModel();

  /** Forgets what was computed for the previous caret position. */
  void updateData();
}
