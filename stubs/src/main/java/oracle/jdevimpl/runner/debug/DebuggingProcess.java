// Stand-in for the host IDE: a run process that runs its target under a debugger
package oracle.jdevimpl.runner.debug;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.ant.AntHook;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointCondition;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnector;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * The debugger knows one run type, "Ant": the agent in the Ant process listens on a free port
 * given on its command line, the debugger connects to it, hands it the breakpoints of JDebugger and
 * starts the build. At each stop it writes the location, the stack and the frame's properties to
 * the log and takes the next step queued on JDebugger.
 */
public abstract class DebuggingProcess extends JRunProcess
{
  private static final String ANT_CONNECTOR = "oracle.jdevimpl.debugger.ant.DebugAntConnector";
  private static final String ANT_AGENT = "oracle.jdevimpl.debugger.ant.DebugAntAgent";
  private static final String ANT_PORT_PROPERTY = "jdev.ant.debug.port";
  private static final String ANT_PACKAGE = "$org.apache.tools.ant";
  private static final long CONNECT_MILLIS = 30000;

  private volatile DebugVirtualMachine vm;

  public DebuggingProcess( Context context )
  {
    super( context );
  }

  /**
   * Whether this process can debug a run of the given type; none by default.
   */
  public boolean canRun( String runType, Object cookie, Node node, List errors )
  {
    return false;
  }

  protected boolean isRemoteDebuggingProfiling()
  {
    return false;
  }

  /**
   * Puts the agent on the command line, starts the process, connects to the agent and starts the
   * debuggee with the breakpoints set.
   */
  protected boolean startTarget()
  {
    if ( !canRun( "Ant", null, target, new ArrayList() ) )
      return false;
    int port = findFreePort();
    setValue( "Ant", null, "FirstAntCommandOptions", new String[] { "-D" + ANT_PORT_PROPERTY + "=" + port } );
    setValue( "Ant", null, "LastAntCommandOptions", new String[] { "-listener", ANT_AGENT } );
    if ( !super.startTarget() )
      return false;

    vm = connect( port );
    if ( vm == null )
    {
      getLogPage().log( "The debugger could not connect to port " + port + ".\n" );
      terminate();
      return true;
    }
    JDebugger.getInstance().setCurrentProcess( this );
    Session session = new Session();
    vm.addDebugListener( session );
    vm.addBreakpointLogListener( session );
    vm.afterConnection( getLogPage() );
    for ( JDebugger.Breakpoint bp : JDebugger.getInstance().getBreakpoints() )
      putBreakpoint( bp );
    vm.start( false );
    return true;
  }

  public void finished()
  {
    JDebugger debugger = JDebugger.getInstance();
    if ( debugger.getCurrentProcess() == this )
      debugger.setCurrentProcess( null );
    super.finished();
  }

  void pause()
  {
    if ( vm != null )
      vm.pauseProgram();
  }

  private static int findFreePort()
  {
    try
    {
      ServerSocket socket = new ServerSocket( 0, 0, InetAddress.getByName( null ) );
      int port = socket.getLocalPort();
      socket.close();
      return port;
    }
    catch ( IOException e )
    {
      return 4000;
    }
  }

  /**
   * Tries again until the agent listens, as a refused connection fails at once.
   */
  private DebugVirtualMachine connect( int port )
  {
    long end = System.currentTimeMillis() + CONNECT_MILLIS;
    try
    {
      DebugConnector connector = (DebugConnector)Class.forName( ANT_CONNECTOR ).newInstance();
      DebugConnectArg[] args = connector.getConnectArgs();
      args[ 0 ].setValue( "" );
      args[ 1 ].setValue( String.valueOf( port ) );
      args[ 2 ].setValue( "2" );
      while ( true )
      {
        try
        {
          return connector.connect( args );
        }
        catch ( IOException e )
        {
          if ( System.currentTimeMillis() > end )
            return null;
          Thread.sleep( 100 );
        }
      }
    }
    catch ( Exception e )
    {
      getLogPage().log( e + "\n" );
      return null;
    }
  }

