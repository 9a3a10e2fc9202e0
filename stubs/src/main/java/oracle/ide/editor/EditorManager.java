// Stand-in for the host IDE: opens editors on nodes and tells its listeners
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Node;

public class EditorManager
{
  private static final EditorManager INSTANCE = new EditorManager();

  private final ContextMenu contextMenu = new ContextMenu();
  private final List<EditorListener> listeners = new ArrayList<EditorListener>();
  private final List<Editor> editors = new ArrayList<Editor>();
  private final List<Object[]> layoutListeners = new ArrayList<Object[]>();

  public static EditorManager getEditorManager()
  {
    return INSTANCE;
  }

  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  public synchronized void addEditorListener(EditorListener listener)
  {
    listeners.add(listener);
  }

  /**
   * The listener hears when an editor of the class opens on a node of the class: it sets up the
   * layout the first time, and activates it every time.
   */
  public synchronized void registerPreferredLayoutListener(Class nodeClass, Class editorClass,
                                                           String name,
                                                           PreferredLayoutListener listener)
  {
    layoutListeners.add(new Object[] { nodeClass, editorClass, listener, null });
  }

  /** The open editors. */
  public synchronized List<Editor> getEditors()
  {
    return new ArrayList<Editor>(editors);
  }

  /** Opens the node in its default editor, the code editor. */
  public Editor openDefaultEditorInFrame(Node node)
  {
    if (node == null)
    {
      return null;
    }
    Context context = Context.newIdeContext(node);
    return openEditor(CodeEditor.class, context);
  }

  /**
   * Opens an editor of the class on the context's node, or returns the one already open; a new
   * editor is made by its no-arg constructor, and the listeners hear editorOpened.
   */
  public Editor openEditor(Class editorClass, Context context)
  {
    Node node = context.getNode();
    List<EditorListener> toTell;
    Editor editor;
    synchronized (this)
    {
      for (Editor open : editors)
      {
        if (open.getClass() == editorClass && open.getContext().getNode() == node)
        {
          return open;
        }
      }
      try
      {
        editor = (Editor)editorClass.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalArgumentException(e);
      }
      context.setView(editor);
      editor.setContext(context);
      editor.open();
      editors.add(editor);
      toTell = new ArrayList<EditorListener>(listeners);
    }
    activateLayouts(editor, node);
    for (EditorListener listener : toTell)
    {
      listener.editorOpened(editor);
    }
    for (EditorListener listener : toTell)
    {
      listener.editorActivated(editor);
    }
    return editor;
  }

  private void activateLayouts(Editor editor, Node node)
  {
    for (Object[] entry : layoutListeners)
    {
      if (((Class)entry[0]).isInstance(node) && ((Class)entry[1]).isInstance(editor))
      {
        PreferredLayoutListener listener = (PreferredLayoutListener)entry[2];
        if (entry[3] == null)
        {
          entry[3] = new Layout();
          listener.onInitializeLayout(new PreferredLayoutEvent(this, (Layout)entry[3]));
        }
        listener.onPreferredLayoutActivate(new PreferredLayoutEvent(this, (Layout)entry[3]));
      }
    }
  }
}
