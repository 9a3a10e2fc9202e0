// Stand-in for the host IDE: a register of a debugged thread
package oracle.jdevimpl.debugger.support;

public interface DebugRegisterInfo
{
}
