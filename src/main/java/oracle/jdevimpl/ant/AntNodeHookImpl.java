/*
 * Answers whether an IDE node is an Ant buildfile node by checking whether it is an AntNode.
 */
package oracle.jdevimpl.ant;

import oracle.ide.model.Node;
import oracle.jdeveloper.ant.AntNode;

public class AntNodeHookImpl extends AntNodeHook
{
  public boolean isAntNodeImpl(Node n)
  {
    return n instanceof AntNode;
  }
}
