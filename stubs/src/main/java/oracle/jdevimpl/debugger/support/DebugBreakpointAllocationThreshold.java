// Stand-in for the host IDE: an allocation threshold breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointAllocationThreshold extends DebugBreakpoint
{
}
