// Stand-in for the host IDE: helpers over all open nodes
package oracle.ide.model;

import java.io.IOException;
import java.util.Map;

public final class NodeUtil
{
  private NodeUtil()
  {
  }

  /** Records the file timestamp of every node. */
  public static void storeAllTimestamps(Map<Node, Long> timestamps)
  {
    for (Node node : NodeFactory.getNodes())
      timestamps.put(node, node.getTimestamp());
  }

  /**
   * Rereads each recorded node whose file changed since its timestamp was stored, and tells its
   * observers.
   */
  public static void reloadBuffers(Map<Node, Long> timestamps)
  {
    for (Map.Entry<Node, Long> entry : timestamps.entrySet())
    {
      Node node = entry.getKey();
      if (node.getTimestamp() != entry.getValue().longValue())
      {
        try
        {
          node.reload();
          node.notifyObservers(node, new UpdateMessage(UpdateMessage.OBJECT_RELOADED));
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
