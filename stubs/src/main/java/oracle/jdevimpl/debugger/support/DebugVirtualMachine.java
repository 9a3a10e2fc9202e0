// Stand-in for the host IDE: a debugged virtual machine
package oracle.jdevimpl.debugger.support;

import oracle.ide.log.MessagePage;

public interface DebugVirtualMachine
{
  void addDebugListener( DebugListener l );

  void addBreakpointLogListener( DebugBreakpointLogListener l );

  void afterConnection( MessagePage logPage );

  DebugBreakpointFileLine putBreakpointFileLine( String file, int line );

  void start( boolean stopAtClassInitializers );

  void resume();

  void pauseProgram();

  void disconnect( boolean terminate );

  DebugThreadInfo getCurrentThread();

  DebugBreakpoint getCurrentBreakpoint();

  boolean didStepFinish();
}
