// Stand-in for the host IDE: dialog helpers
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.net.URL;

import javax.swing.SwingUtilities;

import oracle.ide.net.URLChooser;

public class DialogUtil
{
  /** The dialog the component is in (or is), else null. */
  public static Dialog getAncestorDialog(Component c)
  {
    return c instanceof Dialog ? (Dialog)c :
      c != null ? (Dialog)SwingUtilities.getAncestorOfClass(Dialog.class, c) : null;
  }

  /** The frame the component is in (or is), else null. */
  public static Frame getAncestorFrame(Component c)
  {
    return c instanceof Frame ? (Frame)c :
      c != null ? (Frame)SwingUtilities.getAncestorOfClass(Frame.class, c) : null;
  }

  public static URLChooser newURLChooser()
  {
    return new URLChooser();
  }

  public static URLChooser newURLChooser(URL directory)
  {
    return new URLChooser(directory);
  }
}
