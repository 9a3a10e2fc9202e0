// Stand-in for the host IDE: edits a list of paths (folders and archives)
package oracle.ide.component;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.net.URLChooser;
import oracle.ide.net.URLPath;
import oracle.ide.util.ResourceUtils;

/**
 * Edits an ordered list of URLs with Add (URLs picked in a URLChooser), Remove (selected rows,
 * removed from the last back so earlier indices stay valid), Up and Down buttons; setPath replaces
 * the list, and getPath builds a new URLPath in display order.
 */
public class URLPathEditPanel extends JPanel
{
  private final JLabel label = new JLabel();
  private final DefaultListModel model = new DefaultListModel();
  private final JList list = new JList(model);

  public URLPathEditPanel()
  {
    super(new BorderLayout(5, 5));
    JButton add = new JButton("Add...");
    add.addActionListener(e ->
    {
      URLChooser chooser = new URLChooser();
      if (chooser.showOpenDialog(this, label.getText()) == 0)
      {
        for (URL url : chooser.getSelectedURLs())
        {
          model.addElement(url);
        }
      }
    });
    JButton remove = new JButton("Remove");
    remove.addActionListener(e ->
    {
      int[] rows = list.getSelectedIndices();
      for (int i = rows.length - 1; i >= 0; i--)
      {
        model.remove(rows[i]);
      }
    });
    JButton up = new JButton("Up");
    up.addActionListener(e -> move(-1));
    JButton down = new JButton("Down");
    down.addActionListener(e -> move(1));
    JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
    buttons.add(add);
    buttons.add(remove);
    buttons.add(up);
    buttons.add(down);
    JPanel east = new JPanel(new BorderLayout());
    east.add(buttons, BorderLayout.NORTH);
    label.setLabelFor(list);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
    add(east, BorderLayout.EAST);
  }

  public void setPathLabel(String text)
  {
    ResourceUtils.resLabel(label, list, text);
  }

  public void setPath(URLPath path)
  {
    model.clear();
    if (path != null)
    {
      for (URL url : path.asList())
      {
        model.addElement(url);
      }
    }
  }

  /** The entries shown, in order. */
  public URLPath getPath()
  {
    URLPath path = new URLPath();
    for (int i = 0; i < model.size(); i++)
    {
      path.add((URL)model.get(i));
    }
    return path;
  }

  public Component getInitialFocus()
  {
    return list;
  }

  private void move(int delta)
  {
    int i = list.getSelectedIndex();
    int j = i + delta;
    if (i >= 0 && j >= 0 && j < model.size())
    {
      Object o = model.remove(i);
      model.add(j, o);
      list.setSelectedIndex(j);
    }
  }
}
