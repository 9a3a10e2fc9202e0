/*
 * Preferences page that edits the AntOptions found in the traversal context under
 * AntOptions.KEY_SETTINGS. onEntry pushes the stored colors and flags into the controls, and
 * onExit writes the controls back into that same object. The layout is a two-column grid of
 * labeled color choosers, followed by the two checkboxes and a stretching filler.
 */
package oracle.jdevimpl.ant;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.ide.controls.CustomColorChoice;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

public class AntOptionsPanel extends DefaultTraversablePanel
{
  /**
   * One chooser for each message level, paired with the matching AntOptions color field in onEntry
   * and onExit.
   */
  private CustomColorChoice errColor = new CustomColorChoice();
  private CustomColorChoice warnColor = new CustomColorChoice();
  private CustomColorChoice infoColor = new CustomColorChoice();
  private CustomColorChoice verboseColor = new CustomColorChoice();
  private CustomColorChoice debugColor = new CustomColorChoice();
  private JCheckBox showMain = new JCheckBox();
  private JCheckBox showImported = new JCheckBox();

  public AntOptionsPanel()
  {
    setHelpID("f1_ant_prefs_html");
    jbInit();
  }

  public void onEntry(final TraversableContext a_context)
  {
    AntOptions options = getAntOptions(a_context);

    // new Color(int) ignores the stored alpha byte and makes an opaque color, so getRGB in onExit
    // always yields an alpha of ff.
    errColor.setClosestSelectedColor(new Color(options.getErrColor()));
    warnColor.setClosestSelectedColor(new Color(options.getWarnColor()));
    infoColor.setClosestSelectedColor(new Color(options.getInfoColor()));
    verboseColor.setClosestSelectedColor(new Color(options.getVerboseColor()));
    debugColor.setClosestSelectedColor(new Color(options.getDebugColor()));
    showMain.setSelected(options.getShowOnlyMainTargets());
    showImported.setSelected(options.getShowImportedTargets());
  }

  /**
   * Every control is written back without validation, even if the user changed nothing. The
   * AntOptions setters fire no change event themselves.
   */
  public void onExit(final TraversableContext a_context) throws TraversalException
  {
    AntOptions options = getAntOptions(a_context);

    options.setErrColor(errColor.getSelectedColor().getRGB());
    options.setWarnColor(warnColor.getSelectedColor().getRGB());
    options.setInfoColor(infoColor.getSelectedColor().getRGB());
    options.setVerboseColor(verboseColor.getSelectedColor().getRGB());
    options.setDebugColor(debugColor.getSelectedColor().getRGB());
    options.setShowOnlyMainTargets(showMain.isSelected());
    options.setShowImportedTargets(showImported.isSelected());
  }

  /**
   * The cast assumes the context maps KEY_SETTINGS to an AntOptions instance.
   */
  private AntOptions getAntOptions(final TraversableContext a_context)
  {
    return (AntOptions) a_context.find(AntOptions.KEY_SETTINGS);
  }

  /**
   * A single GridBagConstraints object is reused and mutated for every add, so each step depends
   * on what the previous step left in it. For example, the checkboxes inherit gridwidth REMAINDER
   * from the last color row, which puts each checkbox on its own row.
   */
  private void jbInit()
  {
    setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor      = GridBagConstraints.WEST;
    gbc.insets      = new Insets(0, 4, 5, 3);

    add(errColor, AntArb.getString(AntArb.ERROR_COLOR_LABEL), gbc);
    add(warnColor, AntArb.getString(AntArb.WARNING_COLOR_LABEL), gbc);
    add(infoColor, AntArb.getString(AntArb.INFO_COLOR_LABEL), gbc);
    add(verboseColor, AntArb.getString(AntArb.VERBOSE_COLOR_LABEL), gbc);
    add(debugColor, AntArb.getString(AntArb.DEBUG_COLOR_LABEL), gbc);
    
    ResourceUtils.resButton(showMain, AntArb.getString(AntArb.TARGET_MENU_SHOW_MAIN));
    ResourceUtils.resButton(showImported, AntArb.getString(AntArb.TARGET_MENU_SHOW_IMPORTED));

    // A larger top inset separates the checkboxes from the color rows. It is reset to 0 afterwards
    // so only the first checkbox gets the gap.
    gbc.insets.top = 10;
    gbc.insets.left = 4;
    gbc.insets.right = 4;
    add(showMain, gbc);
    gbc.insets.top = 0;
    add(showImported, gbc);

    // An empty label with weight 1 in both directions absorbs the spare space, keeping the rows
    // packed at the top.
    gbc.fill    = GridBagConstraints.BOTH;
    gbc.weightx = 1;
    gbc.weighty = 1;
    add(new JLabel(), gbc);
  }

  /**
   * Adds one row: the label takes gridwidth RELATIVE (next to last) and the component takes
   * REMAINDER, which ends the row. resLabel is given the component so the label is associated with
   * it.
   */
  private void add(final Component a_component, final String a_text, final GridBagConstraints a_gbc)
  {
    JLabel label = new JLabel();

    ResourceUtils.resLabel(label, a_component, a_text);
    a_gbc.gridwidth = GridBagConstraints.RELATIVE;
    a_gbc.insets.left = 4;
    a_gbc.insets.right = 3;
    add(label, a_gbc);

    a_gbc.gridwidth = GridBagConstraints.REMAINDER;
    a_gbc.insets.left = 0;
    a_gbc.insets.right = 4;
    add(a_component, a_gbc);
  }
}
