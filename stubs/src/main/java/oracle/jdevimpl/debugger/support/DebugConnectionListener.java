// Stand-in for the host IDE: told of a connection to a listening debugger
package oracle.jdevimpl.debugger.support;

public interface DebugConnectionListener
{
}
