// Stand-in for the host IDE: an allocation breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointAllocationClass extends DebugBreakpoint
{
}
