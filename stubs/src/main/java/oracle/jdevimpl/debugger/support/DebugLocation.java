// Stand-in for the host IDE: a place in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugLocation
{
  DebugMethodInfo getMethod();

  String getFilename();

  int getLine();
}
