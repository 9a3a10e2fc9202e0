// Stand-in for the host IDE: the span of a text run or an attribute value (with its quotes)
package oracle.bali.xml.dom.buffer.locator;

public class TextLocator
  extends Locator
{
  public TextLocator(int startOffset, int endOffset)
  {
    super(startOffset, endOffset);
  }
}
