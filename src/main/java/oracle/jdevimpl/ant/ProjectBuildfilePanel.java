/*
 * Lets the user choose an Ant buildfile for a project and a make target from it, and optionally a
 * set of targets for a menu. loadFrom fills the field, combo box and selector from an
 * AntConfiguration, and commitTo writes the user's choices back to one. Edits to the buildfile
 * text restart a one-shot timer, and when it fires, updateTargets reparses the file, but only if
 * the text differs from lastUpdate; it also records in valid whether the file is usable. runDialog
 * wraps the panel in a dialog that will not close while the buildfile is blank or invalid, and on
 * OK commits the choices and marks the project dirty.
 */
package oracle.jdevimpl.ant;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.SortedComboBoxModel;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.Target;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdevimpl.ant.runner.ui.AntTargetSelector;

public class ProjectBuildfilePanel extends JPanel implements ActionListener {

  private URLTextField  buildfileField;
  private JComboBox     targetComboBox;
  private SortedComboBoxModel targetModel;
  private JButton       browseButton;
  private AntTargetSelector targetSelector;
  private Project       project;
  /**
   * Single-shot timer; each document change restarts it, so targets reload only after TIMER_DELAY
   * ms without further typing.
   */
  private Timer         timer;
  private static int    TIMER_DELAY = 750;
  /**
   * Set by updateTargets: true for blank text, otherwise true only when the file exists, yields an
   * AntContext and has at least one target.
   */
  private boolean       valid = true;
  /**
   * Text that updateTargets last processed; it starts null, so the first call with any text
   * reloads.
   */
  private String        lastUpdate;
  /**
   * Fixed at construction; when false, targetSelector stays null, which is why every use of it is
   * guarded by this flag.
   */
  private boolean       showMenuTargets;

  public ProjectBuildfilePanel () {
    this(false);
  }

  public ProjectBuildfilePanel (boolean showMenuTargets) {
    this.showMenuTargets = showMenuTargets;
    buildfileField = new URLTextField(null, false, true);
    JLabel buildfileLabel = new JLabel();
    ResourceUtils.resLabel(buildfileLabel, buildfileField, AntArb.getString(AntArb.CONFIGURATION_BUILDFILE_LABEL));
    targetComboBox = new JComboBox();
    targetModel = new NonNullableSortedComboBoxModel();
    JLabel targetLabel = new JLabel();
    ResourceUtils.resLabel(targetLabel, targetComboBox, AntArb.getString(AntArb.CONFIGURATION_TARGET_LABEL));
    browseButton = new JButton();
    ResourceUtils.resButton(browseButton, AntArb.getString(AntArb.CONFIGURATION_BUTTON_BROWSE));
    // The field itself handles the button's action, so the panel needs no browse logic of its own.
    browseButton.addActionListener(buildfileField);
    // The timer's action listener is this panel, so its firing reaches actionPerformed and then
    // updateTargets.
    timer = new Timer(TIMER_DELAY, this);
    timer.setRepeats(false);
    // Every kind of document change, including inserts and removals, funnels into the same delayed
    // reload.
    buildfileField.getDocument().addDocumentListener(
      new DocumentListener() {
        public void insertUpdate (DocumentEvent e) {
          startTimer();
        }
        public void removeUpdate (DocumentEvent e) {
          startTimer();
        }
        public void changedUpdate (DocumentEvent e) {
          startTimer();
        }
      }
    );
    buildfileField.setDialogTitle(AntArb.getString(AntArb.CHOOSE_BUILDFILE_TITLE));
    buildfileField.setDialogHelpContext("f1_idedurlchooserfile_html");
    buildfileField.setValidateExistingFile(true);
    buildfileField.clearChooseableURLFilters();
    // The chooser offers only URLs AntRecognizer accepts, and toString supplies the filter's
    // description text.
    buildfileField.setFilter(new URLFilter() {
      public boolean accept(URL url) {
        return AntRecognizer.isAntBuildfile(url);
      }

      @Override
      public String toString() {
        return AntArb.getString(AntArb.ANT_BUILDFILE_FILTER);
      }
    });
    targetComboBox.setModel(targetModel);
    TargetRenderer renderer = new TargetRenderer();
    targetComboBox.setRenderer(renderer);
    // Stays disabled until updateTargets loads a buildfile that has targets.
    targetComboBox.setEnabled(false);
    if (showMenuTargets) {
      targetSelector = new AntTargetSelector();
    }

    setLayout(new GridBagLayout());
    int y = 0;
    // A gridwidth of GridBagConstraints.REMAINDER makes the label span the whole row.
    add(buildfileLabel, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 new Insets(0, 0, 0, 0), 0, 0));

