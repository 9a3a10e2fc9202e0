package oracle.jdevimpl.debugger.ant;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.log.MessagePage;
import oracle.ide.util.IntHashMap;
import oracle.jdevimpl.debugger.shared.DebugEventMulticaster;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.shared.DebugSharedLocation;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationThreshold;
import oracle.jdevimpl.debugger.support.DebugBreakpointClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointClassLoad;
import oracle.jdevimpl.debugger.support.DebugBreakpointDeadlock;
import oracle.jdevimpl.debugger.support.DebugBreakpointException;
import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethodBytecode;
import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugHeapSubset;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.debugger.support.UserSelectedURLCacher;

/**
 * Represents the remote debugger.
 */
public class DebugAnt implements DebugVirtualMachine, DebugCapabilities
{
  /**
   * Set while a RunThread owns the transport and cleared by that thread when it finishes. It is
   * volatile because isRunning() and throwIfRunning() read it without holding the lock.
   */
  private volatile Thread /* RunThead */ runningThread;
  private boolean stopped;
  private boolean terminated;
  private boolean terminateRequested;
  private boolean disconnectRequested;
  private boolean pauseRequested;
  private Map properties = new HashMap();
  private DebugBreakpointLogListener bpLogListener;
  private DebugListener debugListener;
  private DebugAntTransport transport;
  private DebugAntVariableInfo[] variables;
  private IntHashMap breakpoints = new IntHashMap();
  private IntHashMap threads = new IntHashMap();
  /**
   * Bumped on every resume and every end of execution, so a holder of older frame or variable data
   * can compare counts to see whether it is out of date.
   */
  protected int stoppedCount;
  private DebugStackFrameInfo currentStackFrame;
  private DebugAntThreadGroupInfo threadGroup;

  public DebugAnt( DebugAntTransport transport )
  {
    this.threadGroup = new DebugAntThreadGroupInfo( this );
    this.transport = transport;
  }


  public DebugAntThreadGroupInfo getThreadGroup()
  {
    return threadGroup;
  }

  /*
   * Methods from the DebugVirtualMachine interface.
   */
  public DebugCapabilities getCapabilities()
  {
    return this;
  }

  // Misc
  public void afterConnection( MessagePage logPage )
  {
  }

  // Debug event listeners
  public synchronized void addDebugListener( DebugListener l )
  {
    debugListener = DebugEventMulticaster.add( debugListener, l );
  }

  public synchronized void removeDebugListener( final DebugListener l )
  {
    debugListener = DebugEventMulticaster.remove( debugListener, l );
  }

  // Breakpoint condition evaluation listeners
  public synchronized void addBreakpointLogListener( DebugBreakpointLogListener l )
  {
    bpLogListener = DebugEventMulticaster.add( bpLogListener, l );
  }

  public synchronized void removeBreakpointLogListener( DebugBreakpointLogListener l )
  {
    bpLogListener = DebugEventMulticaster.remove( bpLogListener, l );
  }

  // Status
  public boolean isConnected()
  {
    return transport.isConnected();
  }

  public boolean isRunning()
  {
    return runningThread != null;
  }

  public boolean isStopped()
  {
    return stopped;
  }

  public boolean isTerminated()
  {
    return terminated;
  }

  public boolean wasRunning()
  {
    return false;
  }

  // Disconnecting
  public void disconnect()
  {
    disconnect( true );
  }

  /**
   * While a RunThread is reading the transport, this only records the request. The thread answers
   * the next 242 query with true and performs the disconnect through checkDisconnect() once its
   * loop ends. Otherwise it disconnects here, skipping message 34 if the program has already
   * terminated.
   */
  public void disconnect( boolean terminate )
  {
    if ( isRunning() )
    {
      terminateRequested = terminate;
      disconnectRequested = true;
    }
    else
      synchronized( this )
      {
        if ( isConnected() )
        {
          if ( !terminated )
            transport.sendMessage( 34, terminate );
          transport.disconnect();
          // Also drops cached property values that belonged to the closed session.
          incrementStoppedCount();
        }
      }
  }

  // Logs
  public void addConnectionLog( Object log ) {}
  public void removeConnectionLog( Object log ) {}

