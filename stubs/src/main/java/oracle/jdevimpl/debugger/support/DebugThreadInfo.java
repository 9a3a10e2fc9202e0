// Stand-in for the host IDE: a thread in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugThreadInfo
{
  String getName();

  DebugStackFrameInfo[] listStack();

  int getStackFrameCount();

  DebugStackFrameInfo getStackFrame(int frame);

  void stepInto();

  void stepOver();

  void stepOut();
}
