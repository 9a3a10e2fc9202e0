// Stand-in for the host IDE: what a Navigable is given when its tree node is made
package oracle.ide.panels;

public class NavigableContext
{
  private final TraversableContext scope;

  public NavigableContext(TraversableContext scope)
  {
    this.scope = scope;
  }

  /** The context of the dialog the tree is made for. */
  public TraversableContext getScope()
  {
    return scope;
  }
}
