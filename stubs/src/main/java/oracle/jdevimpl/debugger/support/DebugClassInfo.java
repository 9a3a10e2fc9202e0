// Stand-in for the host IDE: a class in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugClassInfo
{
}
