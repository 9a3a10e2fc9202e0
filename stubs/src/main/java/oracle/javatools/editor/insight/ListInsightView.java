// Stand-in for the host IDE: a completion popup listing the matching items
package oracle.javatools.editor.insight;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;

public class ListInsightView implements InsightView
{
  private final JList list = new JList();
  private JWindow window;

  public ListInsightView()
  {
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setCellRenderer(new DefaultListCellRenderer()
    {
      public java.awt.Component getListCellRendererComponent(JList l, Object value, int index,
                                                             boolean selected, boolean focus)
      {
        super.getListCellRendererComponent(l, value, index, selected, focus);
        if (value instanceof ListDataItem)
        {
          setText(((ListDataItem)value).getDisplayText());
          setIcon(((ListDataItem)value).getIcon());
        }
        return this;
      }
    });
  }

  /** Lists the matching items and selects the default one; pops up when the pane is showing. */
  public void show(final BasicEditorPane editorPane, InsightData data)
  {
    ListInsightData listData = (ListInsightData)data;
    listData.getData();
    list.setListData(listData.getMatchingData());
    Object selected = listData.getDefault();
    list.setSelectedValue(selected, true);
    if (list.getSelectedIndex() < 0 && list.getModel().getSize() > 0)
    {
      list.setSelectedIndex(0);
    }
    if (!editorPane.isShowing())
    {
      return;
    }
    if (window == null)
    {
      Window owner = SwingUtilities.getWindowAncestor(editorPane);
      window = new JWindow(owner);
      window.setFocusableWindowState(false);
      window.getContentPane().add(new JScrollPane(list));
      list.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          if (e.getClickCount() == 2)
          {
            editorPane.completeInsight(getSelectedValue());
          }
        }
      });
    }
    try
    {
      Rectangle caret = editorPane.modelToView(editorPane.getCaretPosition());
      if (caret != null)
      {
        java.awt.Point at = caret.getLocation();
        SwingUtilities.convertPointToScreen(at, editorPane);
        window.setLocation(at.x, at.y + caret.height);
      }
    }
    catch (BadLocationException ble)
    {
    }
    list.setVisibleRowCount(Math.min(8, Math.max(1, list.getModel().getSize())));
    window.pack();
    window.setVisible(true);
  }

  public void hide()
  {
    if (window != null)
    {
      window.setVisible(false);
    }
  }

  public Object getSelectedValue()
  {
    return list.getSelectedValue();
  }

  /** Moves the selection by delta rows. */
  public void moveSelection(int delta)
  {
    int size = list.getModel().getSize();
    if (size > 0)
    {
      int index = Math.max(0, Math.min(size - 1, list.getSelectedIndex() + delta));
      list.setSelectedIndex(index);
      list.ensureIndexIsVisible(index);
    }
  }
}
