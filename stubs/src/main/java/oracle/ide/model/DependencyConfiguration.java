// Stand-in for the host IDE: the things a project depends on
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DependencyConfiguration
{
  private static final Map<Project, DependencyConfiguration> configurations =
    new WeakHashMap<Project, DependencyConfiguration>();

  private final List<Dependable> dependencies = new ArrayList<Dependable>();

  /** One configuration per project. */
  public static synchronized DependencyConfiguration getInstance(Project project)
  {
    return configurations.computeIfAbsent(project, p -> new DependencyConfiguration());
  }

  public synchronized Iterator getDependencies()
  {
    return new ArrayList<Dependable>(dependencies).iterator();
  }

  public synchronized void addDependency(Dependable dependency)
  {
    dependencies.add(dependency);
  }
}
