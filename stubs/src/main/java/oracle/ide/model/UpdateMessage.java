// Stand-in for the host IDE: a change notice sent to the observers of a node
package oracle.ide.model;

import java.util.Collections;
import java.util.List;

public class UpdateMessage
{
  public static final int OBJECT_OPENED = 1;
  public static final int OBJECT_CLOSED = 2;
  public static final int OBJECT_RENAMED = 3;
  public static final int OBJECT_RELOADED = 4;
  public static final int CHILD_ADDED = 5;
  public static final int CHILD_REMOVED = 6;
  public static final int CHILD_RENAMED = 7;
  public static final int PROPERTY_SET = 8;
  public static final int ATTRIBUTE_CHANGED = 9;
  public static final int STRUCTURE_CHANGED = 10;

  private final int id;
  private final List objects;

  public UpdateMessage(int id)
  {
    this(id, Collections.EMPTY_LIST);
  }

  /**
   * @param objects the objects the change is about (the added or removed children)
   */
  public UpdateMessage(int id, List objects)
  {
    this.id = id;
    this.objects = objects;
  }

  public int getMessageID()
  {
    return id;
  }

  public List getRemoveObjects()
  {
    return objects;
  }

  public static void fireChildAdded(Node parent, Node child)
  {
    parent.notifyObservers(parent, new UpdateMessage(CHILD_ADDED, Collections.singletonList(child)));
  }

  public static void fireChildRemoved(Node parent, Node child)
  {
    parent.notifyObservers(parent, new UpdateMessage(CHILD_REMOVED, Collections.singletonList(child)));
  }

  public static void fireStructureChanged(Node node)
  {
    node.notifyObservers(node, new UpdateMessage(STRUCTURE_CHANGED));
  }
}
