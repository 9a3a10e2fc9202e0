// Stand-in for the host IDE: a resource bundle whose entries are looked up by index.
package oracle.ide.util;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ArrayResourceBundle extends ResourceBundle
{
  /** The entries; an entry's index is its key. */
  protected abstract Object[] getContents();

  /**
   * The entry at the index, taken from the parent (less specific) bundle when this one has none.
   */
  public Object getObjectImpl(int key)
  {
    Object[] contents = getContents();
    Object value = key >= 0 && key < contents.length ? contents[key] : null;
    if (value == null && parent instanceof ArrayResourceBundle)
    {
      value = ((ArrayResourceBundle)parent).getObjectImpl(key);
    }
    return value;
  }

  public String getStringImpl(int key)
  {
    Object value = getObjectImpl(key);
    return value != null ? value.toString() : null;
  }

  /** The first character of the entry. */
  public char getCharImpl(int key)
  {
    String value = getStringImpl(key);
    return value != null && value.length() > 0 ? value.charAt(0) : '\0';
  }

  /**
   * The entry as an Integer: a number as is, a numeric string parsed, and a mnemonic letter as
   * its key code.
   */
  public Integer getIntegerImpl(int key)
  {
    Object value = getObjectImpl(key);
    if (value instanceof Integer)
    {
      return (Integer)value;
    }
    if (value instanceof Number)
    {
      return Integer.valueOf(((Number)value).intValue());
    }
    String text = value != null ? value.toString().trim() : "";
    if (text.length() == 0)
    {
      return null;
    }
    try
    {
      return Integer.valueOf(text);
    }
    catch (NumberFormatException e)
    {
      return Integer.valueOf(Character.toUpperCase(text.charAt(0)));
    }
  }

  /** The entry's pattern formatted with the arguments. */
  public String formatImpl(int key, Object... arguments)
  {
    return MessageFormat.format(getStringImpl(key), arguments);
  }

  /**
   * The icon whose path (relative to this bundle's class, or absolute from the class path root) is
   * the entry; a blank placeholder when the image is missing.
   */
  public Icon getIconImpl(int key)
  {
    Object value = getObjectImpl(key);
    if (value instanceof Icon || value == null)
    {
      return (Icon)value;
    }
    return ResourceUtils.getImageIcon(getClass(), value.toString());
  }

  public Image getImageImpl(int key)
  {
    Icon icon = getIconImpl(key);
    return icon instanceof ImageIcon ? ((ImageIcon)icon).getImage() : null;
  }

  @Override
  protected Object handleGetObject(String key)
  {
    try
    {
      return getObjectImpl(Integer.parseInt(key));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Vector<String> keys = new Vector<String>();
    for (int i = 0; i < getContents().length; i++)
    {
      keys.add(String.valueOf(i));
    }
    return keys.elements();
  }
}
