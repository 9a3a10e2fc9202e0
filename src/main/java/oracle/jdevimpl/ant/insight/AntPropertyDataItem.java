package oracle.jdevimpl.ant.insight;

import javax.swing.Icon;

import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.icons.OracleIcons;

/**
 * A class describing a data item for auto completion.
 * 
 * @see AntPropertyInsightData
 */
public class AntPropertyDataItem extends ListDataItem
{
  // property for insight list item
  private String property;

  /**
   * Initialize the item with the property.
   * 
   * @param property property for the insight list item
   */
  public AntPropertyDataItem(String property)
  {
    // The name, display text and string form are all this one value, so the text inserted on
    // completion is exactly what the list shows.
    this.property = property;
  }

  /**
   * @return the display text.
   */
  public String getDisplayText()
  {
    return property;
  }

  /**
   * @return the icon for insight data item.
   */
  public Icon getIcon()
  {
    return OracleIcons.getIcon("attribute.png");
  }

  /**
   * @return the property name.
   */
  public String getName()
  {
    return property;
  }

  public String toString()
  {
    return property;
  }
}
