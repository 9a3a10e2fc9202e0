// Stand-in for the host IDE: log text with a style
package oracle.ide.log;

import javax.swing.text.AttributeSet;

public class StyledMessage
{
  private final AttributeSet attributes;
  private final String text;
  private int startOffset;

  public StyledMessage(AttributeSet attributes, String text)
  {
    this.attributes = attributes;
    this.text = text;
  }

  public AttributeSet getAttributes()
  {
    return attributes;
  }

  public String getText()
  {
    return text;
  }

  /** Where the text starts in the log page, set when it is logged. */
  public int getStartOffset()
  {
    return startOffset;
  }

  public void setStartOffset(int startOffset)
  {
    this.startOffset = startOffset;
  }

  public String toString()
  {
    return text;
  }
}
