/*
 * Lets the IDE run Ant configurations: canStart accepts only AntProcess runs, and createStarter
 * wraps such a run and its node in an AntStarter. Run and debug actions are not enabled for it.
 */
package oracle.jdevimpl.ant.runner;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdevimpl.ant.AntArb;

public class AntStarterFactory extends AbstractStarterFactory
                               implements JStarterFactory 
{

  public String getName() 
  {
    return AntArb.getString(AntArb.ANT_TOOL_NAME);
  }
  
  public boolean enableRunDebugActions(Context ctx)
  {
    return false;
  }

  // JStarterFactory
  
  public Object canStart(final RunProcess runProcess, 
                         final Node node,
                         final List errors)
  {
    // Returns null for any other kind of run process; for Ant runs the node itself is returned.
    return runProcess instanceof AntProcess ? node : null;
  }

  public Starter createStarter(final RunProcess runProcess,
                               final Node node,
                               final Object argument) 
  {
    // The cast holds because canStart accepts only AntProcess runs.
    return new AntStarter((AntProcess)runProcess, (AntNode)node);
  }

}
