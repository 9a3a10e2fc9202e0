// Stand-in for the host IDE: the help system (no help content: plain).
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem
{
  private static final HelpSystem INSTANCE = new HelpSystem();

  public static HelpSystem getHelpSystem()
  {
    return INSTANCE;
  }

  /** Associates a help topic with the component; the stand-in shows no help. */
  public void registerTopic(JComponent component, String topic)
  {
  }
}
