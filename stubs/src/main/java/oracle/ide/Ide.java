// Stand-in for the host IDE: the IDE's global state and its start
package oracle.ide;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.config.EnvironOptions;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.Menubar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

public final class Ide
{
  /** The system property naming the oracle home folder. */
  public static final String ORACLE_HOME_PROPERTY = "ide.oracle.home";

  private static final Map<String, Integer> commandIds = new HashMap<String, Integer>();
  private static final Node system = new Node();
  private static final IdeSettings settings = new IdeSettings();
  private static final EnvironOptions environOptions = new EnvironOptions();
  private static final KeyStrokeContextRegistry keyStrokeContextRegistry =
    new KeyStrokeContextRegistry();
  private static Project activeProject;
  private static IdeMainWindow mainWindow;
  private static Menubar menubar;
  private static boolean started;

  private Ide()
  {
  }

  /**
   * Starts the IDE once: reads every META-INF/extension.xml on the class path and loads the
   * extensions they declare (see ExtensionRegistry). Later calls do nothing.
   */
  public static void startup()
  {
    synchronized (Ide.class)
    {
      if (started)
        return;
      started = true;
    }
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    ExtensionRegistry.load(loader != null ? loader : Ide.class.getClassLoader());
  }

  /** The absolute path named by the ide.oracle.home system property, or null when not set. */
  public static String getOracleHomeDirectory()
  {
    String home = System.getProperty(ORACLE_HOME_PROPERTY);
    return home == null ? null : new File(home).getAbsolutePath();
  }

  /** The same id for the same name, a new one for a new name. */
  public static synchronized int findOrCreateCmdID(String name)
  {
    return commandIds.computeIfAbsent(name, n -> commandIds.size() + 1);
  }

  /** The object whose observers hear of IDE-wide changes, like ACTIVE_PROJECT_CHANGED. */
  public static Node getSystem()
  {
    return system;
  }

  public static synchronized Project getActiveProject()
  {
    return activeProject;
  }

  /** Makes the project active and tells the system's observers. */
  public static void setActiveProject(Project project)
  {
    synchronized (Ide.class)
    {
      activeProject = project;
    }
    system.notifyObservers(system, new UpdateMessage(IdeConstants.ACTIVE_PROJECT_CHANGED));
  }

  /** The IDE settings; their data is that of ClientSetting.findOrCreate("oracle.jdeveloper"). */
  public static IdeSettings getSettings()
  {
    return settings;
  }

  public static EnvironOptions getEnvironOptions()
  {
    return environOptions;
  }

  public static KeyStrokeContextRegistry getKeyStrokeContextRegistry()
  {
    return keyStrokeContextRegistry;
  }

  /** The main window (not shown by the stand-in), or null when there is no display. */
  public static synchronized IdeMainWindow getMainWindow()
  {
    if (mainWindow == null && !GraphicsEnvironment.isHeadless())
      mainWindow = new IdeMainWindow();
    return mainWindow;
  }

  public static synchronized Menubar getMenubar()
  {
    if (menubar == null)
      menubar = new Menubar();
    return menubar;
  }
}