  // General
  public String getName()
  {
    return "Apache Ant";
  }

  public int getLanguages()
  {
    return 8;
  }

  public String[] redefineClasses( Map guts )
  {
    return null;
  }

  public void setNonDebuggablePackages( String pkgs ) {}
  public void setDebuggablePackages( String pkgs, String pkgs2 ) {}
  public void requestCodeCoverage( String pkg, String file ) {}
  public void unrequestCodeCoverage( String pkg, String file ) {}
  public void discardCodeCoverage() {}

  // Breakpoints
  public synchronized DebugBreakpointPackageFileLine putBreakpointPackageFileLine( String pkg, String file, int line )
  {
    DebugAntBreakpointPackageFileLine bp = new DebugAntBreakpointPackageFileLine( this, pkg, file, line );
    putBreakpoint( bp );
    return bp;
  }

  public synchronized DebugBreakpointFileLine putBreakpointFileLine( String file, int line )
  {
    DebugAntBreakpointFileLine bp = new DebugAntBreakpointFileLine( this, file, line );
    putBreakpoint( bp );
    return bp;
  }

  public DebugBreakpointMethodBytecode putBreakpointMethodBytecode( String type, int offset )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointMethod putBreakpointMethod( String type )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointClass putBreakpointClass( String regex )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointException putBreakpointException( String excClass )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointException putBreakpointException( String excClass, boolean caught, boolean uncaught )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointClassLoad putBreakpointClassLoad( String cl )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointAllocationThreshold putBreakpointAllocationThreshold( int threshold )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointAllocationClass putBreakpointAllocationClass( String cl )
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointDeadlock putBreakpointDeadlock()
  {
    throw new UnsupportedOperationException();
  }

  public DebugBreakpointWatchpoint putBreakpointWatchpoint( String className, String fieldName, boolean isRead, boolean isWrite )
  {
    throw new UnsupportedOperationException();
  }

  public synchronized void removeAllBreakpoints()
  {
    throwIfRunning();
    transport.sendMessage( 98 );
  }

  // Pause
  public void setPauseInterval( int millis ) {}

  public void pauseProgram()
  {
    pauseRequested = true;
  }

  public void cancelPauseProgram()
  {
    pauseRequested = false;
  }

  // Run
  public synchronized void resume()
  {
    doRunCommand( 64, null );
  }

  /**
   * Start reuses the run loop with command -1; stopAtClassInitializers has no effect here.
   */
  public void start( boolean stopAtClassInitializers )
  {
    doRunCommand( -1, null );
  }

  // Stepping
  public synchronized boolean didStepFinish()
  {
    throwIfRunning();
    transport.sendMessage( 71 );
    return transport.receiveBoolean();
  }

  public synchronized void continueStep()
  {
    doRunCommand( 72, null );
  }

  /**
   * stopped is cleared first because the run loop exits as soon as it sees it true. runningThread
   * is assigned before the thread starts, so throwIfRunning() rejects new requests from the moment
   * the command goes out.
   */
  private synchronized void doRunCommand( int command, DebugAntThreadInfo thr )
  {
    throwIfRunning();
    stopped = false;
    incrementStoppedCount();
    runningThread = new RunThread( command, thr );
    runningThread.start();
  }

  /**
   * A message sent by the debugger client indicates that a breakpoint
   * was hit. This method is interesting when the breakpoint has an
   * attached logging expression.
   */
  private void notifiedBreakpointLog()
  {
    // Runs on the RunThread. The id, thread and stack are read under the lock so the message is
    // consumed as a unit, and listeners are called outside it. An unknown id only consumes the
    // message. The location is updated from frame 0 only when the stack is not empty.
    int id;
    DebugAntThreadInfo thread;
    DebugStackFrameInfo[] stack;

    // Get the breakpoint id, the hit thread and the stack
    synchronized( this )
    {
      id = transport.receiveInteger();
      thread = receiveThread();
      stack = receiveStack( thread );
    }

    DebugAntBreakpointFileLine bp = (DebugAntBreakpointFileLine)breakpoints.get( id );

    if ( bp != null )
    {
      // Update the breakpoint location and fire the change event
      if ( stack.length > 0 )
      {
        bp.location = stack[ 0 ].getLocation();
        if ( debugListener != null )
          debugListener.breakpointChanged( bp );
      }

      bpLogListener.logBreakpoint( bp, thread, stack );
    }
  }

