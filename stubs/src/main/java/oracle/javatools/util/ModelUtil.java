// Stand-in for the host IDE: small model helpers.
package oracle.javatools.util;

public class ModelUtil
{
  /** True when both are null or equal. */
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }
}
