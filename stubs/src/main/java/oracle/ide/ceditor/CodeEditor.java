// Stand-in for the host IDE: the text editor of a node, a Swing pane over its text buffer
package oracle.ide.ceditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightProvider;

/**
 * Shows a node's text in a BasicEditorPane inside a scroll pane: open() takes the TextNode's
 * buffer (or a new empty one), marks the node dirty on each insert or removal, attaches the editor
 * manager's context menu, and installs only the InsightProvider plugins from the factories
 * registered so far, ignoring any other plugin objects; a tooltip comes from the first provider
 * that returns non-null.
 */
public class CodeEditor extends Editor
{
  private static final List<EditorPluginsFactory> factories =
    new ArrayList<EditorPluginsFactory>();

  private final List<CEToolTipProvider> toolTipProviders = new ArrayList<CEToolTipProvider>();
  private BasicEditorPane editorPane;
  private JScrollPane scrollPane;

  /** The factory's plugins are added to every code editor opened from now on. */
  public static synchronized void registerFactory(EditorPluginsFactory factory)
  {
    factories.add(factory);
  }

  /**
   * Shows the node's text buffer (an empty one for a node without text) and installs the
   * plugins of the registered factories.
   */
  public void open()
  {
    Node node = getContext().getNode();
    TextBuffer buffer;
    if (node instanceof TextNode)
    {
      buffer = ((TextNode)node).acquireTextBuffer();
    }
    else
    {
      buffer = new TextBuffer();
    }
    editorPane = new BasicEditorPane(new BasicDocument(buffer))
    {
      public String getToolTipText(MouseEvent e)
      {
        int offset = viewToModel2D(e.getPoint());
        return offset >= 0 ? CodeEditor.this.getToolTipText(e, offset) : null;
      }
    };
    editorPane.setToolTipText("");
    editorPane.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        markDirty();
      }

      public void removeUpdate(DocumentEvent e)
      {
        markDirty();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    scrollPane = new JScrollPane(editorPane);
    EditorManager.getEditorManager().getContextMenu().attach(editorPane, getContext());
    List<EditorPluginsFactory> all;
    synchronized (CodeEditor.class)
    {
      all = new ArrayList<EditorPluginsFactory>(factories);
    }
    for (EditorPluginsFactory factory : all)
    {
      List plugins = factory.createPlugins(getContext());
      if (plugins != null)
      {
        for (Object plugin : plugins)
        {
          if (plugin instanceof InsightProvider)
          {
            editorPane.addInsightProvider((InsightProvider)plugin);
          }
        }
      }
    }
  }

  public Component getGUI()
  {
    return scrollPane;
  }

  public BasicEditorPane getFocusedEditorPane()
  {
    return editorPane;
  }

  public int getLineFromOffset(int offset)
  {
    return editorPane.getDocument().getDefaultRootElement().getElementIndex(offset);
  }

  public int getLineStartOffset(int line)
  {
    return getLine(line).getStartOffset();
  }

  /** The offset just past the line's text, before its line break. */
  public int getLineEndOffset(int line)
  {
    return getLine(line).getEndOffset() - 1;
  }

  public String getText(int offset, int length) throws BadLocationException
  {
    return editorPane.getDocument().getText(offset, length);
  }

  public void addCEToolTipProvider(CEToolTipProvider provider)
  {
    if (!toolTipProviders.contains(provider))
    {
      toolTipProviders.add(provider);
    }
  }

  /** The first tooltip a provider gives for the offset, or null. */
  public String getToolTipText(MouseEvent mouseEvent, int offset)
  {
    for (CEToolTipProvider provider : new ArrayList<CEToolTipProvider>(toolTipProviders))
    {
      String text = provider.getToolTipText(this, mouseEvent, offset);
      if (text != null)
      {
        return text;
      }
    }
    return null;
  }

  private Element getLine(int line)
  {
    return editorPane.getDocument().getDefaultRootElement().getElement(line);
  }

  private void markDirty()
  {
    Node node = getContext().getNode();
    if (node != null)
    {
      node.markDirty(true);
    }
  }
}
