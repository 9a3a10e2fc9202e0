// Stand-in for the host IDE: a starter factory asked by a run process for its target node
package oracle.jdeveloper.runner;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;

public interface JStarterFactory
{
  /**
   * Returns null when this factory cannot start the node (adding messages to errors), otherwise the
   * argument handed to createStarter.
   */
  Object canStart(RunProcess runProcess, Node node, List errors);

  Starter createStarter(RunProcess runProcess, Node node, Object argument);
}
