// Stand-in for the host IDE: a link over a range of a log page's text
package oracle.ide.log;

import java.net.URL;

/** Nothing in the stand-in shows or follows the links, so their text, URL and range are not kept. */
public abstract class Href
{
  public Href(String text, URL url)
  {
  }

  /** Opens what the link points at. */
  public abstract void go();

  public void setStartOffset(int startOffset)
  {
  }

  public void setEndOffset(int endOffset)
  {
  }
}
