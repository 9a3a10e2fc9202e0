// Stand-in for the host IDE: the span of an attribute and of its value
package oracle.bali.xml.dom.buffer.locator;

public class AttributeLocator
  extends Locator
{
  private TextLocator valueLocator;
  private boolean specified;

  public AttributeLocator(int startOffset, int endOffset, TextLocator valueLocator,
                          boolean specified)
  {
    super(startOffset, endOffset);
    this.valueLocator = valueLocator;
    this.specified = specified;
  }

  /**
   * The value's span including its quotes, or null when the attribute has no value.
   */
  public TextLocator getValueLocator()
  {
    return valueLocator;
  }

  /**
   * False for an attribute that is not written in the text.
   */
  public boolean isSpecified()
  {
    return specified;
  }
}
