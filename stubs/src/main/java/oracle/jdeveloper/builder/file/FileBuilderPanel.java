// Stand-in for the host IDE: the file name and directory fields of a file builder wizard
package oracle.jdeveloper.builder.file;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/** Works on a FileBuilderModel state. */
public class FileBuilderPanel extends JPanel implements BaliWizardPanel
{
  private final JTextField nameField = new JTextField(30);
  private final JTextField directoryField = new JTextField(30);

  public FileBuilderPanel()
  {
    super(new GridBagLayout());
    JButton browse = new JButton("Browse...");
    browse.addActionListener(e -> browse());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 0, 5, 5);
    gbc.anchor = GridBagConstraints.WEST;
    add(new JLabel("File Name:"), gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(nameField, gbc);
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.gridwidth = 1;
    add(new JLabel("Directory:"), gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    add(directoryField, gbc);
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(browse, gbc);
  }

  private void browse()
  {
    JFileChooser chooser = new JFileChooser(directoryField.getText());
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
      directoryField.setText(chooser.getSelectedFile().getPath());
  }

  public void initializeFromState(BaliWizardState state)
  {
    FileBuilderModel model = (FileBuilderModel) state;
    nameField.setText(model.getSourceModel().getFileName());
    File dir = FileBuilderModel.toFile(model.getDirectory());
    directoryField.setText(dir != null ? dir.getPath() : "");
  }

  /** Needs a name and a directory, and refuses a file that exists. */
  public boolean validateAndWriteToState(BaliWizardState state)
  {
    FileBuilderModel model = (FileBuilderModel) state;
    String name = nameField.getText().trim();
    String dir = directoryField.getText().trim();
    String error = null;
    if (name.length() == 0)
      error = "Enter a file name.";
    else if (dir.length() == 0)
      error = "Enter a directory.";
    else if (new File(dir, name).exists())
      error = "The file " + new File(dir, name) + " already exists.";
    if (error != null)
    {
      JOptionPane.showMessageDialog(this, error, model.getFileType(), JOptionPane.ERROR_MESSAGE);
      return false;
    }
    try
    {
      model.setDirectory(new File(dir).getAbsoluteFile().toURI().toURL());
    }
    catch (MalformedURLException e)
    {
      return false;
    }
    model.getSourceModel().setFileName(name);
    return true;
  }
}
