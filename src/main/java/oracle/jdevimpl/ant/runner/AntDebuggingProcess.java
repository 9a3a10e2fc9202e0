package oracle.jdevimpl.ant.runner;

import java.util.List;

import javax.swing.Icon;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.RunProcessListener;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntAddin;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.runner.debug.DebuggingProcess;

/**
 * Debug-mode run process for one Ant run configuration. The target node is the configuration's
 * build file.
 */
public class AntDebuggingProcess extends DebuggingProcess implements AntProcess {

  private AntRunConfiguration runConfiguration;

  public AntDebuggingProcess(AntRunConfiguration runConfiguration,
                      Context context) {
    super(context);

    this.runConfiguration = runConfiguration;
    // Off so that the target always comes from the build file in determineTargetAndStarter.
    considerDefaultRunTarget = false;
  }

  public void setRunProcessListener(RunProcessListener runProcessListener) {
   this.runProcessListener = runProcessListener;
  }

  protected void determineTargetAndStarter(Class starterFactorySubClass) {
    target = NodeFactory.find(runConfiguration.getBuildfile());
    starter = getStarterForTarget(target, starterFactorySubClass);
  }

  public AntRunConfiguration getAntRunConfiguration() {
    return runConfiguration;
  }

  /**
   * No Ant listener is attached in debug mode, so callers get null.
   */
  public AntListener getAntListener() {
    return null;
  }

  /**
   * Accepts only the "Ant" run type. The cookie, node and errors list are not consulted.
   */
  public boolean canRun(String runType, Object cookie, Node node, List errors) {
    return "Ant".equals(runType);
  }

  protected boolean isRemoteDebuggingProfiling() {
    return false;
  }

  /**
   * Disables the Ant add-in's tooltip provider for the run, and finished() turns it back on. Both
   * steps are skipped when the add-in is not loaded.
   */
  protected boolean startTarget()
  {
    AntAddin antAddin = (AntAddin)
      AddinManager.getAddinManager().getAddin(AntAddin.class);
    if (antAddin != null) {
      antAddin.getTooltipProvider().setEnabled(false);
    }

    return super.startTarget();
  }

  public void finished()
  {
    AntAddin antAddin = (AntAddin)
      AddinManager.getAddinManager().getAddin(AntAddin.class);
    if (antAddin != null) {
      antAddin.getTooltipProvider().setEnabled(true);
    }

    super.finished();
  }

  /**
   * Nothing is compiled before an Ant run; this always reports success.
   */
  protected boolean compile()
  {
    return true;
  }

  protected Class getStarterFactorySubClass()
  {
    return AntStarterFactory.class;
  }

  /*
   * Returns a short label of this object. This short label is typically used
   * to calculate the text displayed in the tab.
   */
  public String getShortLabel()
  {
    return AntArb.getString(AntArb.ANT_TOOL_NAME);
  }

  /*
   * Returns a prefix of this run process label; here the same as the short
   * label.
   */
  public String getProcessLabelPrefix()
  {
    return getShortLabel();
  }

  /*
   * Returns a short label of this object including the prefix; here the same
   * as the short label.
   */
  public String getShortLabelWithPrefix()
  {
    return getShortLabel();
  }

  /*
   * Returns a long label of this object; here the same as the short label.
   */
  public String getLongLabel()
  {
    return getShortLabel();
  }

  /*
   * Returns an icon that represents this TunableRunProcess.
   */
  public Icon getIcon()
  {
    return AntArb.getIcon(AntArb.BUILDFILE_ICON);
  }

  /*
   * Terminates the process and logs a termination message.
   */
  public void terminate() {
    super.terminate();
    // Logged after super.terminate() so the message follows the termination output on the same log
    // page.
    getLogPage().log(AntArb.getString(AntArb.ANT_CANCELLED));
  }

  /*
   * Reuses a log page that has no live process and carries the same label.
   */
  protected boolean reuseLogPage(RunLogPage runLogPage)
  {
    return getUseLogPage()  &&
           !runLogPage.isProcessAlive() &&
           ModelUtil.areEqual(getShortLabel(), runLogPage.getName());
  }
}
