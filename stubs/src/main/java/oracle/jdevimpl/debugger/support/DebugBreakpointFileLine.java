// Stand-in for the host IDE: a breakpoint on a line of a file
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointFileLine extends DebugBreakpoint
{
}
