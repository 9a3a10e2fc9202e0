// Stand-in for the host IDE: matches completion items, sorted by name, against a typed prefix
package oracle.javatools.editor.insight;

import java.util.ArrayList;
import java.util.List;

public class SortedInsightInputFilter
{
  public static final SortedInsightInputFilter INSTANCE = new SortedInsightInputFilter();

  /** The items whose name starts with the prefix, ignoring case, in their order. */
  public ListDataItem[] getMatchingData(ListDataItem[] data, String prefix)
  {
    List<ListDataItem> matches = new ArrayList<ListDataItem>();
    if (data != null)
    {
      for (ListDataItem item : data)
      {
        if (startsWith(item.getName(), prefix))
        {
          matches.add(item);
        }
      }
    }
    return matches.toArray(new ListDataItem[matches.size()]);
  }

  /**
   * The first item whose name starts with the prefix, else the first that sorts after it, else
   * the last item; null when there are none.
   */
  public ListDataItem findClosestDataItem(ListDataItem[] data, String prefix)
  {
    if (data == null || data.length == 0)
    {
      return null;
    }
    String p = prefix != null ? prefix : "";
    for (ListDataItem item : data)
    {
      if (startsWith(item.getName(), p) || item.getName().compareToIgnoreCase(p) > 0)
      {
        return item;
      }
    }
    return data[data.length - 1];
  }

  private static boolean startsWith(String name, String prefix)
  {
    return prefix == null || name.regionMatches(true, 0, prefix, 0, prefix.length());
  }
}
