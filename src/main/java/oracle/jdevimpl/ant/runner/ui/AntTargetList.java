package oracle.jdevimpl.ant.runner.ui;

import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;

/**
 * Displays an Ant target list.
 */
public class AntTargetList extends JList
{
  /**
   * Constructs an <code>AntTargetList</code> with an empty
   * list model and a default Ant cell renderer.
   */
  public AntTargetList()
  {
    this(new DefaultListModel());
  }

  /**
   * Constructs an <code>AntTargetList</code> with the given
   * list model and a default Ant cell renderer.
   * @param dataModel the data model for this list
   */
  public AntTargetList(ListModel dataModel)
  {
    super(dataModel);

    // The renderer field is already set here, because field initializers run right after the super
    // call and before the rest of the constructor.
    setCellRenderer(_listCellRenderer);
    // Without this registration Swing never calls getToolTipText for this list.
    ToolTipManager.sharedInstance().registerComponent(this);
  }
  
  @Override
  public String getToolTipText(MouseEvent event)
  {
    int index= locationToIndex(event.getPoint());
    // Tooltips require a DefaultListModel holding AntTargetListCellData; any other model or
    // element fails the cast.
    DefaultListModel model= (DefaultListModel) getModel();

    // locationToIndex returns -1 on an empty list, so the bounds check covers it.
    if ((index >= 0) && (index < model.getSize()))
    {
      AntTargetListCellData cellData= (AntTargetListCellData) model.get(index);
      return cellData.getDescription();
    }
    else
    {
      return null;
    }
  }
  
  private AntTargetListCellRenderer _listCellRenderer= new AntTargetListCellRenderer();
}
