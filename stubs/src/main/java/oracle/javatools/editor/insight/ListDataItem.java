// Stand-in for the host IDE: an item of a completion list
package oracle.javatools.editor.insight;

import javax.swing.Icon;

public abstract class ListDataItem
{
  /** The text the item completes to. */
  public abstract String getName();

  public String getDisplayText()
  {
    return getName();
  }

  public Icon getIcon()
  {
    return null;
  }
}
