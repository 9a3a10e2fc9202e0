// Stand-in for the host IDE: an exception breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointException extends DebugBreakpoint
{
}
