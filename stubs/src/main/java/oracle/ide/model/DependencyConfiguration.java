// Stand-in for the host IDE: the things a project depends on
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

/** The stand-in's projects depend on nothing. */
public class DependencyConfiguration
{
  public static DependencyConfiguration getInstance(Project project)
  {
    return new DependencyConfiguration();
  }

  public Iterator getDependencies()
  {
    return Collections.emptyIterator();
  }
}
