// Stand-in for the host IDE: picks libraries from library lists
package oracle.jdevimpl.library;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ListWrapper;

public class LibraryPanel extends JPanel
{
  private final DefaultListModel<Library> model = new DefaultListModel<Library>();
  private final JList<Library> list = new JList<Library>(model);
  private ListWrapper[] lists = new ListWrapper[0];

  public LibraryPanel()
  {
    super(new BorderLayout());
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  /** Shows the libraries of the lists that accept() takes, with selected chosen. */
  public void initPanel(ListWrapper[] lists, Library selected)
  {
    this.lists = lists;
    model.clear();
    for (ListWrapper wrapper : lists)
    {
      for (Library library : wrapper.getLibraries())
      {
        if (accept(library) && !model.contains(library))
          model.addElement(library);
      }
    }
    list.setSelectedValue(selected, true);
  }

  protected boolean accept(Library library)
  {
    return true;
  }

  /** A ListSelectionModel mode. */
  public void setSelectionMode(int mode)
  {
    list.setSelectionMode(mode);
  }

  public ListWrapper[] getLibraryLists()
  {
    return lists;
  }

  public Library[] getSelection()
  {
    List<Library> selection = list.getSelectedValuesList();
    return selection.toArray(new Library[selection.size()]);
  }

  /** Nothing is edited here, so there is nothing that can fail. */
  public boolean commitChanges()
  {
    return true;
  }
}