  private void putBreakpoint( final JDebugger.Breakpoint bp )
  {
    DebugBreakpoint dbp = vm.putBreakpointFileLine( URLFileSystem.getPlatformPathName( bp.file ), bp.line );
    if ( !bp.enabled )
      dbp.setEnabled( false );
    if ( !bp.stop )
      dbp.setStop( false );
    if ( bp.log )
      dbp.setLog( true );
    if ( bp.name != null )
      dbp.setName( bp.name );
    if ( bp.passCount > 0 )
      dbp.setPassCount( bp.passCount );
    if ( bp.threadName != null )
      dbp.setThreadname( bp.threadName );
    if ( bp.threadNameNot != null )
      dbp.setThreadnameNot( bp.threadNameNot );
    if ( bp.enableOthers != null )
      dbp.setEnableOtherBPs( bp.enableOthers );
    if ( bp.disableOthers != null )
      dbp.setDisableOtherBPs( bp.disableOthers );
    if ( bp.condition != null )
    {
      dbp.setCondition( new DebugBreakpointCondition()
      {
        public boolean checkBreakpointCondition( DebugBreakpoint b, DebugVirtualMachine vm, DebugThreadInfo thread,
                                                 DebugStackFrameInfo[] stack )
        {
          BaseEvaluator evaluator = getEvaluator( vm );
          return evaluator.evaluateConditionResult( evaluator.evaluate( bp.condition ) ) == 1;
        }
      } );
    }
  }

  private static BaseEvaluator getEvaluator( DebugVirtualMachine vm )
  {
    DebugContext context = new DebugContext();
    context.vm = vm;
    return AntHook.getAntHook().getAntEvaluator( context );
  }

  private static String describe( DebugLocation location )
  {
    return location.getMethod().getName() + " (" + location.getFilename() + ":" + location.getLine() + ")";
  }

  private void log( String text )
  {
    getLogPage().log( text + "\n" );
  }

  /**
   * Follows the debuggee: reports each stop and takes the next queued step.
   */
  private class Session implements DebugListener, DebugBreakpointLogListener
  {
    public void programStopped()
    {
      DebugThreadInfo thread = vm.getCurrentThread();
      DebugBreakpoint bp = vm.getCurrentBreakpoint();
      String reason = bp != null ? "breakpoint" : vm.didStepFinish() ? "step" : "pause";
      DebugStackFrameInfo[] stack = thread.listStack();
      log( "Debugger stopped (" + reason + ") in thread " + thread.getName() +
           ( stack != null && stack.length > 0 ? " at " + describe( stack[ 0 ].getLocation() ) : "" ) );
      if ( stack != null && stack.length > 0 )
      {
        // as a stack window does: the frame count, then each frame up to the first missing one
        DebugStackFrameInfo frame;
        for ( int i = 0, count = thread.getStackFrameCount();
              i < count && ( frame = thread.getStackFrame( i ) ) != null; i++ )
          log( "  frame " + describe( frame.getLocation() ) );
        URL source = Source.findSourceFile( context.getWorkspace(), getProject(), ANT_PACKAGE,
                                            stack[ 0 ].getLocation().getFilename() );
        log( "  source " + source );
        for ( DebugVariableInfo variable : stack[ 0 ].listLocals() )
          log( "  variable " + variable.getName() + " = " + variable.getData().getValue() );
      }
      takeStep( thread );
    }

    private void takeStep( DebugThreadInfo thread )
    {
      Object step;
      while ( ( step = JDebugger.getInstance().nextStep() ) instanceof String[] )
      {
        String[] value = (String[])step;
        log( "Debugger sets " + value[ 0 ] + " = " + value[ 1 ] );
        ((DebugDataInfo)getEvaluator( vm ).evaluate( value[ 0 ] )).modifyDataWithString( value[ 1 ] );
      }
      int kind = step != null ? ((Integer)step).intValue() : JDebugger.RESUME;
      if ( kind == JDebugger.STEP_INTO )
        thread.stepInto();
      else if ( kind == JDebugger.STEP_OVER )
        thread.stepOver();
      else if ( kind == JDebugger.STEP_OUT )
        thread.stepOut();
      else if ( kind == JDebugger.TERMINATE )
      {
        log( "Debugger terminates the program" );
        vm.disconnect( true );
        terminate();
      }
      else
        vm.resume();
    }

    public void programTerminating()
    {
    }

    public void programTerminated()
    {
      log( "Debugger: program terminated" );
    }

    public void connectionLost()
    {
      log( "Debugger: connection lost" );
    }

    public void breakpointChanged( DebugBreakpoint bp )
    {
    }

    public void logBreakpoint( DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack )
    {
      log( "Debugger: breakpoint reached in thread " + thread.getName() +
           ( stack.length > 0 ? " at " + describe( stack[ 0 ].getLocation() ) : "" ) );
    }
  }
}
