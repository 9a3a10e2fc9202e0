// Stand-in for the host IDE: the code editor's resources (none are kept; icons are blank)
package oracle.ide.ceditor;

import oracle.ide.util.ArrayResourceBundle;

public class CEditorArb extends ArrayResourceBundle
{
  private static final CEditorArb INSTANCE = new CEditorArb();

  public static CEditorArb getInstance()
  {
    return INSTANCE;
  }

  protected Object[] getContents()
  {
    return new Object[0];
  }
}
