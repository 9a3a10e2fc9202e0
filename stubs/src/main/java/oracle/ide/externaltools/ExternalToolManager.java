// Stand-in for the host IDE: the external tool types, the tools made from them, and their macros
package oracle.ide.externaltools;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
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

  /**
   * Makes a tool of the type in a wizard whose steps are the type's option pages: a step is loaded
   * from the tool when entered, and validated and saved into the tool when left. Finish keeps the
   * tool and returns it; Cancel keeps nothing and returns null.
   */
  public ExternalTool createTool(Component parent, ExternalToolType type)
  {
    final ExternalTool tool = type.createExternalTool();
    final Map<WizardPage, ExternalToolOptionsPage> steps =
      new HashMap<WizardPage, ExternalToolOptionsPage>();
    BaseWizard wizard = new BaseWizard();
    for (final ExternalToolOptionsPage page : type.getOptionsPages())
    {
      page.setEnvironment(null);
      WizardPage step = new WizardPage(page.getGUI(), page.getPageName());
      step.addWizardValidateListener(e ->
      {
        if (page.validateOptions())
        {
          page.saveOptions(tool, false);
        }
        else
        {
          e.cancel();
        }
      });
      steps.put(step, page);
      wizard.addPage(step);
    }
    wizard.addWizardListener(new WizardListener()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        steps.get(e.getPage()).loadOptions(tool, false);
      }

      public void wizardFinished(WizardEvent e)
      {
      }

      public void wizardCanceled(WizardEvent e)
      {
      }

      public void wizardApplyState(WizardEvent e)
      {
      }
    });
    Window owner = parent == null || parent instanceof Window ? (Window)parent
      : SwingUtilities.getWindowAncestor(parent);
    WizardDialog dialog = new WizardDialog(wizard, owner, true);
    dialog.setWizardTitle(type.getLongLabel());
    boolean finished = dialog.runDialog();
    dialog.dispose();
    if (!finished)
    {
      return null;
    }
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
    JEWTDialog dialog = JEWTDialog.createDialog(parent, type != null ? type.getLongLabel() : null,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(tabs);
    dialog.addVetoableChangeListener(e ->
    {
      for (int i = 0; i < pages.length; i++)
      {
        if (JEWTDialog.isDialogClosingEvent(e) && !pages[i].validateOptions())
        {
          tabs.setSelectedIndex(i);
          throw new PropertyVetoException(null, e);
        }
      }
    });
    boolean ok = dialog.runDialog();
    dialog.dispose();
    if (ok)
    {
      for (ExternalToolOptionsPage page : pages)
      {
        page.saveOptions(tool, false);
      }
    }
    return ok;
  }
}
