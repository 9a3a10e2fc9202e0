// Stand-in for the host IDE: applies labels with '&' mnemonics and loads images from the class path.
package oracle.ide.util;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ResourceUtils
{
  /** Sets the button's text; the character after '&' becomes its mnemonic ("&&" is a plain '&'). */
  public static void resButton(AbstractButton button, String text)
  {
    int index = mnemonicIndex(text);
    button.setText(stripMnemonic(text));
    if (index >= 0)
    {
      button.setMnemonic(Character.toUpperCase(stripMnemonic(text).charAt(index)));
      button.setDisplayedMnemonicIndex(index);
    }
  }

  /** Sets the label's text and mnemonic as resButton does, and makes it the label for the component. */
  public static void resLabel(JLabel label, Component component, String text)
  {
    int index = mnemonicIndex(text);
    label.setText(stripMnemonic(text));
    if (index >= 0)
    {
      label.setDisplayedMnemonic(Character.toUpperCase(stripMnemonic(text).charAt(index)));
      label.setDisplayedMnemonicIndex(index);
    }
    if (component != null)
    {
      label.setLabelFor(component);
    }
  }

  /**
   * The image at the path, relative to the class's package or absolute ("/a/b.png") from the class
   * path root; a blank 16x16 placeholder when it is missing.
   */
  public static ImageIcon getImageIcon(Class<?> base, String path)
  {
    URL url = base.getResource(path);
    return url != null ? new ImageIcon(url)
      : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), path);
  }

  // The index of the mnemonic in the stripped text, or -1.
  private static int mnemonicIndex(String text)
  {
    if (text == null)
    {
      return -1;
    }
    int removed = 0;
    for (int i = 0; i < text.length() - 1; i++)
    {
      if (text.charAt(i) == '&')
      {
        if (text.charAt(i + 1) != '&')
        {
          return i - removed;
        }
        removed++;
        i++;
      }
    }
    return -1;
  }

  private static String stripMnemonic(String text)
  {
    if (text == null)
    {
      return null;
    }
    StringBuilder buffer = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '&' && i + 1 < text.length())
      {
        c = text.charAt(++i);
      }
      buffer.append(c);
    }
    return buffer.toString();
  }
}
