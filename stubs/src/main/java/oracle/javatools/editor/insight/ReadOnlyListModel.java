// Stand-in for the host IDE: a list model over a fixed array
package oracle.javatools.editor.insight;

import javax.swing.AbstractListModel;

public class ReadOnlyListModel extends AbstractListModel
{
  private final Object[] items;

  public ReadOnlyListModel(Object[] items)
  {
    this.items = items != null ? items : new Object[0];
  }

  public int getSize()
  {
    return items.length;
  }

  public Object getElementAt(int index)
  {
    return items[index];
  }
}
