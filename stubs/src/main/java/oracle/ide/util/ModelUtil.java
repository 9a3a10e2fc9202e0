// Stand-in for the host IDE: small model helpers.
package oracle.ide.util;

public class ModelUtil
{
  /** True when both are null or equal. */
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /** True for a non-null, non-empty string. */
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }
}
