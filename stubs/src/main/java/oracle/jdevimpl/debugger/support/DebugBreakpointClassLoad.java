// Stand-in for the host IDE: a class load breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointClassLoad extends DebugBreakpoint
{
}
