// Stand-in for the host IDE: a variable in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugVariableInfo
{
  String getName();

  DebugDataInfo getData();
}
