// Stand-in for the host IDE: names a help topic (no help content: plain).
package oracle.ide.help;

public class HelpInfo
{
  public HelpInfo(String topic)
  {
  }
}
