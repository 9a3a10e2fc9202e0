// Stand-in for the host IDE: a combo box model that keeps its elements sorted
package oracle.ide.controls;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class SortedComboBoxModel extends DefaultComboBoxModel
{
  private final Comparator comparator = new Comparator()
  {
    public int compare(Object a, Object b)
    {
      if (a instanceof Comparable && a.getClass().isInstance(b))
      {
        return ((Comparable)a).compareTo(b);
      }
      return Collator.getInstance().compare(String.valueOf(a), String.valueOf(b));
    }
  };

  public void addElement(Object element)
  {
    int i = 0;
    while (i < getSize() && comparator.compare(getElementAt(i), element) <= 0)
    {
      i++;
    }
    insertElementAt(element, i);
  }
}
