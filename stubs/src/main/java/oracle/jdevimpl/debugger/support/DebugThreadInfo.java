// Stand-in for the host IDE: a thread in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugThreadInfo
{
  String getName();

  DebugStackFrameInfo[] listStack();

  void stepInto();

  void stepOver();

  void stepOut();
}
