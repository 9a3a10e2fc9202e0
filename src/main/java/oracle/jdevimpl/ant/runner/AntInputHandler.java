package oracle.jdevimpl.ant.runner;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.jdevimpl.ant.AntArb;

/**
 * Displays a simple dialog letting the user enter a value for the Ant
 * <code>input</code> task.
 *
 * If the valid choices are "y,n", "n,y", "yes,no" or "no,yes", a dialog with
 * Yes and No buttons is used instead.
 *
 */
public class AntInputHandler
{

  public AntInputHandler()
  {
    super();
  }

  /**
   * Returns the typed or selected text, or the caller's own yes/no string in its original case
   * (e.g. "YES"). Returns null on Cancel or when the dialog is closed.
   */
  public String getInput(String prompt, String[] choices)
  {
    // use this class's loader as context class loader while the dialog is shown
    Thread thread = Thread.currentThread();
    ClassLoader oldLoader = thread.getContextClassLoader();
    ClassLoader newLoader = getClass().getClassLoader();
    thread.setContextClassLoader(newLoader);

    String input = null;

    YesNoChoice yesNo = getYesNoChoice(choices);
    if (yesNo != null)
    {
      // Cancel and closing the window both fall to the default case and give null.
      int result = JOptionPane.showConfirmDialog(Ide.getMainWindow(), prompt,
                             AntArb.getString(AntArb.INPUT_TITLE),
                             JOptionPane.YES_NO_CANCEL_OPTION);
      switch (result)
      {
        case JOptionPane.YES_OPTION:
          input = yesNo.getYesString();
          break;

        case JOptionPane.NO_OPTION:
          input = yesNo.getNoString();
          break;

        default:
          input = null;
          break;
      }
    }
    else
    {
      // With null choices the pane shows a free-text field; otherwise the user picks from the
      // choices.
      input = this.showInputDialog(Ide.getMainWindow(), prompt,
                             AntArb.getString(AntArb.INPUT_TITLE),
                             JOptionPane.QUESTION_MESSAGE, choices, null);
    }

    // restore the original context class loader
    thread.setContextClassLoader(oldLoader);

    return input;
  }


  //-----------------------------------------------------------------------------
  /**
   * Shows an input dialog built the same way as JOptionPane.showInputDialog,
   * offering the given selection values when there are any.
   *
   */
  private String showInputDialog(Component parentComponent, Object message,
                                 String title, int messageType,
                                 Object[] selectionValues, Object initialSelectionValue)
  {
    // Built by hand so that a null initial selection is allowed. parentComponent must not be null,
    // because its orientation is read.
    JOptionPane pane = new JOptionPane(message, messageType,
                                       JOptionPane.OK_CANCEL_OPTION,
                                       null, null, null);
    pane.setWantsInput(true);
    pane.setMessageType(messageType);
    pane.setSelectionValues(selectionValues);
    pane.setInitialSelectionValue(initialSelectionValue);
    pane.setComponentOrientation(parentComponent.getComponentOrientation());

    JDialog dialog = pane.createDialog(parentComponent, title);
    pane.selectInitialValue();

    dialog.setVisible(true);
    dialog.dispose();

    Object value = pane.getInputValue();

    // UNINITIALIZED_VALUE means no value was committed, i.e. the dialog was cancelled or closed.
    if (value == JOptionPane.UNINITIALIZED_VALUE)
    {
      return null;
    }
    else
    {
      return (String)value;
    }
  }

  private YesNoChoice getYesNoChoice(String[] choices)
  {
    YesNoChoice choice = null;
    // Only exactly two choices qualify, compared without regard to case, e.g. {"No","yes"} becomes
    // yes="yes", no="No".
    if ((choices != null) && (choices.length == 2))
    {
      if ( (choices[0].equalsIgnoreCase("n") && choices[1].equalsIgnoreCase("y")) ||
           (choices[0].equalsIgnoreCase("no") && choices[1].equalsIgnoreCase("yes")) )
      {
        // the values are given in "reverse" order, so swap them
        choice = new YesNoChoice(choices[1], choices[0]);
      }
      else if ( (choices[0].equalsIgnoreCase("y") && choices[1].equalsIgnoreCase("n")) ||
                (choices[0].equalsIgnoreCase("yes") && choices[1].equalsIgnoreCase("no")) )
      {
        choice = new YesNoChoice(choices[0], choices[1]);
      }
      else
      {
        choice = null;
      }
    }
    return choice;
  }

  /**
   * Keeps the strings exactly as the caller gave them.
   */
  private class YesNoChoice
  {
    private String yes;
    private String no;

    public YesNoChoice(String yes, String no)
    {
      super();

      this.yes = yes;
      this.no = no;
    }

    public String getYesString()
    {
      return yes;
    }

    public String getNoString()
    {
      return no;
    }
  }
}
