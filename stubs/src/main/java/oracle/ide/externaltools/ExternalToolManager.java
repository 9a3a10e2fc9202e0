// Stand-in for the host IDE: the external tool types, the tools made from them, and their macros
package oracle.ide.externaltools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.externaltools.macro.MacroRegistry;

public class ExternalToolManager
{
  private static final ExternalToolManager INSTANCE = new ExternalToolManager();

  private final List<ExternalToolType> types = new ArrayList<ExternalToolType>();
  private final List<ExternalTool> tools = new ArrayList<ExternalTool>();
  private final MacroRegistry macroRegistry = new MacroRegistry();

  public static ExternalToolManager getExternalToolManager()
  {
    return INSTANCE;
  }

  public MacroRegistry getMacroRegistry()
  {
    return macroRegistry;
  }

  public synchronized void registerType(ExternalToolType type)
  {
    types.add(type);
  }

  public synchronized List<ExternalToolType> getTypes()
  {
    return new ArrayList<ExternalToolType>(types);
  }

  /** The registered type of the class, or null. */
  public synchronized ExternalToolType findType(Class typeClass)
  {
    for (ExternalToolType type : types)
    {
      if (type.getClass() == typeClass)
      {
        return type;
      }
    }
    return null;
  }

  /** Makes a tool of the type and keeps it. */
  public ExternalTool createTool(ExternalToolType type)
  {
    ExternalTool tool = type.createExternalTool();
    synchronized (this)
    {
      tools.add(tool);
    }
    return tool;
  }

  public synchronized List<ExternalTool> getTools()
  {
    return new ArrayList<ExternalTool>(tools);
  }

  public void runTool(ExternalTool tool, Context context) throws ToolRunException
  {
    tool.run(this, context);
  }

  /**
   * Shows the option pages of the tool's type in tabs, each loaded from the tool; OK saves every
   * page into the tool once all validate. Returns true when closed with OK.
   */
  public boolean editTool(Component parent, final ExternalTool tool)
  {
    ExternalToolType type = findType(tool.getType());
    final ExternalToolOptionsPage[] pages =
      type != null ? type.getOptionsPages() : new ExternalToolOptionsPage[0];
    final JTabbedPane tabs = new JTabbedPane();
    for (ExternalToolOptionsPage page : pages)
    {
      page.setEnvironment(null);
      page.loadOptions(tool, false);
      tabs.addTab(page.getPageName(), page.getGUI());
    }
    Window owner = parent instanceof Window ? (Window)parent :
      parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
    String title = type != null ? type.getLongLabel() : null;
    final JDialog dialog = new JDialog(owner, title, JDialog.ModalityType.APPLICATION_MODAL);
    final boolean[] ok = new boolean[1];
    JButton okButton = new JButton("OK");
    okButton.addActionListener(e ->
    {
      for (int i = 0; i < pages.length; i++)
      {
        if (!pages[i].validateOptions())
        {
          tabs.setSelectedIndex(i);
          return;
        }
      }
      for (ExternalToolOptionsPage page : pages)
      {
        page.saveOptions(tool, false);
      }
      ok[0] = true;
      dialog.setVisible(false);
    });
    JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(e -> dialog.setVisible(false));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(okButton);
    buttons.add(cancelButton);
    dialog.getContentPane().add(tabs, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
    dialog.dispose();
    return ok[0];
  }
}
