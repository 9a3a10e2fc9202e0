// Stand-in for the host IDE: a watchpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointWatchpoint extends DebugBreakpoint
{
}
