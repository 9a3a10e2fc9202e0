// Stand-in for the host IDE: a dotted version number compared part by part.
package oracle.ide.util;

import java.util.Arrays;

public class VersionNumber implements Comparable<VersionNumber>
{
  private final String _text;
  private final int[] _parts;

  /** Parses "1.7.1"; each part counts by its leading digits ("0_292" is 0). */
  public VersionNumber(String text)
  {
    _text = text;
    String[] parts = text.trim().split("\\.");
    _parts = new int[parts.length];
    for (int i = 0; i < parts.length; i++)
    {
      int end = 0;
      while (end < parts[i].length() && Character.isDigit(parts[i].charAt(end)))
      {
        end++;
      }
      _parts[i] = end > 0 ? Integer.parseInt(parts[i].substring(0, end)) : 0;
    }
  }

  public int countParts()
  {
    return _parts.length;
  }

  public int getPart(int index)
  {
    return _parts[index];
  }

  /** True when this version is later than the other. */
  public boolean isAfter(VersionNumber other)
  {
    return compareTo(other) > 0;
  }

  /** True when this version is later than the other, or equal to it when orEqual. */
  public boolean isAfter(VersionNumber other, boolean orEqual)
  {
    int result = compareTo(other);
    return result > 0 || (orEqual && result == 0);
  }

  /** Numeric comparison part by part; a missing part counts as 0. */
  public int compareTo(VersionNumber other)
  {
    int count = Math.max(_parts.length, other._parts.length);
    for (int i = 0; i < count; i++)
    {
      int a = i < _parts.length ? _parts[i] : 0;
      int b = i < other._parts.length ? other._parts[i] : 0;
      if (a != b)
      {
        return a < b ? -1 : 1;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof VersionNumber && compareTo((VersionNumber)o) == 0;
  }

  @Override
  public int hashCode()
  {
    int length = _parts.length;
    while (length > 0 && _parts[length - 1] == 0)
    {
      length--;
    }
    return Arrays.hashCode(Arrays.copyOf(_parts, length));
  }

  @Override
  public String toString()
  {
    return _text;
  }
}
