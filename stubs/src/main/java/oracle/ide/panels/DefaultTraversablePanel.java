// Stand-in for the host IDE: a settings page, told when it is entered and left
package oracle.ide.panels;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel
{
  private String helpID;

  /** Loads the page from the context. */
  public void onEntry(TraversableContext context)
  {
  }

  /** Saves the page into the context; a TraversalException keeps the page. */
  public void onExit(TraversableContext context) throws TraversalException
  {
  }

  public String getHelpID()
  {
    return helpID;
  }

  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }
}
