// Stand-in for the host IDE: a New-gallery wizard that creates one file, shown as a one-page dialog
package oracle.jdeveloper.builder.file;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * invoke(context) builds the model, fills the panel from it, and on OK has the panel validate and
 * write the state (a refusal keeps the dialog open) before the model builds the file.
 */
public abstract class FileBuilder
{
  protected Icon largeIcon;

  public String getShortLabel()
  {
    return null;
  }

  public String getLongLabel()
  {
    return null;
  }

  protected String getHelpID()
  {
    return null;
  }

  protected abstract AbstractBuilderModel _buildModel(Context context);

  protected String _getTitleString()
  {
    return getShortLabel();
  }

  protected Image getHeaderImage()
  {
    return null;
  }

  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    return new FileBuilderPanel();
  }

  /** Runs the wizard; true when the file was built. */
  public boolean invoke(Context context)
  {
    final AbstractBuilderModel model = _buildModel(context);
    model.initialize();
    final BaliWizardPanel panel = buildPanel(context, model);
    panel.initializeFromState(model);

    JPanel content = new JPanel(new BorderLayout(0, 10));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    Image header = getHeaderImage();
    if (header != null)
      content.add(new JLabel(new ImageIcon(header)), BorderLayout.NORTH);
    content.add((Component) panel, BorderLayout.CENTER);

    JEWTDialog dialog = JEWTDialog.createDialog(null, _getTitleString(),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(content);
    dialog.addVetoableChangeListener(e ->
      {
        if (JEWTDialog.isDialogClosingEvent(e) && !panel.validateAndWriteToState(model))
          throw new PropertyVetoException("invalid", e);
      });
    try
    {
      if (!dialog.runDialog())
        return false;
    }
    finally
    {
      dialog.dispose();
    }
    return model.commitWizardState();
  }
}
