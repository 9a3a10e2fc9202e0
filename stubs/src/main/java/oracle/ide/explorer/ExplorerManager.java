// Stand-in for the host IDE: knows which explorer shows which node class, and opens it
package oracle.ide.explorer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.view.View;

/**
 * An explorer is made by its public no-arg constructor; the manager then calls its
 * setOwner(View) with the window, setContext(Context) with the window's context, and
 * stateChanged(int) with 0 when opened, 2 when closed (each only if the explorer has it).
 */
public class ExplorerManager
{
  private static final ExplorerManager INSTANCE = new ExplorerManager();

  private final Map<Class, Class> explorers = new LinkedHashMap<Class, Class>();
  private final ContextMenu contextMenu = new ContextMenu();
  private ExplorerWindow current;

  public static ExplorerManager getExplorerManager()
  {
    return INSTANCE;
  }

  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  public synchronized void register(Class nodeClass, Class explorerClass, String viewId,
                                    String label, ResourceBundle iconBundle, int iconKey)
  {
    explorers.put(nodeClass, explorerClass);
  }

  /** The explorer class registered for the node's class or its nearest superclass, or null. */
  public synchronized Class getExplorerClass(Class nodeClass)
  {
    for (Class c = nodeClass; c != null; c = c.getSuperclass())
    {
      Class explorerClass = explorers.get(c);
      if (explorerClass != null)
      {
        return explorerClass;
      }
    }
    return null;
  }

  /**
   * Opens the explorer registered for the context's node in a new window, closing the one open
   * before. The window's context has the node, project and workspace of the given context, and the
   * window as its view; it becomes the IDE's current context. Returns null when the node has no
   * explorer.
   */
  public ExplorerWindow openExplorer(Context context)
  {
    Node node = context.getNode();
    Class explorerClass = node != null ? getExplorerClass(node.getClass()) : null;
    if (explorerClass == null)
    {
      return null;
    }
    closeExplorer();
    Object explorer;
    try
    {
      explorer = explorerClass.getConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot make " + explorerClass.getName(), e);
    }
    ExplorerWindow window = new ExplorerWindow(explorer);
    Context windowContext = new Context();
    windowContext.setNode(node);
    windowContext.setProject(context.getProject());
    windowContext.setWorkspace(context.getWorkspace());
    windowContext.setView(window);
    window.setContext(windowContext);
    call(explorer, "setOwner", View.class, window);
    call(explorer, "setContext", Context.class, windowContext);
    current = window;
    Context.setIdeContext(windowContext);
    call(explorer, "stateChanged", int.class, Integer.valueOf(0));
    return window;
  }

  /** Closes the open explorer, if any. */
  public void closeExplorer()
  {
    ExplorerWindow window = current;
    current = null;
    if (window != null)
    {
      call(window.getExplorer(), "stateChanged", int.class, Integer.valueOf(2));
    }
  }

  /** Calls the explorer's public method of that name and parameter type, if it has one. */
  static Object call(Object explorer, String name, Class type, Object argument)
  {
    try
    {
      Method method = type == null ? explorer.getClass().getMethod(name)
        : explorer.getClass().getMethod(name, type);
      return type == null ? method.invoke(explorer) : method.invoke(explorer, argument);
    }
    catch (NoSuchMethodException | IllegalAccessException e)
    {
      return null;
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException)
      {
        throw (RuntimeException)cause;
      }
      throw new IllegalStateException(cause);
    }
  }
}
