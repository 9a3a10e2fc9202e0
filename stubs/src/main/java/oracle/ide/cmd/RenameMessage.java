// Stand-in for the host IDE: the update message sent when a node got a new URL
package oracle.ide.cmd;

import java.net.URL;
import java.util.Collections;

import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;

public class RenameMessage extends UpdateMessage
{
  private final Node renamedNode;
  private final URL oldURL;

  public RenameMessage(int id, Node renamedNode, URL oldURL)
  {
    super(id, Collections.singletonList(renamedNode));
    this.renamedNode = renamedNode;
    this.oldURL = oldURL;
  }

  /** The URL before the rename, or null when the message is not a rename. */
  public static URL getOldURL(UpdateMessage message)
  {
    return message instanceof RenameMessage ? ((RenameMessage)message).oldURL : null;
  }

  public static Node getRenamedNode(UpdateMessage message)
  {
    return message instanceof RenameMessage ? ((RenameMessage)message).renamedNode : null;
  }

  /**
   * Gives the node its new URL (the file itself is not moved here) and tells the node's observers
   * (OBJECT_RENAMED) and those of the container (CHILD_RENAMED), e.g. its project.
   */
  public static void rename(Node node, URL newURL, Node container)
  {
    URL oldURL = node.getURL();
    node.setURL(newURL);
    node.notifyObservers(node, new RenameMessage(OBJECT_RENAMED, node, oldURL));
    if (container != null)
      container.notifyObservers(container, new RenameMessage(CHILD_RENAMED, node, oldURL));
  }
}
