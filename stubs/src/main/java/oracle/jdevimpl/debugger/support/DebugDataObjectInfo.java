// Stand-in for the host IDE: an object in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugDataObjectInfo
{
}
