// Stand-in for the host IDE: a method breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointMethod extends DebugBreakpoint
{
}
