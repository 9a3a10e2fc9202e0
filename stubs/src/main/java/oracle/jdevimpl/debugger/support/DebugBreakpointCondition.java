// Stand-in for the host IDE: a breakpoint's condition
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointCondition
{
  boolean checkBreakpointCondition( DebugBreakpoint bp, DebugVirtualMachine vm, DebugThreadInfo thread,
                                   DebugStackFrameInfo[] stack );
}
