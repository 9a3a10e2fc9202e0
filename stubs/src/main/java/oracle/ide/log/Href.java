// Stand-in for the host IDE: a link over a range of a log page's text
package oracle.ide.log;

import java.net.URL;

public abstract class Href
{
  private final String text;
  private final URL url;
  private int startOffset;
  private int endOffset;

  public Href(String text, URL url)
  {
    this.text = text;
    this.url = url;
  }

  /** Opens what the link points at. */
  public abstract void go();

  public String getText()
  {
    return text;
  }

  public URL getURL()
  {
    return url;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public void setStartOffset(int startOffset)
  {
    this.startOffset = startOffset;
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
