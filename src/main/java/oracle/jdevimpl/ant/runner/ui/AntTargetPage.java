/*
 * Lets the user choose which Ant targets a run configuration executes. It fills an
 * AntTargetSelector from a configuration and writes the chosen targets back as names. loadFrom
 * resolves the configuration's build file to an AntContext. It puts the saved targets that still
 * resolve (or else the build file's default target) in the selected list, and every other target
 * in the available list. saveTo stores the selected targets' names in their displayed order. A
 * listener on the selected list fires an isComplete property change on each change, and the page
 * counts as complete only while at least one target is selected.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.ant.Target;
import oracle.jdevimpl.ant.AntArb;

/**
 * Represents the page to select targets.
 */
public class AntTargetPage
    extends AntRunConfigurationPage
{
// ---    Set the property keys
  private static final String[]   PROPERTY_KEYS  = {
      "targetList" };

  public AntTargetPage ()
  {
    jbInit();
  }

  public String[] getPropertyKeys ()
  {
    return PROPERTY_KEYS;
  }

  public void setContext (Context context)
  {
    this.context = context;
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    AntContext                antContext = getAntContext(antConfiguration);
    List                      allTargets = antContext.getTargets();
    List                      selectedTargetNames = antConfiguration.getTargetList();
    ArrayList                 selectedTargets = new ArrayList();
    Target                    target;

    // Selected
    for (Iterator i = selectedTargetNames.iterator(); i.hasNext(); )
    {
      // Saved names that the build file no longer defines come back null and are dropped; for
      // example, saved ["clean", "gone"] yields only the clean target.
      target = antContext.getTarget((String) i.next());
      
      if (target != null)
        selectedTargets.add(target);
    }

    // If no saved name resolves, including when the saved list is empty, the build file's default
    // target is preselected. When there is no default either, the selected list stays empty and
    // the page is incomplete.
    if (selectedTargets.isEmpty())
    {
      target = antContext.getDefaultTarget();
      if (target != null)
        selectedTargets.add(target); 
    }
      
    selectedTargets.trimToSize();
    targetSelector.setSelectedTargets(selectedTargets);

    // Available
    ArrayList availableTargets = new ArrayList();

    // The available list holds every target of the build file not already selected, compared with
    // equals, so no target appears in both lists.
    for (Iterator i = allTargets.iterator(); i.hasNext(); )
    {
      target = (Target) i.next();
      
      if (!selectedTargets.contains(target))
        availableTargets.add(target);
    }

    targetSelector.setAvailableTargets(availableTargets);
  }
  
  public void saveTo(AntRunConfiguration antConfiguration)
  {
    // Names are written in the selected list's display order, which the user can change, so that
    // order is what the configuration keeps.
    ArrayList targetNames = new ArrayList();

    for (Iterator i = targetSelector.getSelectedTargets().iterator();
         i.hasNext(); )
    {
      Target target = (Target) i.next();
      targetNames.add(target.getName());
    }

    targetNames.trimToSize();
    antConfiguration.setTargetList(targetNames);
  }

  public Component getInitialFocus ()
  {
    return targetSelector.getInitialFocus();
  }

  public String getPageName ()
  {
    return AntArb.getString(AntArb.TARGET_TAB_NAME);
  }

  public boolean isComplete()
  {
    // The same test of at least one selected target drives validateOptions and the isComplete
    // events.
    return targetSelector.getSelectedTargets().size() > 0;
  }

  public boolean validateOptions ()
  {
    // An empty selection is reported with an error dialog and the page is declared invalid.
    if (targetSelector.getSelectedTargets().size() == 0)
    {
      MessageDialog.error(
        this,
        AntArb.getString(AntArb.NO_TARGET),
        AntArb.getString(AntArb.NO_TARGET_TITLE), null);
      return false;
    }
    return true;
  }

  public String getPageHelpTopicID()
  {
    return "targets_html";
  }

  private void jbInit ()
  {
    targetSelector = new AntTargetSelector();
    targetSelector.addListDataListener(new ListDataListener() {
      public void intervalAdded(ListDataEvent e)
      {
        // Adding items can only make the page complete, so the old value is given as false and the
        // new value is the current state.
        boolean isComplete = isComplete();
        firePropertyChange("isComplete",
                           false, isComplete);
      }

      public void intervalRemoved(ListDataEvent e)
      {
        // Items were present before a removal, so the page was complete; the new value says
        // whether it still is.
        firePropertyChange("isComplete",
                           true, isComplete());
      }

      public void contentsChanged(ListDataEvent e)
      {
        // The old value is passed as the opposite of the new one so the two always differ and the
        // change is not dropped as a no-op.
        boolean isComplete = isComplete();
        firePropertyChange("isComplete",
                           !isComplete, isComplete);
      }
    });

    setLayout(new BorderLayout(0, 10));
    add(targetSelector, BorderLayout.CENTER);
    
    JLabel instructionLabel = new JLabel();
    instructionLabel.setText("<html>" + 
                             AntArb.getString(AntArb.TARGET_LIST_INSTRUCTIONS) + 
                             "</html>");
    add(instructionLabel, BorderLayout.NORTH);
  }

// helper: looks up the Ant context for the build file, using the project when a context is set
  private AntContext getAntContext(AntRunConfiguration antConfiguration)
  {
    URL buildFile = antConfiguration.getBuildfile();

    Project project = null;
    
    if (context != null)  project = context.getProject();

    return AntManager.getAntManager().getAntContext(buildFile, project);
  }

  /**
   * Set only through setContext and null until then; it supplies the project for the Ant context
   * lookup.
   */
  private Context    context;
  private AntTargetSelector targetSelector;
}
