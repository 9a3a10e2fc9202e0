// Stand-in for the host IDE: a part of the debugged program's heap
package oracle.jdevimpl.debugger.support;

public interface DebugHeapSubset
{
}
