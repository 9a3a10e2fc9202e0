// Stand-in for the host IDE: a stack slot of a debugged frame
package oracle.jdevimpl.debugger.support;

public interface DebugStackSlotInfo
{
}
