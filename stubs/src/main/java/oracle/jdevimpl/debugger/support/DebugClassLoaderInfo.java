// Stand-in for the host IDE: a class loader in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugClassLoaderInfo
{
}
