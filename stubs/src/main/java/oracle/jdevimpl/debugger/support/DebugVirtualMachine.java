// Stand-in for the host IDE: a debugged virtual machine
package oracle.jdevimpl.debugger.support;

public interface DebugVirtualMachine
{
}
