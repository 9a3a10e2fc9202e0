/*
 * Provides the properties page of an Ant run configuration: a read-only two-column table of
 * property name/value pairs and a list of property file paths, each with its own side buttons.
 * loadFrom fills both widgets from the configuration, and saveTo writes them back as parallel name
 * and value lists plus a file list, so the widgets hold the only working copy between those two
 * calls. Adding or editing a pair goes through a modal dialog built on one lazily created panel
 * whose text fields are fields of the page, while files come from a URL chooser. The inRemove flag
 * mutes button-state updates while rows or files are being deleted.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.sort.Sort;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.externaltools.macro.MacroPicker;
import oracle.ide.externaltools.macro.MacroRegistry;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.externaltools.AntExternalToolType;

public class AntPropertiesPage extends AntRunConfigurationPage
{
  public AntPropertiesPage()
  {
    // All widgets and listeners are built here, so loadFrom can be called right after
    // construction.
    jbInit();
  }
  
  /**
   * Replaces the base class's empty array with this page's three storage keys.
   */
  @Override
  public String[] getPropertyKeys()
    { return PROPERTY_KEYS; }
  
  @Override
  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    // Used only to seed the property-file chooser with the build file's parent folder; when null,
    // that fallback is skipped.
    buildfile= antConfiguration.getBuildfile();

    // load property name/value pairs

    DefaultTableModel tableModel= (DefaultTableModel) propertyTable.getModel();

    // Clear out old contents
    while (tableModel.getRowCount() > 0)
      tableModel.removeRow(0);

    // Copy in rows from antConfiguration
    Iterator namesIter= antConfiguration.getPropertyNames().iterator();
    Iterator valuesIter= antConfiguration.getPropertyValues().iterator();
    // Names and values are paired by position, and the names iterator drives the loop, so the
    // values list is expected to be at least as long as the names list.
    while (namesIter.hasNext())
    {
      String name= (String) namesIter.next();
      String value= (String) valuesIter.next();

      tableModel.addRow(new String[] { name, value });
    }

    // Preselecting the first row, and the first file below, lets Edit and Remove be enabled at
    // once; with no rows nothing is selected and the buttons stay disabled.
    if (tableModel.getRowCount() > 0)
      propertyTable.setRowSelectionInterval(0, 0);

    // load property files

    DefaultListModel listModel= (DefaultListModel) fileList.getModel();

    // Clear out existing contents
    listModel.clear();

    Iterator fileIter= antConfiguration.getPropertyFiles().iterator();
    while (fileIter.hasNext())
    {
      listModel.addElement((String) fileIter.next());
    }

    if (listModel.size() > 0)
      fileList.setSelectedIndex(0);

    // These explicit refreshes cover the empty case, where no selection event fires to reset
    // button states left from an earlier load.
    updatePropertyButtons();
    updateFileButtons();
  }
  
  @Override
  public void saveTo(AntRunConfiguration antConfiguration)
  {
    // Save property name/values pairs
    DefaultTableModel tableModel= (DefaultTableModel) propertyTable.getModel();
    int rowCount= tableModel.getRowCount();

    String[] propertyNames= new String[rowCount];
    String[] propertyValues= new String[rowCount];

    // Rows are read in table order, so index i of the names list always pairs with index i of the
    // values list; an empty table saves two empty lists.
    for (int i= 0; i < rowCount; i++)
    {
      propertyNames[i]= (String) tableModel.getValueAt(i, INDEX_NAME);
      propertyValues[i]= (String) tableModel.getValueAt(i, INDEX_VALUE);
    }

    antConfiguration.setPropertyNames(Arrays.asList(propertyNames));
    antConfiguration.setPropertyValues(Arrays.asList(propertyValues));

    // Save property file names
    ListModel listModel= fileList.getModel();
    int fileCount= listModel.getSize();

    String[] propertyFiles= new String[fileCount];

    // List order is kept as the saved order; addPropertyFile skips paths already listed, so
    // duplicates are not added through the chooser.
    for (int i= 0; i < fileCount; i++)
      propertyFiles[i]= (String) listModel.getElementAt(i);

    antConfiguration.setPropertyFiles(Arrays.asList(propertyFiles));
  }
  
  @Override
  public Component getInitialFocus()
    { return propertyTable; }
  
  @Override
  public String getPageName()
    { return AntArb.getString(AntArb.PROPERTY_TAB_NAME); }

  @Override
  public boolean isComplete()
    { return true; }

  /**
   * Both this and isComplete always return true, so this page never blocks the base class's onExit
   * from saving.
   */
  @Override
  public boolean validateOptions()
    { return true; }
  
  /**
   * The base class adds a usage prefix, so in the external-tools usage the full ID becomes
   * f1_ant_exttool_properties_html.
   */
  @Override
  public String getPageHelpTopicID()
    { return "properties_html"; }
  
  private void jbInit()
  {
    JLabel introLabel= new JLabel();
    introLabel.setText("<html>" +
      AntArb.getString(AntArb.PROPERTY_INSTRUCTIONS) + "</html>");

    // Table
    propertyTable= new NiceTable();
    // Sorting, column picking and column reordering are turned off so view rows and columns always
    // match the model; add, edit and remove use view indexes directly against the
    // DefaultTableModel.
    propertyTable.setResizeColumnOnDoubleClick(false);
    propertyTable.setColumnSelectorAvailable(false);
    propertyTable.setSorted(false);
    propertyTable.getTableHeader().setReorderingAllowed(false);

    String[] cols= new String[] {
      AntArb.getString(AntArb.PROPERTY_TABLE_NAME_COLUMN),
      AntArb.getString(AntArb.PROPERTY_TABLE_VALUE_COLUMN) };

    propertyTable.setModel(new DefaultTableModel(cols, 0)
      {
        // Cells are read-only so every change goes through the add/edit dialog, where
        // validateProperty rejects an empty name or value.
        @Override
        public boolean isCellEditable(int row, int column)
          { return false; }
      });

    // Only the name column gets the icon renderer; the value column keeps the default renderer.
    propertyTable.getColumnModel().getColumn(INDEX_NAME).setCellRenderer(
      new PropertyCellRenderer());

    // Every selection change, including those caused by removeRow, re-evaluates the property
    // buttons unless inRemove is set.
    propertyTable.getSelectionModel().addListSelectionListener(
      new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
          { updatePropertyButtons(); }
      });

    JScrollPane tableScroller= new JScrollPane(propertyTable);
    // With horizontal scrolling turned off, both columns are fitted to the viewport width.
    tableScroller.setHorizontalScrollBarPolicy(
      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    JLabel propertyTableLabel= new JLabel();
    ResourceUtils.resLabel(propertyTableLabel, propertyTable,
      AntArb.getString(AntArb.PROPERTY_TABLE_LABEL));

    // Add/Edit/Remove property buttons
    ButtonBar propertyButtons= new ButtonBar();
    propertyButtons.setOrientation(SwingConstants.VERTICAL);
    propertyButtons.setAlignment(1);

    JButton addButton= new JButton();
    ResourceUtils.resButton(addButton,
      AntArb.getString(AntArb.PROPERTY_ADD));

    addButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          { addProperty(); }
      });

    propertyButtons.add(addButton);

    editPropertyButton= new JButton();
    ResourceUtils.resButton(editPropertyButton,
      AntArb.getString(AntArb.PROPERTY_EDIT));

    editPropertyButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          { editProperty(); }
      });

    propertyButtons.add(editPropertyButton);

    removePropertyButton= new JButton();
    ResourceUtils.resButton(removePropertyButton,
      AntArb.getString(AntArb.PROPERTY_REMOVE));

    removePropertyButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          { removeProperty(); }
      });

    propertyButtons.add(removePropertyButton);

    // Must run after both the edit and remove buttons exist, because updatePropertyButtons uses
    // them; with an empty table both start disabled.
    updatePropertyButtons();

    // Property files

    fileList= new JList<>(new DefaultListModel());

    fileList.getSelectionModel().addListSelectionListener(
      new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
          { updateFileButtons(); }
      });

    JScrollPane fileScroller= new JScrollPane(fileList);

    JLabel propertyFilesLabel= new JLabel();
    ResourceUtils.resLabel(propertyFilesLabel, fileList,
      AntArb.getString(AntArb.PROPERTY_FILES_LABEL));

    // Add/Remove property file buttons
    ButtonBar fileButtons= new ButtonBar();
    fileButtons.setOrientation(SwingConstants.VERTICAL);
    fileButtons.setAlignment(1);

    JButton addFileButton= new JButton();
    ResourceUtils.resButton(addFileButton,
      AntArb.getString(AntArb.PROPERTY_FILE_ADD));

    addFileButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          { addPropertyFile(); }
      });

    fileButtons.add(addFileButton);

    removeFileButton= new JButton();
    ResourceUtils.resButton(removeFileButton,
      AntArb.getString(AntArb.PROPERTY_FILE_REMOVE));

    removeFileButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          { removePropertyFile(); }
      });

    fileButtons.add(removeFileButton);

    // Runs only after removeFileButton exists; the new list has no selection, so Remove starts
    // disabled.
    updateFileButtons();

    // Layout the outer panel with both sub-panels.
    setLayout(new BorderLayout(0, 15));
    add(introLabel, BorderLayout.NORTH);

    JPanel outerPanel= new JPanel();
    // A two-row GridLayout gives the table and the file list equal heights, 10 pixels apart.
    outerPanel.setLayout(new GridLayout(2, 1, 0, 10));

    JPanel tablePanel= new JPanel();
    tablePanel.setLayout(new BorderLayout(8, 3));
    tablePanel.add(propertyTableLabel, BorderLayout.NORTH);
    tablePanel.add(tableScroller, BorderLayout.CENTER);
    tablePanel.add(propertyButtons, BorderLayout.EAST);

    outerPanel.add(tablePanel);

    JPanel fileListPanel= new JPanel();
    fileListPanel.setLayout(new BorderLayout(8, 3));
    fileListPanel.add(propertyFilesLabel, BorderLayout.NORTH);
    fileListPanel.add(fileScroller, BorderLayout.CENTER);
    fileListPanel.add(fileButtons, BorderLayout.EAST);

    outerPanel.add(fileListPanel);

    add(outerPanel, BorderLayout.CENTER);
  }
  
  private void addProperty()
  {
    // Show "Add Property" dialog
    JEWTDialog dialog= createPropertyDialog(AntArb.getString(
      AntArb.PROPERTY_ADD_TITLE), ADD_PROPERTY_HELP_TOPIC);

    // createPropertyDialog must run first because it creates the text fields used here; clearing
    // them matters because the same fields still hold whatever the last edit dialog showed.
    try
    {
      // Name/Value initially empty
      propertyNameField.setText(null);
      propertyValueField.setText(null);

      if (dialog.runDialog())
      {
        // Add a new row
        DefaultTableModel tableModel= (DefaultTableModel) propertyTable.getModel();
        // The new pair is appended at the end even if its name is already in the table; names are
        // not merged.
        tableModel.addRow(new String[] { propertyNameField.getText(),
          propertyValueField.getText() });

        // Select the new row and scroll it into view.
        int newRow= tableModel.getRowCount() - 1;
        propertyTable.setRowSelectionInterval(newRow, newRow);
        propertyTable.scrollToSelection();
      }
    }
    finally
    {
      // Only the dialog is disposed; propertyPanel stays in its field and is set into the next add
      // or edit dialog.
      dialog.dispose();
    }
  }
  
  private void removeProperty()
  {
    DefaultTableModel tableModel= (DefaultTableModel) propertyTable.getModel();

    // When nothing is selected, the array is empty, the loop is skipped and rowToRemove stays 0,
    // so row 0 is selected if any rows exist.
    int[] selectedRows= propertyTable.getSelectedRows();
    if (selectedRows != null)
    {
      try
      {
        // Set before any removal so the selection events fired by each removeRow do not toggle
        // buttons mid-loop; the finally block clears it and refreshes once.
        inRemove= true;

        // Sort selected rows in descending order
        Sort.qSort(selectedRows, selectedRows.length,
          false);

        // Remove from bottom up (so row indexes don't shift)
        int rowToRemove= 0;

        // Because rows are in descending order, the last row removed has the smallest index; for
        // example, a selection of {3, 1} removes row 3 then row 1 and leaves rowToRemove at 1.
        for (int i= 0; i < selectedRows.length; i++)
        {
          rowToRemove= selectedRows[i];
          tableModel.removeRow(rowToRemove);
        }

        // Select the next row (or last row if we removed the
        // last row) and scroll it into view.
        rowToRemove= Math.min(rowToRemove, propertyTable.getRowCount() - 1);
        // With six rows and {3, 1} removed, four remain and row 1 is selected, the row that
        // followed the first removed one; removing every row gives -1 and no selection.
        if (rowToRemove >= 0)
        {
          propertyTable.setRowSelectionInterval(rowToRemove, rowToRemove);
          propertyTable.scrollToSelection();
        }
      }
      finally
      {
        inRemove= false;
        // Runs even if a removal throws, so the buttons always match the final selection.
        updatePropertyButtons();
      }
    }
  }
  
  private void editProperty()
  {
    int[] selectedRows= propertyTable.getSelectedRows();
    // Edit is enabled only for exactly one row, but a multi-row selection that reaches here edits
    // just the first selected row.
    if ((selectedRows != null) && (selectedRows.length > 0))
    {
      // We'll edit the first selected row
      int rowToEdit= selectedRows[0];

      DefaultTableModel tableModel= (DefaultTableModel) propertyTable.getModel();

      // Show the "Edit Property" dialog
      JEWTDialog dialog= createPropertyDialog(AntArb.getString(
        AntArb.PROPERTY_EDIT_TITLE), EDIT_PROPERTY_HELP_TOPIC);

      try
      {
        // Initialize it with the old values
        propertyNameField.setText((String) tableModel.getValueAt(rowToEdit, INDEX_NAME));
        propertyValueField.setText((String) tableModel.getValueAt(rowToEdit, INDEX_VALUE));

        // On cancel the row keeps its old values; both cells are overwritten only after the dialog
        // is accepted.
        if (dialog.runDialog())
        {
          // Modify the row with the new values
          tableModel.setValueAt(propertyNameField.getText(), rowToEdit, INDEX_NAME);
          tableModel.setValueAt(propertyValueField.getText(), rowToEdit, INDEX_VALUE);
        }
      }
      finally
      {
        dialog.dispose();
      }
    }
  }
  
  /**
   * The panel, and with it propertyNameField and propertyValueField, is built on the first call
   * only and reused by every later dialog, so callers must call this before touching those fields.
   */
  private JEWTDialog createPropertyDialog(String title, String helpTopic)
  {
    // Create gui component (lazy initialization)
    if (propertyPanel == null)
      propertyPanel= createPropertyPanel();

    // The help ID is set again on every call because one panel serves both the add and edit
    // dialogs.
    HelpUtils.setHelpID(propertyPanel, helpTopic);

    JEWTDialog dialog= JEWTDialog.createDialog(this, title, 7);

    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e)
        throws PropertyVetoException
      {
        // Only closing events are checked; the PropertyVetoException from validateProperty vetoes
        // the close, so a blank name or value rejects it.
        if (JEWTDialog.isDialogClosingEvent(e))
          validateProperty(e);
      }
    });

    dialog.setContent(propertyPanel);
    dialog.setInitialFocus(propertyNameField);

    return dialog;
  }
  
  /**
   * Builds two rows: the name label and field on row 0, and the value label, value field and
   * insert-macro button on row 1; it also assigns the page's two text-field fields.
   */
  private JPanel createPropertyPanel()
  {
    JPanel panel= new JPanel();

    JLabel propertyNameLabel= new JLabel();
    JLabel propertyValueLabel= new JLabel();

    propertyNameField= new JTextField(20);
    propertyValueField= new JTextField(20);

    JButton valueMacroButton= new JButton();

    valueMacroButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          { chooseMacro(propertyValueField); }
      });

    ResourceUtils.resLabel(propertyNameLabel, propertyNameField,
      AntArb.getString(AntArb.PROPERTY_NAME_LABEL));

    ResourceUtils.resLabel(propertyValueLabel, propertyValueField,
      AntArb.getString(AntArb.PROPERTY_VALUE_LABEL));

    ResourceUtils.resButton(valueMacroButton,
      AntArb.getString(AntArb.PROPERTY_VALUE_INSERT_MACRO));

    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc= new GridBagConstraints();
    gbc.anchor= GridBagConstraints.WEST;
    gbc.gridwidth= 1;
    gbc.insets= new Insets(0, 0, 3, 5);
    gbc.weightx= 0;

    // One constraints object is changed between adds; GridBagLayout copies the values on each add,
    // so every setting the next component needs is reset explicitly.
    panel.add(propertyNameLabel, gbc);
    gbc.fill= GridBagConstraints.HORIZONTAL;
    gbc.weightx= 1;
    gbc.anchor= GridBagConstraints.CENTER;
    panel.add(propertyNameField, gbc);

    gbc.gridy= 1;
    gbc.gridwidth= 1;
    gbc.fill= GridBagConstraints.NONE;
    gbc.weightx= 0;
    gbc.anchor= GridBagConstraints.WEST;
    gbc.insets= new Insets(0, 0, 3, 5);
    panel.add(propertyValueLabel, gbc);

    // RELATIVE makes the value field the next-to-last cell of row 1, leaving REMAINDER for the
    // macro button.
    gbc.gridwidth= GridBagConstraints.RELATIVE;
    gbc.fill= GridBagConstraints.HORIZONTAL;
    gbc.weightx= 1;
    gbc.anchor= GridBagConstraints.CENTER;
    panel.add(propertyValueField, gbc);

    gbc.fill= GridBagConstraints.NONE;
    gbc.weightx= 0;
    gbc.gridwidth= GridBagConstraints.REMAINDER;
    gbc.anchor= GridBagConstraints.WEST;
    gbc.insets= new Insets(0, 0, 3, 0);
    panel.add(valueMacroButton, gbc);

    return panel;
  }
  
  private void chooseMacro(JTextField targetField)
  {
    MacroRegistry macroRegistry=
      ExternalToolManager.getExternalToolManager().getMacroRegistry();

    MacroPicker picker= macroRegistry.getPicker(new AntExternalToolType(), false);

    // A null result from the picker leaves the field unchanged.
    MacroExpander macro= picker.runDialog(this);
    if (macro != null)
    {
      try
      {
        // The macro text is inserted at the caret rather than replacing the field; with the caret
        // at 4 in "abc/def" the result is "abc/", the macro, then "def".
        targetField.getDocument().insertString(targetField.getCaretPosition(),
          macro.toMacroString(), null);
      }
      catch (BadLocationException ble)
      {
        ExceptionDialog.showExceptionDialog(this, ble);
      }
    }
  }
  
  private void updatePropertyButtons()
  {
    // While inRemove is set this does nothing; both remove methods call it again in their finally
    // blocks.
    if (!inRemove)
    {
      int numSelected= propertyTable.getSelectedRowCount();

      removePropertyButton.setEnabled(numSelected > 0);
      // Remove accepts several rows but Edit needs exactly one, so two selected rows enable Remove
      // and disable Edit.
      editPropertyButton.setEnabled(numSelected == 1);
    }
  }
  
  private void updateFileButtons()
  {
    if (!inRemove)
    {
      int selectedIndex= fileList.getSelectedIndex();

      // getSelectedIndex is -1 only when nothing is selected, so any selected file enables Remove.
      removeFileButton.setEnabled(selectedIndex != -1);
    }
  }
  
  private void validateProperty(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    String name= propertyNameField.getText();
    String value= propertyValueField.getText();

    // Both must be non-empty; only length is checked, so a value made only of spaces passes.
    if ((name == null) || (name.length() == 0) ||
        (value == null) || (value.length() == 0))
    {
      MessageDialog.error(this, AntArb.getString(
        AntArb.NO_NAME_OR_VALUE), AntArb.getString(
        AntArb.NO_NAME_OR_VALUE_TITLE), null);
      // Thrown after the error message is shown, carrying the original event, so the close is
      // vetoed.
      throw new PropertyVetoException("Name or value not specified", e);
    }
  }
  
  private void addPropertyFile()
  {
    // Default initial directory to the last folder that we got a property
    // file from.  If that's not set, default it to the folder where the
    // associated build script lives.  Otherwise, the chooser's default
    // folder is used.

    URL initialDir= lastPropertyFile;

    if ((initialDir == null) && (buildfile != null))
      initialDir= URLFileSystem.getParent(buildfile);

    URLChooser chooser;

    if (initialDir != null)
      chooser= DialogUtil.newURLChooser(initialDir);
    else
      chooser= DialogUtil.newURLChooser();

    // The filter is both offered and made active, so the chooser starts by showing .properties
    // files.
    URLFilter filter= new DefaultURLFilter(AntArb.getString(
      AntArb.PROPERTY_FILE_FILTER_NAME), ".properties");

    chooser.addChooseableURLFilter(filter);
    chooser.setURLFilter(filter);

    String title= AntArb.getString(AntArb.PROPERTY_FILE_ADD_TITLE);

    int status= chooser.showOpenDialog(this, title);
    if (status == 0)
    {
      // Add in new paths
      URL[] newPropertyFiles= chooser.getSelectedURLs();
      DefaultListModel listModel= (DefaultListModel) fileList.getModel();

      // The size before adding is where new entries start.
      int firstIndex= listModel.size();

      for (int i= 0; i < newPropertyFiles.length; i++)
      {
        URL file= newPropertyFiles[i];
        String filePath= URLFileSystem.getPlatformPathName(file);

        // Paths are stored as platform path strings, and one already listed is skipped, so
        // choosing the same file twice adds it once.
        if (!listModel.contains(filePath))
          listModel.addElement(filePath);
      }

      // Select the new path(s).
      int lastIndex= listModel.size() - 1;
      // Example: with 3 entries and 3 files chosen, one already listed, firstIndex is 3, the size
      // becomes 5 and rows 3 to 4 are selected; if all were listed, lastIndex is 2 and the
      // selection is left alone.
      if (lastIndex >= firstIndex)
        fileList.setSelectionInterval(firstIndex, lastIndex);
      updateFileButtons();

      // cache directory of last path
      lastPropertyFile= URLFileSystem.getParent(newPropertyFiles[0]);
    }
  }
  
  private void removePropertyFile()
  {
    // JList returns selected indices in ascending order, so walking the array from its end removes
    // the highest index first and lower indices stay valid.
    int[] toRemove= fileList.getSelectedIndices();
    DefaultListModel listModel= (DefaultListModel) fileList.getModel();

    try
    {
      // Keeps the selection events fired by each remove from updating the button mid-loop.
      inRemove= true;

      // Remove from bottom up to preserve indexes
      int lastIndexRemoved= 0;
      for (int i= toRemove.length - 1; i >= 0; i--)
      {
        // Example: removing {2, 5} from 7 items removes 5 then 2, leaving lastIndexRemoved at 2;
        // the list now has 5 items, so index 2 is selected.
        lastIndexRemoved= toRemove[i];
        listModel.remove(lastIndexRemoved);
      }

      // Pick item in new list to select
      int selectIndex= Math.min(lastIndexRemoved, fileList.getModel().getSize() - 1);

      // After the last item is removed this is -1, so nothing is selected.
      if (selectIndex >= 0)
        fileList.setSelectedIndex(selectIndex);
    }
    finally
    {
      inRemove= false;
      updateFileButtons();
    }
  }
  
  /**
   * Adds the same icon to every cell it renders: super sets the text and selection colors first,
   * then the icon goes on that same reused label.
   */
  private class PropertyCellRenderer extends DefaultTableCellRenderer
  {
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
    {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      setIcon(OracleIcons.getIcon("attribute.png"));
        
      return this;
    }
  }
  
  // references to GUI components we may refer to in later methods
  private NiceTable propertyTable;
  /**
   * Null until the first add or edit dialog, then created once by createPropertyPanel and reused.
   */
  private JPanel propertyPanel;
  /**
   * Its model is always a DefaultListModel; loadFrom, addPropertyFile and removePropertyFile cast
   * to it.
   */
  private JList fileList;
  /**
   * Created with propertyPanel and shared by the add and edit dialogs; validateProperty reads it
   * during the close check.
   */
  private JTextField propertyNameField;
  private JTextField propertyValueField;
  /**
   * Enabled state is set only by updatePropertyButtons, which is skipped while inRemove is set.
   */
  private JButton removePropertyButton;
  private JButton editPropertyButton;
  /**
   * Enabled only while a file is selected, as set by updateFileButtons.
   */
  private JButton removeFileButton;
  
  // The build file of the configuration being edited
  private URL buildfile;
  
  // Last directory of the property file that user picked via
  // "Add...".  If it's not set, we'll use the folder where the
  // associated build script lives.
  private URL lastPropertyFile;
  
  // Flag for whether we're in the middle of a remove
  // operation.  Helps to prevent unnecessary logic in
  // the update button methods.
  private boolean inRemove= false;
  
  // Help topics for adding Ant property name/value pairs
  private static final String ADD_PROPERTY_HELP_TOPIC=
    "f1_ant_add_property_dlg_html";
    
  /**
   * Set on the shared panel by createPropertyDialog when editProperty opens the dialog.
   */
  private static final String EDIT_PROPERTY_HELP_TOPIC=
    "f1_ant_edit_property_dlg_html";
    
  // Table column indexes
  private static final int INDEX_NAME= 0;
  /**
   * Matches the column order given in jbInit: name first, value second.
   */
  private static final int INDEX_VALUE= 1;
  
  /**
   * getPropertyKeys reports these as the storage keys for this page.
   */
  private static final String[] PROPERTY_KEYS=
  {
    "propertyNames",
    "propertyValues",
    "propertyFiles"
  };
}
