// Stand-in for the host IDE: an editor of a node, opened by EditorManager
package oracle.ide.editor;

import oracle.ide.view.View;

public abstract class Editor extends View
{
  /** Shows the context's node; called once, after the context is set. */
  public abstract void open();
}
