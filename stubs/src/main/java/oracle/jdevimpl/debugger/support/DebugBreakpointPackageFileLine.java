// Stand-in for the host IDE: a breakpoint on a line of a file in a package
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpointPackageFileLine extends DebugBreakpointFileLine
{
}
