// Stand-in for the host IDE: a line of disassembled code
package oracle.jdevimpl.debugger.support;

public interface DebugDisassembleInfo
{
}
