package oracle.jdevimpl.ant;

import oracle.ide.model.Node;

/**
 * Tells the host whether a node is an Ant buildfile node, without depending
 * on the Ant add-in. The add-in registers its implementation when it is
 * initialized.
 */
public abstract class AntNodeHook
{
  private static AntNodeHook antNodeHook;

  public static AntNodeHook getAntNodeHook()
  {
    return antNodeHook;
  }

  public static void setAntNodeHook(AntNodeHook hook)
  {
    antNodeHook = hook;
  }

  /**
   * Whether the node is an Ant buildfile node.
   */
  public abstract boolean isAntNodeImpl(Node n);
}
