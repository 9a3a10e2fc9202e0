// Stand-in for the host IDE: a thread group in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugThreadGroupInfo
{
  String getName();
}
