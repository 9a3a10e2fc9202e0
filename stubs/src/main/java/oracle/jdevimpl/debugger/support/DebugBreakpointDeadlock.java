// Stand-in for the host IDE: a deadlock breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointDeadlock extends DebugBreakpoint
{
}
