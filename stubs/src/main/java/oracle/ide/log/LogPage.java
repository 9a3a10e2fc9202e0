// Stand-in for the host IDE: a log window page; its text goes to standard output
package oracle.ide.log;

public class LogPage
{
  private final String name;
  private int length;

  public LogPage()
  {
    this(null);
  }

  public LogPage(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /** Appends the message's text; a StyledMessage learns the offset it was placed at. */
  public synchronized void log(Object message)
  {
    String s;
    if (message instanceof StyledMessage)
    {
      StyledMessage styled = (StyledMessage)message;
      styled.setStartOffset(length);
      s = styled.getText();
    }
    else
    {
      s = String.valueOf(message);
    }
    length += s.length();
    System.out.print(s);
    System.out.flush();
  }
}
