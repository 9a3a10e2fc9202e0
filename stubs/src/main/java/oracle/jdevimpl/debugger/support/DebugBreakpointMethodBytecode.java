// Stand-in for the host IDE: a bytecode breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointMethodBytecode extends DebugBreakpoint
{
}
