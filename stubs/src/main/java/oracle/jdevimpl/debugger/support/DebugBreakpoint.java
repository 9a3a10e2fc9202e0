// Stand-in for the host IDE: a debugger breakpoint
package oracle.jdevimpl.debugger.support;

public interface DebugBreakpoint
{
  void setEnabled( boolean enabled );

  void setStop( boolean stop );

  void setLog( boolean log );

  void setName( String name );

  void setPassCount( int passCount );

  void setCondition( DebugBreakpointCondition condition );

  void setThreadname( String threadname );

  void setThreadnameNot( String threadnameNot );

  void setEnableOtherBPs( String names );

  void setDisableOtherBPs( String names );
}
