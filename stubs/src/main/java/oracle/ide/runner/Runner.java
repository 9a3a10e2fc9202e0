// Stand-in for the host IDE: the run manager, keeping starter factories and run log pages
package oracle.ide.runner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Runner
{
  private static final Runner runner = new Runner();

  private final Map<AbstractStarterFactory, Class> factories =
    new LinkedHashMap<AbstractStarterFactory, Class>();
  private final List<RunLogPage> logPages = new ArrayList<RunLogPage>();

  public static Runner getRunner()
  {
    return runner;
  }

  public synchronized void registerStarterFactory(Class nodeClass, AbstractStarterFactory factory)
  {
    factories.put(factory, nodeClass);
  }

  /**
   * The factories registered for the given node class or one of its supertypes, in registration
   * order.
   */
  public synchronized List<AbstractStarterFactory> getStarterFactories(Class nodeClass)
  {
    List<AbstractStarterFactory> list = new ArrayList<AbstractStarterFactory>();
    for (Map.Entry<AbstractStarterFactory, Class> entry : factories.entrySet())
    {
      if (nodeClass != null && entry.getValue().isAssignableFrom(nodeClass))
        list.add(entry.getKey());
    }
    return list;
  }

  /** The run log pages opened so far, oldest first. */
  public synchronized List<RunLogPage> getLogPages()
  {
    return new ArrayList<RunLogPage>(logPages);
  }

  public synchronized void addLogPage(RunLogPage page)
  {
    logPages.add(page);
  }
}
