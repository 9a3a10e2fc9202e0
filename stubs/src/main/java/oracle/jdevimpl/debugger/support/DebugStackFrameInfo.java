// Stand-in for the host IDE: a stack frame of a debugged thread
package oracle.jdevimpl.debugger.support;

public interface DebugStackFrameInfo
{
  DebugLocation getLocation();

  DebugVariableInfo[] listLocals();
}
