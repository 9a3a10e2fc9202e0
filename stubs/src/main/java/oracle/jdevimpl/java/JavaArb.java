// Stand-in for the host IDE: the Java resource bundle (its entries, icons included, are empty here)
package oracle.jdevimpl.java;

import oracle.ide.util.ArrayResourceBundle;

public class JavaArb extends ArrayResourceBundle
{
  private static final JavaArb instance = new JavaArb();

  public static JavaArb getInstance()
  {
    return instance;
  }

  protected Object[] getContents()
  {
    return new Object[0];
  }
}
