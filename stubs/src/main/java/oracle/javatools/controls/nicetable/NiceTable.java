// Stand-in for the host IDE: a table with a few conveniences
package oracle.javatools.controls.nicetable;

import java.awt.Dimension;

import javax.swing.JTable;

public class NiceTable extends JTable
{
  /** A few rows high in a scroll pane, not JTable's 450 x 400. */
  public NiceTable()
  {
    setPreferredScrollableViewportSize(new Dimension(300, 150));
  }

  public void setResizeColumnOnDoubleClick(boolean resize)
  {
  }

  public void setColumnSelectorAvailable(boolean available)
  {
  }

  /** Sorting by the column headers is not offered; rows stay in model order. */
  public void setSorted(boolean sorted)
  {
  }

  /** Scrolls the first selected row into view. */
  public void scrollToSelection()
  {
    int row = getSelectedRow();
    if (row >= 0)
    {
      scrollRectToVisible(getCellRect(row, 0, true));
    }
  }
}
