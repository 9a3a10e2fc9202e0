// Stand-in for the host IDE: array sorting
package oracle.bali.share.sort;

import java.util.Arrays;

public final class Sort
{
  private Sort()
  {
  }

  /** Sorts the first count entries, ascending or descending. */
  public static void qSort(int[] array, int count, boolean ascending)
  {
    Arrays.sort(array, 0, count);
    if (!ascending)
    {
      for (int i = 0, j = count - 1; i < j; i++, j--)
      {
        int t = array[i];
        array[i] = array[j];
        array[j] = t;
      }
    }
  }
}
