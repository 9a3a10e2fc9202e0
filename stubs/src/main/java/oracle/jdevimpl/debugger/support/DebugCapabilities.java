// Stand-in for the host IDE: what a debugged virtual machine can do
package oracle.jdevimpl.debugger.support;

public interface DebugCapabilities
{
}
