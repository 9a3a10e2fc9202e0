// Stand-in for the host IDE: a field in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugFieldInfo
{
}
