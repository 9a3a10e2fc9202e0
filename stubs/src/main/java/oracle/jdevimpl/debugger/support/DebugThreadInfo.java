// Stand-in for the host IDE: a thread in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugThreadInfo
{
}