  /**
   * A message sent by the debugger client indicates that a breakpoint
   * was hit. This method is interesting when the breakpoint has an
   * attached condition.
   */
  private void notifiedBreakpointCondition()
  {
    // Runs on the RunThread. A reply is always sent, even for an unknown id or a breakpoint
    // without a condition; in those cases it is 2. The variables are kept so that listLocals() and
    // getValue(), which cannot query the client while running, see this stop's values.
    int id;
    DebugAntThreadInfo thread;
    DebugStackFrameInfo[] stack;

    // Get the breakpoint id, the hit thread and the stack
    synchronized( this )
    {
      id = transport.receiveInteger();
      thread = receiveThread();
      stack = receiveStack( thread );
      variables = receiveVariableInfos();
    }

    boolean condFul = false;

    // Look up the breakpoint
    DebugAntBreakpointFileLine bp = (DebugAntBreakpointFileLine)breakpoints.get( id );

    if ( bp != null && bp.condition != null )
    {
      condFul = bp.condition.checkBreakpointCondition( bp, this, thread, stack );
    }

    // Send the result of the expression evaluation
    synchronized( this )
    {
      // 1 means the condition held; 2 means it did not or could not be checked.
      transport.sendMessage( condFul ? 1 : 2 );
    }
  }

  /**
   * A message sent by the debugger client indicates that the enabled status
   * of a breakpoint has changed.
   * <p/>
   * This is just a result of when we change the status of a breakpoint and
   * we have to make sure the debugger client and this side get in sync after
   * the change.
   */
  private void notifiedBreakpointEnabled()
  {
    // This mirrors the client's state locally and sends nothing back. setBreakpointEnabled()
    // handles the opposite direction.
    int id;
    boolean enabled;

    // Get the breakpoint id and its new enabled status
    synchronized( this )
    {
      id = transport.receiveInteger();
      enabled = transport.receiveBoolean();
    }

    DebugAntBreakpointFileLine bp = (DebugAntBreakpointFileLine)breakpoints.get( id );

    if ( bp != null )
    {
      // Update the breakpoint enabled status and fire the change event
      bp.enabled = enabled;
      if ( debugListener != null )
        debugListener.breakpointChanged( bp );
    }
  }

  //
  // Run-Time Model
  //

  public int getCurrentStatus()
  {
    // 1 means stopped at a known breakpoint. 7 means stopped anywhere else, including cookie 0 or
    // an unknown cookie. 0 means not stopped.
    if ( stopped )
    {
      DebugBreakpoint bp = getCurrentBreakpoint();
      return bp != null ? 1 : 7;
    }
    else
      return 0;
  }

  public synchronized DebugBreakpoint getCurrentBreakpoint()
  {
    throwIfRunning();
    transport.sendMessage( 39 );
    return findBreakpoint( transport.receiveInteger() );
  }

  public synchronized DebugThreadInfo getCurrentThread()
  {
    throwIfRunning();
    transport.sendMessage( 40 );
    return receiveThread();
  }

  public DebugDataObjectInfo getCurrentThrow()
  {
    return null;
  }

  public boolean isCurrentThrowHandled()
  {
    return false;
  }

  public DebugLocation getCurrentThrowHandler()
  {
    return null;
  }

  public DebugDataObjectInfo getWatchpointObject()
  {
    return null;
  }

  public DebugFieldInfo getWatchpointField()
  {
    return null;
  }

  public DebugDataInfo getWatchpointFieldFutureValue()
  {
    return null;
  }

  // Monitors and threads
  public synchronized DebugThreadInfo[] listThreads()
  {
    throwIfRunning();
    transport.sendMessage( 160 );
    return receiveThreads();
  }

  public DebugMonitorInfo[] listMonitorsInUse()
  {
    return null;
  }

  public DebugThreadInfo[] listWaitingThreads()
  {
    return null;
  }

  public DebugThreadInfo[] listBlockedThreads()
  {
    return null;
  }

