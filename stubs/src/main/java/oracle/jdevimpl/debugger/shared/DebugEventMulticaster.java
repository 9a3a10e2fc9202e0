// Stand-in for the host IDE: chains debugger listeners so one field can hold several
package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/**
 * Holds two listeners and passes every event to both, first a, then b. add and remove return the
 * new chain: null when it is empty, the listener itself when it is alone.
 */
public class DebugEventMulticaster implements DebugListener, DebugBreakpointLogListener
{
  private final Object a;
  private final Object b;

  private DebugEventMulticaster( Object a, Object b )
  {
    this.a = a;
    this.b = b;
  }

  public static DebugListener add( DebugListener a, DebugListener b )
  {
    return (DebugListener)addInternal( a, b );
  }

  public static DebugListener remove( DebugListener l, DebugListener old )
  {
    return (DebugListener)removeInternal( l, old );
  }

  public static DebugBreakpointLogListener add( DebugBreakpointLogListener a, DebugBreakpointLogListener b )
  {
    return (DebugBreakpointLogListener)addInternal( a, b );
  }

  public static DebugBreakpointLogListener remove( DebugBreakpointLogListener l, DebugBreakpointLogListener old )
  {
    return (DebugBreakpointLogListener)removeInternal( l, old );
  }

  private static Object addInternal( Object a, Object b )
  {
    if ( a == null )
      return b;
    if ( b == null )
      return a;
    return new DebugEventMulticaster( a, b );
  }

  private static Object removeInternal( Object l, Object old )
  {
    if ( l == old || l == null )
      return null;
    if ( l instanceof DebugEventMulticaster )
    {
      DebugEventMulticaster m = (DebugEventMulticaster)l;
      Object a = removeInternal( m.a, old );
      Object b = removeInternal( m.b, old );
      return a == m.a && b == m.b ? m : addInternal( a, b );
    }
    return l;
  }

  public void programStopped()
  {
    ((DebugListener)a).programStopped();
    ((DebugListener)b).programStopped();
  }

  public void programTerminating()
  {
    ((DebugListener)a).programTerminating();
    ((DebugListener)b).programTerminating();
  }

  public void programTerminated()
  {
    ((DebugListener)a).programTerminated();
    ((DebugListener)b).programTerminated();
  }

  public void connectionLost()
  {
    ((DebugListener)a).connectionLost();
    ((DebugListener)b).connectionLost();
  }

  public void breakpointChanged( DebugBreakpoint bp )
  {
    ((DebugListener)a).breakpointChanged( bp );
    ((DebugListener)b).breakpointChanged( bp );
  }

  public void logBreakpoint( DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack )
  {
    ((DebugBreakpointLogListener)a).logBreakpoint( bp, thread, stack );
    ((DebugBreakpointLogListener)b).logBreakpoint( bp, thread, stack );
  }
}
