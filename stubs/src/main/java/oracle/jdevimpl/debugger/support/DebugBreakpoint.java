// Stand-in for the host IDE: a debugger breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpoint
{
}