  // Classes
  public DebugClassInfo[] listClasses()
  {
    return new DebugClassInfo[ 0 ];
  }

  public DebugClassInfo[] listClasses( boolean getInterfaces )
  {
    return new DebugClassInfo[ 0 ];
  }

  public int countClasses()
  {
    return 0;
  }

  public DebugClassInfo findFirstClassByName( String nameWithPkg )
  {
    return null;
  }

  public DebugClassInfo findFirstClassByName( String ignored, boolean excludeSystem )
  {
    return null;
  }

  public DebugClassLoaderInfo[] listClassLoaders()
  {
    return new DebugClassLoaderInfo[ 0 ];
  }

  // Objects
  public long[] countObjectsOfClasses( DebugClassInfo[] unused )
  {
    return null;
  }

  // Thread Groups
  public DebugThreadGroupInfo[] listTopThreadGroups()
  {
    return listAllThreadGroups();
  }

  public DebugThreadGroupInfo[] listAllThreadGroups()
  {
    // There is always exactly one thread group, created in the constructor; it also serves as the
    // top-level list.
    return new DebugThreadGroupInfo[]{threadGroup};
  }

  // Heap
  public int countHeap( DebugHeapSubset which )
  {
    return 0;
  }

  public DebugHeapInfo getHeap( DebugHeapSubset which )
  {
    return null;
  }

  public DebugHeapInfo getHeap( DebugHeapSubset which, int size )
  {
    return null;
  }

  public int getSizeOfAddress()
  {
    return 0;
  }

  public boolean isHeapAddressValid( long address )
  {
    return false;
  }

  public DebugHeapObjectInfo getHeapObjectAtAddress( long address )
  {
    return null;
  }

  // GC
  public void doGarbageCollection() {}

  // Breakpoint updates sent to the debugger client
  protected synchronized void removeBreakpoint( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    // Removed locally first, so later notifications carrying this cookie find nothing and are
    // ignored.
    breakpoints.remove( bp.cookie );
    transport.sendMessage( 97, bp.cookie );
  }

