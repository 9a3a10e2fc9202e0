// Stand-in for the host IDE: the Save All command
package oracle.ide.cmd;

import java.io.IOException;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;

public final class SaveAllCommand
{
  private SaveAllCommand()
  {
  }

  /** Saves every modified node. */
  public static void saveAll() throws IOException
  {
    for (Node node : NodeFactory.getNodes())
      if (node.isDirty())
        node.save();
  }
}
