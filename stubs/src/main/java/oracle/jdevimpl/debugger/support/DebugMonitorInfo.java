// Stand-in for the host IDE: a monitor in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugMonitorInfo
{
}
