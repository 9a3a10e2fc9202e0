// Stand-in for the host IDE: a wizard page showing an image beside its content
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImageWizardPage extends WizardPage
{
  private final Image image;
  private JPanel component;

  public ImageWizardPage(Component content, Image image, String title)
  {
    super(content, title);
    this.image = image;
  }

  protected Component getComponent()
  {
    if (component == null)
    {
      component = new JPanel(new BorderLayout(10, 0));
      if (image != null)
      {
        JLabel label = new JLabel(new ImageIcon(image));
        label.setVerticalAlignment(JLabel.TOP);
        component.add(label, BorderLayout.WEST);
      }
      component.add(getContent(), BorderLayout.CENTER);
      component.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }
    return component;
  }
}
