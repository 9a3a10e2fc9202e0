/*
 * Edits a list of environment variable name/value pairs in a read-only two-column table, and
 * runDialog shows it in a dialog of its own. setEnvironment loads parallel name and value lists
 * into the table, and getNames/getValues read the columns back in row order. Rows change only
 * through the Add, Edit and Remove buttons. Add and edit open a small dialog over one shared panel
 * whose fields are validated before it may close, and remove deletes every selected row. Selection
 * changes enable Edit for exactly one selected row and Remove for at least one, except while a
 * removal is in progress.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.sort.Sort;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.externaltools.macro.MacroPicker;
import oracle.ide.externaltools.macro.MacroRegistry;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.externaltools.AntExternalToolType;

/**
 * A panel that is used to select environment name/value pairs.  The panel
 * has an instance of NiceTable that is configured to display the environment
 * names and values.  Additional buttons are provided to modify the list of
 * environment entries.
 */
public class EnvironmentPanel extends JPanel
{
  public EnvironmentPanel()
  {
    jbInit();
  }

  public void setEnvironment(List names, List values)
  {
    DefaultTableModel model = (DefaultTableModel) table.getModel();

    // Rows are deleted one by one from the top until the table is empty, so each call replaces the
    // contents rather than appending.
    while (model.getRowCount() > 0)
    {
      model.removeRow(0);
    }

    // Names and values are read by the same index, so values needs at least as many entries as
    // names; extra values are ignored, and every entry must be a String.
    for (int i = 0; i < names.size(); i++)
    {
      model.addRow(new String[] {(String) names.get(i), (String) values.get(i)});
    }

    // Selecting the first row enables Edit and Remove right after loading.
    if (model.getRowCount() > 0)
    {
      table.setRowSelectionInterval(0, 0);
    }
  }

  public List getNames()
  {
    // Returns a new list built from the name column in row order; for example, rows (PATH, /bin)
    // and (HOME, /u) give [PATH, HOME].
    return getColumn(INDEX_NAME);
  }

  public List getValues()
  {
    return getColumn(INDEX_VALUE);
  }

  /**
   * Run the dialog.
   * @return true if the user clicked OK
   */
  public boolean runDialog()
  {
    // Registers the panel's help topic, then shows the panel in a one-page dialog with OK as the
    // default button, so Enter confirms.
    HelpSystem.getHelpSystem().registerTopic(this, HELP_TOPIC);

    JEWTDialog    dialog = OnePageWizardDialogFactory.createJEWTDialog(this, table, AntArb.getString(AntArb.ENVIRONMENT_TITLE));

    dialog.setDefaultButton(JEWTDialog.BUTTON_OK);

    return WizardLauncher.runDialog(dialog);
  }

  private void jbInit()
  {
    table = new NiceTable();
    table.setPreferredScrollableViewportSize(new Dimension(300, 200));
    table.setResizeColumnOnDoubleClick(false);
    table.setColumnSelectorAvailable(false);
    table.setSorted(false);
    table.getTableHeader().setReorderingAllowed(false);

    Object[] columnIdents = new Object[] {AntArb.getString(AntArb.ENVIRONMENT_TABLE_NAME_COLUMN),
                                          AntArb.getString(AntArb.ENVIRONMENT_TABLE_VALUE_COLUMN)};

    // The model starts with zero rows, and its column order matches INDEX_NAME and INDEX_VALUE.
    table.setModel(new DefaultTableModel(columnIdents, 0)
                       {
      public boolean isCellEditable(int row, int column)
      {
        // Editing is via a dialog and not within a cell
        return false;
      }
    }
    );

    // Every selection change, including those caused by adding or removing rows, re-evaluates the
    // buttons unless inRemove is set.
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
                                                           {
      public void valueChanged(ListSelectionEvent e)
      {
        updateButtons();
      }
    }
    );

    JScrollPane scrollPane = new JScrollPane(table);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    JLabel      tableLabel = new JLabel();
    ResourceUtils.resLabel(tableLabel, table, AntArb.getString(AntArb.ENVIRONMENT_TABLE_LABEL));

    ButtonBar   buttons = new ButtonBar();
    buttons.setOrientation(SwingConstants.VERTICAL);
    buttons.setAlignment(1);

    JButton     addButton = new JButton();
    ResourceUtils.resButton(addButton, AntArb.getString(AntArb.ENVIRONMENT_ADD));
    addButton.addActionListener(new ActionListener()
                                    {
      public void actionPerformed(ActionEvent e)
      {
        addVariable();
      }
    }
    );
    buttons.add(addButton);

    editButton = new JButton();
    ResourceUtils.resButton(editButton, AntArb.getString(AntArb.ENVIRONMENT_EDIT));
    editButton.addActionListener(new ActionListener()
                                     {
      public void actionPerformed(ActionEvent e)
      {
        editVariable();
      }
    }
    );
    buttons.add(editButton);

