// Stand-in for the host IDE: told when a logging breakpoint is hit
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointLogListener
{
  void logBreakpoint( DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack );
}
