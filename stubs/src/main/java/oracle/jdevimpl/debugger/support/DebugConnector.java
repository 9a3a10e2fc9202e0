// Stand-in for the host IDE: connects the debugger to a virtual machine
package oracle.jdevimpl.debugger.support;

public interface DebugConnector
{
  DebugConnectArg[] getConnectArgs();

  DebugVirtualMachine connect( DebugConnectArg[] connectArgs ) throws Exception;
}
