// Stand-in for the host IDE: the host's icons by name (blank placeholders, the host's images are not available).
package oracle.javatools.icons;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons
{
  /** A blank 16x16 placeholder for the named icon. */
  public static Icon getIcon(String name)
  {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
  }

  /** The icon as an image. */
  public static Image toImage(Icon icon)
  {
    if (icon == null)
    {
      return null;
    }
    if (icon instanceof ImageIcon)
    {
      return ((ImageIcon)icon).getImage();
    }
    BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()),
      Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.createGraphics();
    icon.paintIcon(null, g, 0, 0);
    g.dispose();
    return image;
  }
}
