// Stand-in for the host IDE: one side of a shuttle, a scrolling list whose model items move
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Works on a list whose model is a DefaultListModel. Sorted items are ordered by their natural
 * order when Comparable, else by their text.
 */
public class ListPicker extends JPanel
{
  private static final Comparator ORDER = new Comparator()
  {
    public int compare(Object a, Object b)
    {
      if (a instanceof Comparable && b instanceof Comparable)
        return ((Comparable) a).compareTo(b);
      return String.valueOf(a).compareTo(String.valueOf(b));
    }
  };

  private final JList list;
  private boolean itemsSorted;

  public ListPicker(JList list)
  {
    super(new BorderLayout());
    this.list = list;
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public JList getList()
  {
    return list;
  }

  protected DefaultListModel getModel()
  {
    return (DefaultListModel) list.getModel();
  }

  /** Turning sorting on sorts the items now; later added items go to their sorted place. */
  public void setItemsSorted(boolean itemsSorted)
  {
    this.itemsSorted = itemsSorted;
    if (itemsSorted)
    {
      DefaultListModel model = getModel();
      List items = new ArrayList(Collections.list(model.elements()));
      Collections.sort(items, ORDER);
      model.clear();
      for (Object item : items)
        model.addElement(item);
    }
  }

  /** Removes and returns the selected items (all items when all is true). */
  public List removeItems(boolean all)
  {
    DefaultListModel model = getModel();
    List items = new ArrayList();
    if (all)
    {
      items.addAll(Collections.list(model.elements()));
      model.clear();
    }
    else
    {
      int[] indices = list.getSelectedIndices();
      for (int index : indices)
        items.add(model.get(index));
      for (int i = indices.length - 1; i >= 0; i--)
        model.remove(indices[i]);
    }
    return items;
  }

  /** Adds the items, in sorted place or at the end, and selects them. */
  public void addItems(List items)
  {
    DefaultListModel model = getModel();
    for (Object item : items)
    {
      int index = model.getSize();
      if (itemsSorted)
      {
        index = 0;
        while (index < model.getSize() && ORDER.compare(model.get(index), item) <= 0)
          index++;
      }
      model.add(index, item);
    }
    list.clearSelection();
    for (Object item : items)
    {
      int index = model.indexOf(item);
      list.addSelectionInterval(index, index);
    }
  }
}
