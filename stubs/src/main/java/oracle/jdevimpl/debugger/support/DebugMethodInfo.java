// Stand-in for the host IDE: a method in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugMethodInfo
{
  String getName();
}