  protected synchronized void setBreakpointEnabled( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 100, bp.cookie, bp.enabled );
  }

  protected synchronized void setBreakpointStop( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 101, bp.cookie, bp.stop );
  }

  protected synchronized void setBreakpointLog( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 102, bp.cookie, bp.log );
  }

  protected synchronized void setBreakpointName( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 103, bp.name, bp.cookie );
  }

  protected synchronized void setBreakpointPassCount( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 106, bp.cookie, bp.passCount );
  }

  protected synchronized void setBreakpointThread( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 99, bp.threadname, bp.cookie );
  }

  protected synchronized void setBreakpointThreadNot( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 108, bp.threadnameNot, bp.cookie );
  }

  protected synchronized void setBreakpointCondition( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    // Only whether a condition exists is sent. The expression stays on this side and is evaluated
    // when the client asks, in notifiedBreakpointCondition().
    transport.sendMessage( 107, bp.cookie, bp.condition != null );
  }

  protected synchronized void setBreakpointEnableOtherBPs( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 104, bp.enableOtherBPs, bp.cookie );
  }

  protected synchronized void setBreakpointDisableOtherBPs( DebugAntBreakpoint bp )
  {
    throwIfRunning();
    transport.sendMessage( 105, bp.disableOtherBPs, bp.cookie );
  }

  // Deadlocks
  public DebugThreadInfo[][] getDeadlockedThreads()
  {
    return DebugShared.getDeadlockedThreads( this );
  }

  /*
   * Methods from the DebugCapabilities interface.
   *
   * The implementations of the 'canPut...' methods return hardcoded
   * values (i.e. they don't ask the debugger client).
   */

  // General
  public boolean canPutBreakpointPackageFileLine()
  {
    return true;
  }

  public boolean canPutBreakpointFileLine()
  {
    return true;
  }

  public boolean canPutBreakpointMethodBytecode()
  {
    return false;
  }

  public boolean canPutBreakpointMethod()
  {
    return false;
  }

  public boolean canPutBreakpointClass()
  {
    return false;
  }

  public boolean canPutBreakpointException()
  {
    return false;
  }

  public boolean canPutBreakpointClassLoad()
  {
    return false;
  }

  public boolean canPutBreakpointAllocationThreshold()
  {
    return false;
  }

  public boolean canPutBreakpointAllocationClass()
  {
    return false;
  }

  public boolean canPutBreakpointDeadlock()
  {
    return false;
  }

  public boolean canPutBreakpointWatchpoint()
  {
    return false;
  }

  public boolean canSetDebuggablePackages()
  {
    return false;
  }

  public boolean canPauseProgram()
  {
    return true;
  }

  public boolean canRedefineClasses()
  {
    return false;
  }

  public boolean canCountObjectsOfClass()
  {
    return false;
  }

  public boolean canCountMemoryOfClass()
  {
    return false;
  }

  public boolean canSetDebuggableClass()
  {
    return false;
  }

  public boolean canGetHeap()
  {
    return false;
  }

  public boolean canDoGarbageCollection()
  {
    return false;
  }

  public boolean canDoCodeCoverage()
  {
    return false;
  }

  // Bytecode
  public boolean canDisassembleMethod()
  {
    return false;
  }

  public boolean canGetBytecodes()
  {
    return false;
  }

  public boolean canInvokeMethod()
  {
    return false;
  }

  public boolean canGetMonitors()
  {
    return false;
  }

  public boolean canGetMonitorEntryLocation()
  {
    return false;
  }

  // Variables
  public boolean canListSlots()
  {
    return false;
  }

  // Threads
  public boolean canPopFrames()
  {
    return false;
  }

  public boolean canSuspendThread()
  {
    return false;
  }

  public boolean canResumeThread()
  {
    return false;
  }

  public boolean canInterruptThread()
  {
    return false;
  }

  public boolean canDebuggerStopThread()
  {
    return false;
  }

  // Registers
  public boolean canListRegisters()
  {
    return false;
  }

  public boolean canListFloatRegisters()
  {
    return false;
  }

  // Stepping
  public boolean canStepToEndOfMethod()
  {
    return false;
  }

  public boolean canStepIntoMethod()
  {
    return false;
  }

  public boolean canContinueStep()
  {
    return false;
  }

  public boolean canGetReturnValue()
  {
    return false;
  }

  public boolean canGetReturnedValue()
  {
    return false;
  }

  public boolean canSetLocation()
  {
    return false;
  }

  // Pinning objects
  public boolean canPin()
  {
    return false;
  }

  // Constant pool
  public boolean canGetConstantPool()
  {
    return false;
  }

  // Use of addresses
  public boolean canGetAddresses()
  {
    return false;
  }

  // Garbage collection of unique IDs for object references
  public boolean canGetUniqueIDs()
  {
    return false;
  }

  /*
   * Methods that are _not_ in the DebugVirtualMachine interface, but
   * that are used by the Ant debugger ("utility methods").
   */
  /**
   * Gets the value of a field / variable in this object.
   */
  protected synchronized String getValue( DebugAntDataInfo data )
  {
    // An empty map is taken to mean not fetched yet. A stop with no variables therefore queries
    // again on every call and returns null. While running, listLocals() does not refill the map.
    if ( properties.isEmpty() )
      listLocals();
    return (String)properties.get( data.getName() );
  }

  /**
   * Changes the value of a field / variable in this object.
   * <p/>
   * The debugger client sends no reply, so in this function
   * we assume that the modification is done correctly.
   */
  protected synchronized boolean modifyString( DebugAntDataInfo data, String newValue )
  {
    // The client sends no reply, so the cache is updated optimistically. A change that fails on
    // the client side goes unnoticed here.
    throwIfRunning();
    transport.sendMessage( 191, data.getName(), newValue );
    properties.put( data.getName(), newValue );
    return true;
  }

  /**
   * Simply passes the step into request to doRunCommand().
   */
  protected void stepInto( DebugAntThreadInfo t )
  {
    doRunCommand( 65, t );
  }

  /**
   * Simply passes the step over request to doRunCommand().
   */
  protected void stepOver( DebugAntThreadInfo t )
  {
    doRunCommand( 66, t );
  }

  protected void stepOut( DebugAntThreadInfo t )
  {
    doRunCommand( 69, t );
  }

  /**
   * Used by this class to indicate that communication with the
   * debugger client is not possible anymore.
   */
  private void connectionLost()
  {
    if ( debugListener != null )
      debugListener.connectionLost();

    // Cookies issued by the lost client mean nothing to a later connection, so the map is emptied.
    breakpoints.clear();
  }

  /**
   * Throws an exception in case of modifying the debugger status
   * while the program is running.
   */
  private void throwIfRunning()
  {
    // Any request/reply exchange made now would interleave with the RunThread's reads from the
    // same stream.
    if ( runningThread != null )
      throw new IllegalStateException( DebugAntArb.getString( DebugAntArb.ERROR_PROGRAM_IS_RUNNING ) );
  }

  /**
   * Translates an integer cookie of a breakpoint into the corresponding
   * breakpoint object.
   */
  private DebugAntBreakpoint findBreakpoint( int id )
  {
    // Cookie 0 is the client's value for no breakpoint.
    return id != 0 ? (DebugAntBreakpoint)breakpoints.get( id ) : null;
  }

  protected synchronized int getStackFrameCount( DebugAntThreadInfo t )
  {
    throwIfRunning();
    transport.sendMessage( 175, t.id );
    return transport.receiveInteger();
  }

  protected synchronized DebugAntStackFrameInfo getStackFrame( DebugAntThreadInfo t, int i )
  {
    throwIfRunning();
    transport.sendMessage( 165, t.id, i );
    // A reply of 1 means a frame follows. Any other reply yields null with nothing more read.
    int recvd = transport.receiveMessage();
    return recvd == 1 ? receiveStackFrame( t, i ) : null;
  }

  /**
   * Gets the local variables. While the program is running, the variables
   * last received are returned.
   */
  protected synchronized DebugAntVariableInfo[] listLocals()
  {
    // While running this returns whatever the last condition message delivered, or null if none
    // has arrived since this object was created.
    if ( isRunning() )
      return variables;

    transport  .sendMessage( 177 );
    return receiveVariableInfos();
  }

  /**
   * Gets the stack of a thread. The top of the stack is frame 0.
   */
  protected synchronized DebugAntStackFrameInfo[] listStack( DebugAntThreadInfo t )
  {
    throwIfRunning();
    transport.sendMessage( 166, t.id );
    int recvd = transport.receiveMessage();
    return recvd == 1 ? receiveStack( t ) : null;
  }

  private synchronized DebugAntStackFrameInfo receiveStackFrame( DebugAntThreadInfo t, int i )
  {
    DebugLocation loc = this.receiveLocation();
    return new DebugAntStackFrameInfo( this, t, i, loc );
  }

  private synchronized DebugAntStackFrameInfo[] receiveStack( DebugAntThreadInfo t )
  {
    // The count precedes the frames; index 0 is the top frame. A count of 0 gives an empty array,
    // which notifiedBreakpointLog() treats as no location update.
    int size = transport.receiveInteger();
    DebugAntStackFrameInfo[] result = new DebugAntStackFrameInfo[ size ];
    for ( int i = 0; i < size; ++i )
      result[ i ] = receiveStackFrame( t, i );
    return result;
  }

  /**
   * Retrieves a list of variable names and their values from the debugger client.
   * <p/>
   * The values are stored in the property map, while the returned variable
   * info objects only refer to the variables by name.
   */
  private synchronized DebugAntVariableInfo[] receiveVariableInfos()
  {
    // Cleared first so values from an earlier stop do not survive under names missing from this
    // list. With a duplicate name, the later value wins in the map while both entries appear in
    // the array.
    properties.clear();

    // All variables share one class object, named by a resource string.
    final String classname = DebugAntArb.getString( DebugAntArb.ANT_PROPERTY );
    DebugAntClassInfo clazz = new DebugAntClassInfo( this, null, classname, true );

    int size = transport.receiveInteger();
    DebugAntVariableInfo[] result = new DebugAntVariableInfo[ size ];

    for ( int i = 0; i < size; ++i)
    {
      String varname = transport.receiveString();
      String value = transport.receiveString();
      properties.put( varname, value );

      DebugAntDataInfo data = new DebugAntDataInfo( this, clazz, varname );
      result[ i ] = new DebugAntVariableInfo( this, clazz, varname, data );
    }

    return result;
  }

  /**
   * Communicates a breakpoint to the debugger client.
   * <p/>
   * After a successful execution, the breakpoint bp is added to the
   * internal list of breakpoints of this class, and a cookie is associated
   * with it.
   */
  private void putBreakpoint( DebugAntBreakpoint bp )
  {
    // Only file-line breakpoints send message 80. The reply read next becomes the cookie: the key
    // in breakpoints and the id in every later message about this breakpoint.
    throwIfRunning();
    if ( bp instanceof DebugAntBreakpointFileLine )
    {
      DebugAntBreakpointFileLine bpfl = (DebugAntBreakpointFileLine)bp;
      transport.sendMessage( 80, bpfl.getFilename(), bpfl.getLine() );
    }
    bp.cookie = transport.receiveInteger();
    breakpoints.put( bp.cookie, bp );
  }

  /**
   * Handles a pending request to disconnect.
   */
  private synchronized boolean checkDisconnect()
  {
    if ( disconnectRequested )
    {
      // The flag is copied before the call, and disconnect() takes the direct path here because
      // the RunThread has already cleared runningThread.
      boolean terminate = terminateRequested;
      disconnect( terminate );
      return true;
    }
    return false;
  }

  /**
   * Retrieves a list of available threads from the debugger client.
   */
  private synchronized DebugAntThreadInfo[] receiveThreads()
  {
    int count = transport.receiveInteger();
    DebugAntThreadInfo[] threads = new DebugAntThreadInfo[ count ];
    for ( int i = 0; i < count; ++i )
      threads[ i ] = receiveThread();

    return threads;
  }

  /**
   * Retrieves information about a thread from the debugger client.
   * <p/>
   * If the thread does not already exist in this class, the retrieved information will be used to create
   * such an instance.
   */
  private synchronized DebugAntThreadInfo receiveThread()
  {
    // The name is read even for a known id to keep the stream aligned. A known thread keeps the
    // name it was first created with.
    int id = transport.receiveInteger();
    String name = transport.receiveString();
    DebugAntThreadInfo info = (DebugAntThreadInfo)threads.get( id );
    if ( info == null )
    {
      info = new DebugAntThreadInfo( this, id, name );
      threads.put( id, info );
    }

    return info;
  }

  /**
   * Retrieves information about a source location (a position in a source file) from the debugger client.
   */
  private synchronized DebugLocation receiveLocation()
  {
    // The read order is filename, line, target and must match the client. The class is named after
    // the last path component only, so "/work/build.xml" gives "build.xml". New class and method
    // objects are built for every location.
    String filename = transport.receiveString();
    int line = transport.receiveInteger();
    String target = transport.receiveString();

    File file = new File( filename );

    DebugAntClassInfo clazz = new DebugAntClassInfo( this, file.getName(), file.getName(), false );
    DebugAntMethodInfo method = new DebugAntMethodInfo( this, target, clazz );
    return new DebugSharedLocation( method, 0, 0, false, file.getPath(), filename, line, true );
  }

  /**
   * Increments the stopped counter. This is
   * called whenever the program continues execution or
   * ends.  Also clears the cached variable values.
   */
  private void incrementStoppedCount()
  {
    // Reached both when execution resumes and when it ends, so cached values never outlive the
    // stop they came from.
    properties.clear();
    stoppedCount++;
  }

  private UserSelectedURLCacher userUrlCacher = null;
  public void cacheUserFoundURL(String lookedFor, URL foundUrl)
  {
    if (userUrlCacher == null)
      userUrlCacher = new UserSelectedURLCacher();
    userUrlCacher.addCachedURL(lookedFor, foundUrl);
  }
  /**
   * Returns null until something has been cached, because the cacher is created on the first
   * cacheUserFoundURL() call.
   */
  public URL getChachedUserFoundLocation(String lookingFor)
  {
    if (userUrlCacher == null)
      return null;
    return userUrlCacher.getCachedUrl(lookingFor);
  }
  public void setCurrentStackFrame( DebugStackFrameInfo stackFrameInfo )
  {
    this.currentStackFrame = stackFrameInfo;
  }

  public DebugStackFrameInfo getCurrentStackFrame()
  {
    return currentStackFrame;
  }

  /**
   * Runs a command in another thread.
   */
  private class RunThread extends Thread
  {
    private int cmd;
    private DebugAntThreadInfo thread;

    public RunThread( int cmd, DebugAntThreadInfo thread )
    {
      super( "Ant Event Processor" );
      this.cmd = cmd;
      this.thread = thread;
    }

    @Override
    public void run()
    {
      // Step commands carry the thread id. Resume, start and continueStep send the command alone.
      if ( thread != null )
        transport.sendMessage( cmd, thread.id );
      else
        transport.sendMessage( cmd );

      int msgID;

      // Loops until a message sets stopped or terminated, or the connection drops. Message ids not
      // listed are read and ignored.
      do
      {
        msgID = transport.receiveMessage();

        switch ( msgID )
        {
          case 240:
            stopped = true;
            break;

          case 246:
            notifiedBreakpointLog();
            break;

          case 251:
            notifiedBreakpointCondition();
            break;

          case 255:
            notifiedBreakpointEnabled();
            break;

          case 241:
            terminated = true;
            if ( debugListener != null )
              debugListener.programTerminating();
            // Acknowledges the termination notice. The loop ends after this pass because
            // terminated is now true.
            transport.sendMessage( 1 );
            break;

          // Pause is one-shot and is reset after each answer. disconnectRequested stays set so
          // checkDisconnect() still sees it after the loop. The flush keeps the client from
          // waiting on a buffered answer.
          case 242:

            /*
             * Someone else may have asked us to stop the running
             * program, even though we asked the debugger client to do
             * different things.  This happens whenever a pause or a
             * disconnect was requested.
             */
            boolean pauseOrDisc = pauseRequested;
            if ( ! pauseOrDisc )
              pauseOrDisc = disconnectRequested;

            pauseRequested = false;
            transport.sendBoolean( pauseOrDisc );
            transport.flush();
            break;

          default:
            break;
        }
      }
      while ( isConnected() && !stopped && !terminated );

      // This must be cleared before checkDisconnect(). While isRunning() is true, disconnect()
      // only records the request, so in the other order a pending disconnect would never be
      // carried out.
      runningThread = null;
      incrementStoppedCount();

      if ( checkDisconnect() )
      {
        // After a requested disconnect, listeners hear of termination only if termination was
        // asked for.
        if ( terminateRequested && debugListener != null )
          debugListener.programTerminated();
      }
      else if ( terminated )
      {
        if ( debugListener != null )
          debugListener.programTerminated();
        // terminated is already true, so this closes the transport without sending message 34.
        disconnect( false );
      }
      else if ( stopped )
      {
        if ( debugListener != null )
          debugListener.programStopped();
      }
      else
      {
        // in case of disconnectting from debugger client end (not from JDeveloper end)
        connectionLost();
      }
    }
  }

  /*
   * this capability(stop in chrome) only makes sense in chrome
   */
  public boolean canStopOnException()
  {
    return false;
  }

  public boolean canStopOnError()
  {
    return false;
  }

  public boolean canStopOnDebuggerStatement()
  {
    return false;
  }

  public boolean canTransferErrors()
  {
    return false;
  }

  public boolean getStopOnException()
  {
    return false;
  }

  public boolean getStopOnError()
  {
    return false;
  }

  public boolean getStopOnDebuggerStatement()
  {
    return false;
  }

  public boolean getTransferErrors()
  {
    return false;
  }

  public void setStopOnException( boolean b) {}

  public void setStopOnError( boolean b) {}

  public void setStopOnDebuggerStatement( boolean b) {}

  public void setTransferErrors( boolean b) {}

  public boolean canStopInChrome()
  {
    return false;
  }

  public boolean getStopInChrome()
  {
    return false;
  }

  public void setStopInChrome( boolean b) {}

  public Object newObject( String s, List<Object> list ) throws Exception
  {
    throw new Exception( "Unable to evaluate source expression: new object" );
  }
}
