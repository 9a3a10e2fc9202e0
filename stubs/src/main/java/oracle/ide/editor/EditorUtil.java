// Stand-in for the host IDE: editor helpers
package oracle.ide.editor;

import oracle.ide.model.Node;

public class EditorUtil
{
  public static Editor openExplicitDefaultEditorInFrame(Node node)
  {
    return EditorManager.getEditorManager().openDefaultEditorInFrame(node);
  }
}
