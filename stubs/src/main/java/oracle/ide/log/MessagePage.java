// Stand-in for the host IDE: a log page that holds links into its text
package oracle.ide.log;

import java.util.ArrayList;
import java.util.List;

public class MessagePage extends LogPage
{
  private final List<Href> hrefs = new ArrayList<Href>();

  public MessagePage()
  {
  }

  public MessagePage(String name)
  {
    super(name);
  }

  public synchronized void addHref(Href href)
  {
    hrefs.add(href);
  }

  public synchronized List<Href> getHrefs()
  {
    return new ArrayList<Href>(hrefs);
  }
}
