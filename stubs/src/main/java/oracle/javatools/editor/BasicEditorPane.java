// Stand-in for the host IDE: the text pane of an editor, with completion popups
package oracle.javatools.editor;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;

import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.javatools.editor.insight.ListInsightView;

public class BasicEditorPane extends JEditorPane
{
  private final List<InsightProvider> providers = new ArrayList<InsightProvider>();
  private InsightProvider insightProvider;
  private InsightData insightData;
  private InsightView insightView;

  public BasicEditorPane()
  {
    this(new BasicDocument());
  }

  public BasicEditorPane(BasicDocument document)
  {
    setDocument(document);
  }

  public BasicDocument getBasicDocument()
  {
    return (BasicDocument)getDocument();
  }

  /** Starts a group of edits that belong together (no undo history is kept). */
  public void beginEdit(EditDescriptor descriptor)
  {
  }

  public void endEdit()
  {
  }

  public void addInsightProvider(InsightProvider provider)
  {
    providers.add(provider);
    provider.install(this);
  }

  /** The data of the open completion popup, or null. */
  public InsightData getInsightData()
  {
    return insightData;
  }

  /**
   * Called after a character was typed at the caret: updates the open popup, or opens one for the
   * first provider that the character triggers and that has data here.
   */
  public void charTyped(char c)
  {
    if (insightData != null)
    {
      insightData = insightProvider.updateInsightData(this, insightData);
      if (insightData == null)
      {
        hideInsight();
      }
      else
      {
        insightView.show(this, insightData);
      }
      return;
    }
    for (InsightProvider provider : new ArrayList<InsightProvider>(providers))
    {
      if (provider.isInsightTriggerChar(c))
      {
        InsightData data = provider.getInsightData(this);
        if (data != null)
        {
          insightProvider = provider;
          insightData = data;
          insightView = provider.getInsightView();
          insightView.show(this, data);
          return;
        }
      }
    }
  }

  /** Completes with the item of the open list popup and closes it unless it asks to stay. */
  public void completeInsight(Object item)
  {
    if (insightData instanceof ListInsightData && item != null)
    {
      if (!((ListInsightData)insightData).complete(item))
      {
        hideInsight();
      }
    }
  }

  public void hideInsight()
  {
    if (insightView != null)
    {
      insightView.hide();
    }
    insightProvider = null;
    insightData = null;
    insightView = null;
  }

  protected void processKeyEvent(KeyEvent e)
  {
    if (e.getID() == KeyEvent.KEY_PRESSED && insightView instanceof ListInsightView)
    {
      ListInsightView view = (ListInsightView)insightView;
      switch (e.getKeyCode())
      {
        case KeyEvent.VK_UP:
          view.moveSelection(-1);
          e.consume();
          return;
        case KeyEvent.VK_DOWN:
          view.moveSelection(1);
          e.consume();
          return;
        case KeyEvent.VK_ENTER:
        case KeyEvent.VK_TAB:
          completeInsight(view.getSelectedValue());
          e.consume();
          return;
        case KeyEvent.VK_ESCAPE:
          hideInsight();
          e.consume();
          return;
        default:
      }
    }
    if (e.getID() == KeyEvent.KEY_TYPED && insightData != null
        && (e.getKeyChar() == '\n' || e.getKeyChar() == '\t'))
    {
      e.consume();
      return;
    }
    super.processKeyEvent(e);
    if (e.getID() == KeyEvent.KEY_TYPED && !Character.isISOControl(e.getKeyChar()))
    {
      charTyped(e.getKeyChar());
    }
  }
}
