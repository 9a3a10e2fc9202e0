// Stand-in for the host IDE: a span of a text buffer (start inclusive, end exclusive)
package oracle.bali.xml.dom.buffer.locator;

public class Locator
{
  private int startOffset;
  private int endOffset;

  public Locator(int startOffset, int endOffset)
  {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  public void setEndOffset(int endOffset)
  {
    this.endOffset = endOffset;
  }
}
