// Stand-in for the host IDE: helpers shared by the debuggers
package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public class DebugShared
{
  /**
   * Each entry would be one cycle of threads waiting on each other's monitors; the stand-in finds
   * none.
   */
  public static DebugThreadInfo[][] getDeadlockedThreads( DebugVirtualMachine vm )
  {
    return new DebugThreadInfo[ 0 ][];
  }
}
