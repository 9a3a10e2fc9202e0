// Stand-in for the host IDE: a class breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointClass extends DebugBreakpoint
{
}
