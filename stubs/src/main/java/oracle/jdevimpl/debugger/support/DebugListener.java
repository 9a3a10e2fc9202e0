// Stand-in for the host IDE: told of the debugged program's events
package oracle.jdevimpl.debugger.support;

public interface DebugListener
{
  void programStopped();

  void programTerminating();

  void programTerminated();

  void connectionLost();

  void breakpointChanged( DebugBreakpoint bp );
}
