/*
 * Shows a shuttle that moves Ant targets between an available list and a reorderable selected
 * list. Each list is backed by a DefaultListModel of AntTargetListCellData wrappers. Callers pass
 * and receive plain Target lists: setTargets wraps each Target when loading a model, and
 * getTargets unwraps the elements in their current order. Listeners added through
 * addListDataListener observe only the selected model, so they hear both the user's moves and the
 * setSelectedTargets calls that reload it.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.ListDataListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ant.Target;
import oracle.jdevimpl.ant.AntArb;

/**
 * A panel that provides a shuttle to select and prioritize Ant targets.
 */
public class AntTargetSelector extends JPanel
{
  public AntTargetSelector ()
  {
    jbInit ();
  }

  public AntTargetSelector (String availableTargetLabel,
                            String selectedTargetLabel)
  {
    // Builds the panel with its default header texts first, then replaces them with the given
    // ones.
    this();

    setAvailableTargetLabel(availableTargetLabel);
    setSelectedTargetLabel(selectedTargetLabel);
  }

  public void setAvailableTargetLabel (String text)
  {
    ResourceUtils.resLabel(fromLabel, fromList, text);
  }

  public void setSelectedTargetLabel (String text)
  {
    ResourceUtils.resLabel(toLabel, toList, text);
  }

  public void setAvailableTargets (List targets)
  {
    setTargets(fromListModel, targets);
    // The sorted flag is cleared and set again after each load so the available list is shown
    // sorted, whatever order the caller passed.
    fromPicker.setItemsSorted(false);
    fromPicker.setItemsSorted(true);
  }

  public List getAvailableTargets ()
  {
    return getTargets(fromListModel);
  }

  public void setSelectedTargets (List targets)
  {
    setTargets(toListModel, targets);
  }

  public List getSelectedTargets ()
  {
    // Returned in the selected list's display order, which the user can change through the
    // reorderable picker.
    return getTargets(toListModel);
  }

  public Component getInitialFocus()
  {
    // Focus starts on the available list, where the user first picks targets.
    return fromList;
  }

  public void addListDataListener(ListDataListener listener)
  {
    toListModel.addListDataListener(listener);
  }

  public void removeListDataListener(ListDataListener listener)
  {
    toListModel.removeListDataListener(listener);
  }

  private void jbInit ()
  {
    fromListModel = new DefaultListModel();
    toListModel = new DefaultListModel();

    fromList = new AntTargetList(fromListModel);

    fromPicker = new ListPicker(fromList);

    toList = new AntTargetList(toListModel);

    // Only the selected side is reorderable; its order is the order the page saves.
    ReorderableListPicker selectedList = new ReorderableListPicker(toList);

    targetShuttle = new Shuttle();
    targetShuttle.setFromPicker(fromPicker);
    targetShuttle.setToPicker(selectedList);

    // A 5 pixel bottom gap separates each header from its list.
    Border headerBorder = BorderFactory.createEmptyBorder(0, 0, 5, 0);

    fromLabel = new JLabel();
    ResourceUtils.resLabel(fromLabel, fromList,
                           AntArb.getString(AntArb.TARGET_LIST_FROM_HEADER));
    fromLabel.setBorder(headerBorder);
    targetShuttle.add(fromLabel, "FromHeader");

    toLabel = new JLabel();
    ResourceUtils.resLabel(toLabel, toList,
                           AntArb.getString(AntArb.TARGET_LIST_TO_HEADER));
    toLabel.setBorder(headerBorder);
    targetShuttle.add(toLabel, "ToHeader");

    setLayout(new BorderLayout());
    add(targetShuttle, BorderLayout.CENTER);
  }

  private void setTargets (DefaultListModel model, List targets)
  {
    // Clearing first makes each call replace the contents. On the selected model, the clear and
    // each added element notify the registered listeners.
    model.clear();

    for (Iterator i = targets.iterator(); i.hasNext(); )
    {
      Target target = (Target) i.next();
      model.addElement(new AntTargetListCellData(target));
    }
  }

  private List getTargets (DefaultListModel model)
  {
    ArrayList         targets = new ArrayList();
    Enumeration       elements = model.elements();

    while (elements.hasMoreElements())
    {
      // Elements are cast back to the wrapper type that setTargets stores, and only the wrapped
      // Target is returned.
      AntTargetListCellData target = (AntTargetListCellData)
                             elements.nextElement();
      targets.add(target.getTarget());
    }

    targets.trimToSize();

    return targets;
  }

  private Shuttle        targetShuttle;
  private JLabel         fromLabel;
  private JLabel         toLabel;
  private AntTargetList  fromList;
  private AntTargetList  toList;
  /**
   * The only model whose changes reach listeners added through addListDataListener.
   */
  private DefaultListModel  toListModel;
  private DefaultListModel  fromListModel;
  private ListPicker        fromPicker;
}
