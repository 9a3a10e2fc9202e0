// Stand-in for the host IDE: the debugging session an evaluation runs in
package oracle.jdevimpl.runner.debug;

import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public class DebugContext
{
  public DebugVirtualMachine vm;
}
