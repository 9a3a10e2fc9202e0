// Stand-in for the host IDE: a listener of editors opening and closing
package oracle.ide.editor;

public interface EditorListener
{
  void editorOpened(Editor editor);

  void editorClosed(Editor editor);

  void editorActivated(Editor editor);

  void editorDeactivated(Editor editor);
}
