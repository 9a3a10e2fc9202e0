// Stand-in for the host IDE: a run process that runs its target under a debugger
package oracle.jdevimpl.runner.debug;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.runner.JRunProcess;

public abstract class DebuggingProcess extends JRunProcess
{
  public DebuggingProcess( Context context )
  {
    super( context );
  }

  /**
   * Whether this process can debug a run of the given type; none by default.
   */
  public boolean canRun( String runType, Object cookie, Node node, List errors )
  {
    return false;
  }

  protected boolean isRemoteDebuggingProfiling()
  {
    return false;
  }
}