    removeButton = new JButton();
    ResourceUtils.resButton(removeButton, AntArb.getString(AntArb.ENVIRONMENT_REMOVE));
    removeButton.addActionListener(new ActionListener()
                                       {
      public void actionPerformed(ActionEvent e)
      {
        removeVariable();
      }
    }
    );
    buttons.add(removeButton);

    // Run once here so Edit and Remove start disabled while the table has no rows.
    updateButtons();

    setLayout(new BorderLayout(8, 3));
    add(tableLabel, BorderLayout.NORTH);
    add(scrollPane, BorderLayout.CENTER);
    add(buttons, BorderLayout.EAST);
  }

  private void updateButtons()
  {
    // While removeVariable deletes rows, each removal changes the selection. This check skips
    // those intermediate states, and the finally block there updates the buttons once at the end.
    if (!inRemove)
    {
      int         count = table.getSelectedRowCount();

      removeButton.setEnabled(count > 0);
      // Edit works on a single row, so it needs exactly one selected row; Remove handles any
      // number.
      editButton.setEnabled(count == 1);
    }
  }

  private void addVariable()
  {
    JEWTDialog          addDialog = createVariableDialog(AntArb.getString(AntArb.ENVIRONMENT_VARIABLE_ADD_TITLE),
                                                         ADD_VARIABLE_HELP_TOPIC);

    // The dialog panel is shared with edit, so its fields are cleared to drop the text left from
    // the last use.
    variableName.setText(null);
    variableValue.setText(null);

    // On OK the pair is appended as the last row and selected; for example, with three rows the
    // new one is row 3.
    if (WizardLauncher.runDialog(addDialog))
    {
      DefaultTableModel table_model = (DefaultTableModel) table.getModel();

      table_model.addRow(new String[] {variableName.getText(),
                                       variableValue.getText()});

      int         row = table_model.getRowCount() - 1;

      table.setRowSelectionInterval(row, row);
      table.scrollToSelection();
    }
  }

  private void editVariable()
  {
    int[]       rows = table.getSelectedRows();

    // The Edit button is enabled only when exactly one row is selected, so rows[0] is that row.
    if (rows != null)
    {
      int         row = rows[0];
      JEWTDialog          editDialog = createVariableDialog(AntArb.getString(AntArb.ENVIRONMENT_VARIABLE_EDIT_TITLE),
                                                            EDIT_VARIABLE_HELP_TOPIC);
      DefaultTableModel table_model = (DefaultTableModel) table.getModel();

      variableName.setText((String) table_model.getValueAt(row, INDEX_NAME));
      variableValue.setText((String) table_model.getValueAt(row, INDEX_VALUE));

      // The row changes only on OK. After a cancel, the shared fields keep the edited text until
      // the next add or edit resets them.
      if (WizardLauncher.runDialog(editDialog))
      {
        table_model.setValueAt(variableName.getText(), row, INDEX_NAME);
        table_model.setValueAt(variableValue.getText(), row, INDEX_VALUE);
        updateButtons();
      }
    }
  }

  private void removeVariable()
  {
    DefaultTableModel table_model = (DefaultTableModel) table.getModel();
    int[]       rows = table.getSelectedRows();

    if (rows != null)
    {
      try
      {
        // Set before any row is deleted so the selection events fired by removeRow do not toggle
        // the buttons midway.
        inRemove = true;
        // removeRow shifts every later row up, so indices stay valid only when rows are removed
        // from the highest index down. The loop uses the indices in the order this sort leaves
        // them.
        Sort.qSort(rows, rows.length, false);

        int         row = 0;

        for (int i = 0; i < rows.length; i++)
        {
          row = rows[i];
          table_model.removeRow(row);
        }

        // row ends as the last index removed. Removing rows 3 then 1 of five leaves three rows and
        // selects row 1. Removing row 4 of five selects the new last row 3. An empty table gives
        // -1, so nothing is selected.
        row = Math.min(row, table.getRowCount() - 1);

        if (row >= 0)
        {
          table.setRowSelectionInterval(row, row);
          table.scrollToSelection();
        }
      }
      finally
      {
        // Cleared and followed by one button update even if a deletion throws, so the buttons
        // match the final selection.
        inRemove = false;
        updateButtons();
      }
    }
  }

  private List getColumn(int index)
  {
    DefaultTableModel table_model = (DefaultTableModel) table.getModel();
    int         rows = table_model.getRowCount();
    ArrayList   list = new ArrayList(rows);

    for (int row = 0; row < rows; row++)
    {
      list.add(table_model.getValueAt(row, index));
    }

    return list;
  }

  private JEWTDialog createVariableDialog(String title, String helpKey)
  {
    // The panel and its text fields are built once and reused by every add and edit dialog; each
    // call only sets the help ID and creates a fresh dialog around them.
    if (variablePanel == null)
    {
      variablePanel = createVariablePanel();
    }

    HelpUtils.setHelpID(variablePanel, helpKey);

    JEWTDialog          dialog = JEWTDialog.createDialog(this, title, 7);

    // When the dialog is about to close, validateVariable may throw a PropertyVetoException, which
    // vetoes the close and keeps the dialog open with the user's input.
    dialog.addVetoableChangeListener(new VetoableChangeListener()
                                         {
      public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
      {
        if (JEWTDialog.isDialogClosingEvent(e))
        {
          validateVariable(e);
        }
      }
    }
    );

    dialog.setContent(variablePanel);
    dialog.setInitialFocus(variableName);

    return dialog;
  }

  private JPanel createVariablePanel()
  {
    JPanel      panel = new JPanel();
    JLabel      nameLabel = new JLabel();
    JLabel      valueLabel = new JLabel();

    // The fields are assigned here, so variableName and variableValue stay null until the first
    // add or edit dialog is created.
    variableName = new JTextField(20);
    variableValue = new JTextField(20);

    JButton     valueMacroButton = new JButton();
    valueMacroButton.addActionListener(new ActionListener()
                                           {
      public void actionPerformed(ActionEvent e)
      {
        chooseMacro(variableValue);
      }
    }
    );

    ResourceUtils.resLabel(nameLabel, variableName, AntArb.getString(AntArb.ENVIRONMENT_VARIABLE_NAME_LABEL));
    ResourceUtils.resLabel(valueLabel, variableValue, AntArb.getString(AntArb.ENVIRONMENT_VARIABLE_VALUE_LABEL));
    ResourceUtils.resButton(valueMacroButton, AntArb.getString(AntArb.ENVIRONMENT_VARIABLE_VALUE_INSERT_MACRO));

    GridBagConstraints gbc;

    // Row 0 holds the name label and field. Row 1 holds the value label, the value field and the
    // macro button, with the button taking the remainder of the row.
    panel.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(0, 0, 3, 5);
    gbc.weightx = 0;
    panel.add(nameLabel, gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.CENTER;
    panel.add(variableName, gbc);
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 3, 5);
    panel.add(valueLabel, gbc);
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.CENTER;
    panel.add(variableValue, gbc);
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 3, 0);
    panel.add(valueMacroButton, gbc);

    return panel;
  }

  private void chooseMacro(JTextField textField)
  {
    MacroRegistry macroRegistry = ExternalToolManager.getExternalToolManager().getMacroRegistry();
    MacroPicker   picker = macroRegistry.getPicker(new AntExternalToolType(), false);
    // A null result means no macro was chosen, and nothing is inserted.
    MacroExpander macro = picker.runDialog(this);

    if (macro != null)
    {
      try
      {
        // The macro text is inserted at the caret, keeping whatever is already typed around it.
        textField.getDocument().insertString(textField.getCaretPosition(),
                                             macro.toMacroString(), null);
      }
      catch (BadLocationException ble)
      {
        ExceptionDialog.showExceptionDialog(this, ble);
      }
    }
  }

  private void validateVariable(PropertyChangeEvent e) throws PropertyVetoException
  {
    String      name = variableName.getText();
    String      value = variableValue.getText();

    // Both fields are required and empty text counts as missing, while text of only spaces passes
    // because nothing is trimmed.
    if ((name == null || name.length() == 0) ||
        (value == null || value.length() == 0))
    {
      MessageDialog.error(this,
                          AntArb.getString(AntArb.NO_NAME_OR_VALUE),
                          AntArb.getString(AntArb.NO_NAME_OR_VALUE_TITLE), null);

      // Thrown after the error message is shown, which vetoes the dialog's close.
      throw new PropertyVetoException("Name or value not specified", e);
    }
  }

  private NiceTable table;
  private JButton removeButton;
  private JButton editButton;
  /**
   * True only inside removeVariable, where it makes updateButtons do nothing.
   */
  private boolean inRemove = false;
  private JButton addButton;
  /**
   * Built lazily by createVariableDialog and shared by the add and edit dialogs.
   */
  private JPanel variablePanel;
  private JTextField variableName;
  private JTextField variableValue;
  private static final String HELP_TOPIC = "f1_ant_edit_environment_dlg_html";
  private static final String
    ADD_VARIABLE_HELP_TOPIC = "f1_ant_add_environmentvar_dlg_html";
  private static final String
    EDIT_VARIABLE_HELP_TOPIC = "f1_ant_edit_environmentvar_dlg_html";
  /**
   * Column indices that match the order of the column headers set in jbInit.
   */
  private static final int INDEX_NAME = 0;
  private static final int INDEX_VALUE = 1;
}
