// Stand-in for the host IDE: a log page that is given links into its text
package oracle.ide.log;

public class MessagePage extends LogPage
{
  public MessagePage()
  {
  }

  public MessagePage(String name)
  {
    super(name);
  }

  /** Nothing in the stand-in shows the links, so they are not kept. */
  public void addHref(Href href)
  {
  }
}
