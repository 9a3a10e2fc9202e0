// Stand-in for the host IDE: an object on the debugged program's heap
package oracle.jdevimpl.debugger.support;

public interface DebugHeapObjectInfo
{
}
