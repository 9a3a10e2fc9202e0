// Stand-in for the host IDE: a view of the debugged program's heap
package oracle.jdevimpl.debugger.support;

public interface DebugHeapInfo
{
}
