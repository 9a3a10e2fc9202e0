// Stand-in for the host IDE: an ordered list of setting values (strings, booleans, ints, URLs, hashes, lists).
package oracle.javatools.data;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListStructure extends AbstractList<Object>
{
  private final List<Object> _items = new ArrayList<Object>();

  @Override
  public Object get(int index)
  {
    return _items.get(index);
  }

  @Override
  public Object set(int index, Object value)
  {
    return _items.set(index, value);
  }

  @Override
  public void add(int index, Object value)
  {
    _items.add(index, value);
  }

  @Override
  public Object remove(int index)
  {
    return _items.remove(index);
  }

  @Override
  public int size()
  {
    return _items.size();
  }

  /** Makes this list hold exactly the given items, in their order. */
  public void mirror(Collection<?> items)
  {
    List<Object> copy = new ArrayList<Object>(items);
    _items.clear();
    _items.addAll(copy);
  }

  /** Replaces the target's items with deep copies of this list's items. */
  public void copyTo(ListStructure target)
  {
    List<Object> copy = new ArrayList<Object>(_items.size());
    for (Object item : _items)
    {
      copy.add(HashStructure.copyValue(item));
    }
    target._items.clear();
    target._items.addAll(copy);
  }
}