    // adjust top insets to attempt to line up the baselines
    // of text field and button
    int h1 = buildfileField.getPreferredSize().height;
    int h2 = browseButton.getPreferredSize().height;
    // Half the height difference is taken off a 5-pixel gap; e.g. heights 20 and 26 give 5 - 3 =
    // 2, while a difference of 14 gives -2, which is clamped to 0.
    int top = 5 - Math.abs(h1 - h2) / 2;
    if (top < 0) top = 0;

    add(buildfileField, new GridBagConstraints(0, y, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(top, 0, 0, 0), 0, 0));
    add(browseButton, new GridBagConstraints(1, y++, 1, 1, 0.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 new Insets(top, 5, 0, 0), 0, 0));
    add(targetLabel, new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(5, 0, 0, 0), 0, 0));
    add(targetComboBox, new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 new Insets(2, 0, 0, 0), 0, 0));
    if (showMenuTargets) {
      targetSelector.setBorder(BorderFactory.createCompoundBorder(
                                     BorderFactory.createTitledBorder(
                                       AntArb.getString(AntArb.TARGET_MENU)),
                                     BorderFactory.createEmptyBorder(0, 8, 4, 8)));
      // Width and height of REMAINDER with weights of 1.0 make the selector take all remaining
      // space.
      add(targetSelector, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
                                   GridBagConstraints.REMAINDER, 1.0, 1.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH,
                                   new Insets(10, 0, 0, 0), 0, 0));
    }
  }

  /**
   * Run the ProjectBuildfilePanel in a dialog;
   * @param project the project
   * @return true iff user clicked OK
   */
  public static boolean runDialog (Project project) {
    // The 15-pixel vertical gap separates the instructions from the panel below them.
    JPanel panel = new JPanel(new BorderLayout(0, 15));
    JLabel instructions = new JLabel();
    instructions.setText(AntArb.getString(AntArb.PROJECT_BUILDFILE_DIALOG_MESSAGE));
    panel.add(instructions, BorderLayout.NORTH);

    final ProjectBuildfilePanel buildfilePanel = new ProjectBuildfilePanel();

    AntConfiguration antConfig =
      AntConfiguration.getAntConfiguration(project);
    // Loading before the dialog is shown puts the existing buildfile and make target in place as
    // the starting values.
    buildfilePanel.loadFrom(antConfig, project);
    panel.add(buildfilePanel, BorderLayout.CENTER);

    JEWTDialog dialog = OnePageWizardDialogFactory.createJEWTDialog(panel,
         buildfilePanel.buildfileField, AntArb.getString(AntArb.PROJECT_BUILDFILE_DIALOG_TITLE) );
    dialog.setResizable(true);
    HelpSystem.getHelpSystem().registerTopic(panel,
                                             "f1_ant_chooseprojbuildfiledlg_html");
    dialog.addVetoableChangeListener(
            new VetoableChangeListener() {
                public void vetoableChange(PropertyChangeEvent evt)
                                             throws PropertyVetoException {
                  if (JEWTDialog.isDialogClosingEvent(evt)) {
                    String buildfile = buildfilePanel.buildfileField.getText();
                    // Unlike updateTargets, which treats blank text as valid, this check demands a
                    // non-blank buildfile that also passes isValidBuildfile.
                    if (buildfile == null ||
                        buildfile.trim().length() == 0 ||
                        !buildfilePanel.isValidBuildfile()) {
                      MessageDialog.error(
                        buildfilePanel, AntArb.getString(AntArb.PROJECT_BUILDFILE_ERROR),
                        AntArb.getString(AntArb.PROJECT_BUILDFILE_ERROR_TITLE), null);
                      // keep the dialog open after reporting the error
                      throw new PropertyVetoException("no", evt);
                    }
                  }
                }
              }
    );

    // Changes reach antConfig only on OK; otherwise the configuration is left untouched.
    if (WizardLauncher.runDialog(dialog)) {
      // commit the changes and return true
      buildfilePanel.commitTo(antConfig);
      project.markDirty(true);
      // Update the node
      UpdateMessage.fireChildAdded(
        project, NodeFactory.find(antConfig.getProjectBuildfile()));
      return true;
    }
    return false;
  }

  public void loadFrom(AntConfiguration anAntConfig, Project forProject) {
    // The project is stored first because updateTargets passes it to getAntContext.
    this.project = forProject;

    // load build file info
    URL antBuildfile = anAntConfig.getProjectBuildfile();
    buildfileField.setURL(antBuildfile);
    if (forProject != null) {
      // The file chooser opens by default in the folder that holds the project file.
      buildfileField.setDefaultChooserURL(
        URLFileSystem.getParent(forProject.getURL()));
    }

    // load targets
    updateTargets(anAntConfig.getTargetList());
    if (antBuildfile != null) {
      AntContext antContext = AntManager.getAntManager().getAntContext(
        antBuildfile, forProject);
      if (antContext != null) {
        String makeTarget = anAntConfig.getMakeTarget();
        if (makeTarget != null) {
          Target target = antContext.getTarget(makeTarget);
          if (target != null) {
            // Replaces the default target that updateTargets selected; a fresh TargetItem matches
            // the combo entry because equals compares names. If the saved make target is not in
            // the file, the default stays selected.
            targetModel.setSelectedItem(new TargetItem(target));
          }
        }
      }
    }
  }

  /**
   * Writes the URL, the selected target's name or null, and the menu target names in selector
   * order; without the menu, the target list is cleared to null.
   */
  public void commitTo(AntConfiguration anAntConfig) {
    URL buildfile = buildfileField.getURL();
    anAntConfig.setProjectBuildfile(buildfile);
    TargetItem selTarget = (TargetItem)targetModel.getSelectedItem();
    if (selTarget != null) {
      anAntConfig.setMakeTarget(selTarget.getTarget().getName());
    } else {
      anAntConfig.setMakeTarget(null);
    }
    if (showMenuTargets) {
      ArrayList arrayList = new ArrayList();
      Iterator iterator  = targetSelector.getSelectedTargets().iterator();
      while (iterator.hasNext()) {
        Target t = (Target)iterator.next();
        arrayList.add(t.getName());
      }
      arrayList.trimToSize();
      anAntConfig.setTargetList(arrayList);
    } else {
      anAntConfig.setTargetList(null);
    }
  }

  /**
   * Stops any pending timer so it cannot fire a later redundant reload, then runs the check at
   * once so the result matches the current text.
   */
  public boolean isValidBuildfile() {
    stopTimer();
    updateTargets(null);
    return valid;
  }

  /**
   * Timer callback, which ends the typing delay.
   */
  public void actionPerformed(ActionEvent e) {
    updateTargets(null);
  }

  /**
   * Update the targets combobox. Uses the value of buildfileField.
   * @param selectedTargets  the names of the targets to select in the
   * target selector, or null to leave the selection empty.
   */
  private void updateTargets(List selectedTargets) {
    String buildfile = buildfileField.getText();
    // areEqual compares null-safely; unchanged text skips all work and so keeps the user's current
    // selection.
    if (!ModelUtil.areEqual(buildfile, lastUpdate)) {

      // remove existing targets
      lastUpdate = buildfile;
      // Cleared before reloading so that no targets from the previous file remain.
      targetModel.removeAllElements();
      if (showMenuTargets) {
        targetSelector.setAvailableTargets(Collections.EMPTY_LIST);
        targetSelector.setSelectedTargets(Collections.EMPTY_LIST);
      }

      // an empty buildfile is valid; otherwise it must have targets
      valid = buildfile == null || buildfile.trim().length() == 0;
      boolean enableCombo = false;

      URL buildURL = buildfileField.getURL();
      // A missing file, or text that gives no URL, leaves the combo disabled and valid true only
      // when the text is blank.
      if (buildURL != null && URLFileSystem.exists(buildURL)) {

        AntContext antContext = AntManager.getAntManager().getAntContext(
          buildURL, project);
        if (antContext != null) {
          List targets = antContext.getTargets();
          // A file with zero targets counts as invalid and leaves the combo disabled.
          enableCombo = valid = targets.size() > 0;
          Target target;
          for (Iterator i = targets.iterator(); i.hasNext(); ) {
            target = (Target)i.next();
            TargetItem ti = new TargetItem(target);
            targetModel.addElement(ti);
          }

          // now select the default target in the combo box
          Target dfltTarget = antContext.getDefaultTarget();
          if (dfltTarget != null) {
            // Selection works by name through TargetItem.equals, so the new wrapper picks the
            // entry already in the model.
            targetModel.setSelectedItem(new TargetItem(dfltTarget));
          }

          if (showMenuTargets) {
            if (selectedTargets != null) {
              // remove the already selected targets from the
              // available ones and select them instead
              int n = targets.size();
              // Walks backwards so that removing index i does not shift entries not yet visited;
              // with n = 3, removing index 2 and then 0 leaves index 1 intact.
              for (int i = n - 1; i >= 0; i--) {
                Target t = (Target)targets.get(i);
                if (selectedTargets.contains(t.getName())) {
                  targets.remove(i);
                }
              }
              ArrayList arrayList = new ArrayList();
              // Rebuilds the selection in the saved order and drops names the file lacks; saved
              // ["clean", "gone"] with only clean present selects [clean].
              for (Iterator i = selectedTargets.iterator(); i.hasNext(); ) {
                String name = (String)i.next();
                target = antContext.getTarget(name);
                if (target != null) {
                  arrayList.add(target);
                }
              }
              arrayList.trimToSize();
              targetSelector.setSelectedTargets(arrayList);
            }

            // When names were given, the available list excludes the targets just selected, so
            // none appears in both.
            targetSelector.setAvailableTargets(targets);
          }
        }
      }
      targetComboBox.setEnabled(enableCombo);
    }
  }

  // starts the timer
  private void startTimer () {
    // restart resets the delay, so each keystroke pushes the reload further back.
    timer.restart();
  }

  // stops the timer
  private void stopTimer () {
    timer.stop();
  }

  // inner class to deal with Target type safety in combobox model
  private class TargetItem {

    /**
     * Wraps a Target so the combo box shows its name, with equality based on that name.
     */
    private Target target;

    public TargetItem (Target target) {
      this.target = target;
    }

    public String toString () {
      return target.getName();
    }

    public Target getTarget () {
      return target;
    }

    /**
     * Any object that is not a TargetItem gives false; names are compared null-safely.
     */
    public boolean equals (Object o) {
      boolean ret = false;
      if (o instanceof TargetItem) {
        String otherName = ((TargetItem)o).getTarget().getName();
        if (ModelUtil.areEqual(target.getName(), otherName)) {
          ret = true;
        }
      }
      return ret;
    }
  }

  // inner class to do rendering of combobox
  private class TargetRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
      // The superclass sets the text from TargetItem.toString, which is the target name, along
      // with the colours for the selection state.
      super.getListCellRendererComponent(list, value, index, isSelected,
                                         cellHasFocus);
      // A null value, as in an empty combo box, keeps the superclass output with no target icon.
      if (value != null) {
        TargetItem ti = (TargetItem)value;
        Target target = ti.getTarget();
        // Only the default target has its text replaced, using the DEFAULT_TARGET format wrapped
        // around its name.
        if (target.isDefault()) {
          setText(AntArb.format(AntArb.DEFAULT_TARGET,
                                           target.getName()));
        }
        setIcon(AntArb.getIcon(AntArb.TARGET_ICON));
      }
      return this;
    }
  }

  // inner class to prevent possibility of null items in the combo box model
  private class NonNullableSortedComboBoxModel extends SortedComboBoxModel {
    public void setSelectedItem (Object o) {
      // Null is accepted only when the model is empty; with three items, setSelectedItem(null)
      // leaves the current selection as it is.
      if (o != null || getSize() == 0) {
        super.setSelectedItem(o);
      }
    }
  }
}
