package oracle.jdevimpl.debugger.ant;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Location;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Target;
import org.apache.tools.ant.Task;

/**
 * The debug agent inside the Ant process: the other end of DebugAnt. Ant loads it as a build
 * listener (-listener); it listens on the loopback port given by the system property
 * <code>jdev.ant.debug.port</code>, holds the build in buildStarted until the debugger sends start,
 * and checks breakpoints, pause and steps each time a target or a task starts.
 * <p/>
 * Each thread that runs the build has a stack of frames, one per started target or task that has
 * not finished yet (a task inside an &lt;antcall&gt;, &lt;ant&gt; or macro is above the calling
 * task). Events are handled one at a time, so while one thread is stopped the others wait at their
 * next target or task.
 * <p/>
 * This class runs inside the Ant process, so it uses only Ant and the JDK.
 */
public class DebugAntAgent implements BuildListener
{
  public static final String PORT_PROPERTY = "jdev.ant.debug.port";

  private static final int ACCEPT_TIMEOUT = 60000;   // 60 seconds

  // Run commands of the debugger; -1 (start) arrives as 255.
  private static final int START     = 255;
  private static final int RESUME    = 64;
  private static final int CONTINUE  = 72;
  private static final int STEP_INTO = 65;
  private static final int STEP_OVER = 66;
  private static final int STEP_OUT  = 69;

  private DebugAntTransport transport;
  private Project project;
  private final Map<Integer, Breakpoint> breakpoints = new LinkedHashMap<Integer, Breakpoint>();
  private int lastCookie;
  private final Map<Thread, AntThread> threads = new LinkedHashMap<Thread, AntThread>();
  private int lastThreadId;

  // The current stop.
  private AntThread stoppedThread;
  private Breakpoint stoppedAt;
  private boolean stepEnded;

  // The step asked for, if any: its kind, its thread and the stack depth it started from.
  private int step;
  private AntThread stepThread;
  private int stepDepth;

  public DebugAntAgent()
  {
  }

  /**
   * Waits for the debugger to connect, then serves its requests until it sends start. Without the
   * port property, or when no debugger connects in time, the build runs undebugged.
   */
  public synchronized void buildStarted( BuildEvent event )
  {
    project = event.getProject();
    String port = System.getProperty( PORT_PROPERTY );
    if ( port == null )
      return;
    try
    {
      ServerSocket server = new ServerSocket( Integer.parseInt( port ), 1, InetAddress.getByName( null ) );
      try
      {
        server.setSoTimeout( ACCEPT_TIMEOUT );
        Socket socket = server.accept();
        socket.setTcpNoDelay( true );
        transport = new DebugAntTransport( socket, false );
      }
      finally
      {
        server.close();
      }
    }
    catch ( IOException e )
    {
      System.err.println( "No Ant debugger connected on port " + port + ": " + e.getMessage() );
      return;
    }
    serve();
  }

  /**
   * Tells the debugger that the build has ended and closes the connection once it has answered.
   */
  public synchronized void buildFinished( BuildEvent event )
  {
    if ( !isDebugging() )
      return;
    transport.sendMessage( 241 );
    transport.receiveMessage();
    transport.disconnect();
  }

  public synchronized void targetStarted( BuildEvent event )
  {
    Target target = event.getTarget();
    started( target, target.getLocation(), target.getName(), event.getProject() );
  }

  public synchronized void targetFinished( BuildEvent event )
  {
    finished( event.getTarget() );
  }

  public synchronized void taskStarted( BuildEvent event )
  {
    Task task = event.getTask();
    Target owner = task.getOwningTarget();
    started( task, task.getLocation(), owner != null ? owner.getName() : null, event.getProject() );
  }

  public synchronized void taskFinished( BuildEvent event )
  {
    finished( event.getTask() );
  }

  public void messageLogged( BuildEvent event )
  {
  }

  private boolean isDebugging()
  {
    return transport != null && transport.isConnected();
  }

  /**
   * Pushes the frame, then asks the debugger whether a pause or disconnect is pending, checks the
   * breakpoints at the frame's location and the pending step, and stops if any of them says so.
   */
  private void started( Object element, Location location, String targetName, Project project )
  {
    if ( !isDebugging() )
      return;
    AntThread thread = getThread( Thread.currentThread() );
    Frame frame = new Frame( element, location, targetName, project );
    thread.frames.add( frame );

    transport.sendMessage( 242 );
    boolean stop = transport.receiveBoolean();

    Breakpoint hit = null;
    for ( Breakpoint bp : new ArrayList<Breakpoint>( breakpoints.values() ) )
    {
      if ( bp.matches( frame ) && isHit( bp, thread ) && hit == null )
        hit = bp;
    }

    int depth = thread.frames.size();
    boolean stepDone = thread == stepThread &&
                       ( step == STEP_INTO ||
                         step == STEP_OVER && depth <= stepDepth ||
                         step == STEP_OUT && depth < stepDepth );

    if ( ( stop || hit != null || stepDone ) && isDebugging() )
      suspend( thread, hit, stepDone );
  }

  /**
   * Pops the element's frame and any frame left above it.
   */
  private void finished( Object element )
  {
    AntThread thread = threads.get( Thread.currentThread() );
    if ( thread == null )
      return;
    for ( int i = thread.frames.size() - 1; i >= 0; i-- )
    {
      if ( thread.frames.get( i ).element == element )
      {
        while ( thread.frames.size() > i )
          thread.frames.remove( thread.frames.size() - 1 );
        break;
      }
    }
  }

  /**
   * Applies a breakpoint whose location was reached, in this order: enabled, thread filters,
   * condition (asked of the debugger), pass count, log, enabling and disabling others. Returns
   * whether the build should stop here.
   */
  private boolean isHit( Breakpoint bp, AntThread thread )
  {
    if ( !bp.enabled )
      return false;
    if ( bp.threadName != null && !bp.threadName.equals( thread.name ) )
      return false;
    if ( bp.threadNameNot != null && bp.threadNameNot.equals( thread.name ) )
      return false;
    if ( bp.condition )
    {
      transport.sendMessage( 251, bp.cookie );
      sendThread( thread );
      sendStack( thread );
      sendVariables( thread.top().project );
      transport.flush();
      if ( transport.receiveMessage() != 1 )
        return false;
    }
    // A pass count of n acts on every n-th hit.
    if ( bp.passCount > 0 && ++bp.hits < bp.passCount )
      return false;
    bp.hits = 0;
    if ( bp.log )
    {
      transport.sendMessage( 246, bp.cookie );
      sendThread( thread );
      sendStack( thread );
      transport.flush();
    }
    enableOthers( bp.enableOthers, true );
    enableOthers( bp.disableOthers, false );
    return bp.stop;
  }

  /**
   * Sets the enabled state of the breakpoints named in the comma or space separated list and tells
   * the debugger of each one that changed.
   */
  private void enableOthers( String names, boolean enabled )
  {
    if ( names == null )
      return;
    for ( String name : names.split( "[,\\s]+" ) )
    {
      for ( Breakpoint bp : breakpoints.values() )
      {
        if ( name.equals( bp.name ) && bp.enabled != enabled )
        {
          bp.enabled = enabled;
          transport.sendMessage( 255, bp.cookie, enabled );
        }
      }
    }
  }

  /**
   * Tells the debugger that the build has stopped and serves its requests until it resumes or
   * steps.
   */
  private void suspend( AntThread thread, Breakpoint bp, boolean stepDone )
  {
    stoppedThread = thread;
    stoppedAt = bp;
    stepEnded = stepDone;
    step = 0;
    stepThread = null;
    transport.sendMessage( 240 );
    int command = serve();
    if ( command == STEP_INTO || command == STEP_OVER || command == STEP_OUT )
    {
      step = command;
      stepDepth = stepThread != null ? stepThread.frames.size() : 0;
    }
    stoppedThread = null;
    stoppedAt = null;
  }

  /**
   * Answers requests until a run command arrives, and returns it; returns -1 once the debugger is
   * gone.
   */
  private int serve()
  {
    while ( true )
    {
      int id = transport.receiveMessage();
      Breakpoint bp;
      AntThread thread;
      switch ( id )
      {
        case 80:
          String file = transport.receiveString();
          int line = transport.receiveInteger();
          bp = new Breakpoint( ++lastCookie, file, line );
          breakpoints.put( bp.cookie, bp );
          transport.sendInteger( bp.cookie );
          transport.flush();
          break;
        case 97:
          breakpoints.remove( transport.receiveInteger() );
          break;
        case 98:
          breakpoints.clear();
          break;
        case 99:
        case 108:
        case 103:
        case 104:
        case 105:
          String s = transport.receiveString();
          bp = breakpoints.get( transport.receiveInteger() );
          if ( bp != null )
          {
            if ( id == 99 )
              bp.threadName = s;
            else if ( id == 108 )
              bp.threadNameNot = s;
            else if ( id == 103 )
              bp.name = s;
            else if ( id == 104 )
              bp.enableOthers = s;
            else
              bp.disableOthers = s;
          }
          break;
        case 100:
        case 101:
        case 102:
        case 107:
          bp = breakpoints.get( transport.receiveInteger() );
          boolean b = transport.receiveBoolean();
          if ( bp != null )
          {
            if ( id == 100 )
              bp.enabled = b;
            else if ( id == 101 )
              bp.stop = b;
            else if ( id == 102 )
              bp.log = b;
            else
              bp.condition = b;
          }
          break;
        case 106:
          bp = breakpoints.get( transport.receiveInteger() );
          int passCount = transport.receiveInteger();
          if ( bp != null )
          {
            bp.passCount = passCount;
            bp.hits = 0;
          }
          break;
        case 39:
          transport.sendInteger( stoppedAt != null ? stoppedAt.cookie : 0 );
          transport.flush();
          break;
        case 40:
          sendThread( stoppedThread != null ? stoppedThread : getThread( Thread.currentThread() ) );
          transport.flush();
          break;
        case 160:
          List<AntThread> running = new ArrayList<AntThread>();
          for ( AntThread t : threads.values() )
          {
            if ( !t.frames.isEmpty() || t == stoppedThread )
              running.add( t );
          }
          transport.sendInteger( running.size() );
          for ( AntThread t : running )
            sendThread( t );
          transport.flush();
          break;
        case 175:
          thread = findThread( transport.receiveInteger() );
          transport.sendInteger( thread != null ? thread.frames.size() : 0 );
          transport.flush();
          break;
        case 165:
          thread = findThread( transport.receiveInteger() );
          int index = transport.receiveInteger();
          if ( thread != null && index >= 0 && index < thread.frames.size() )
          {
            transport.sendMessage( 1 );
            sendLocation( thread.frames.get( thread.frames.size() - 1 - index ) );
            transport.flush();
          }
          else
            transport.sendMessage( 2 );
          break;
        case 166:
          thread = findThread( transport.receiveInteger() );
          if ( thread != null )
          {
            transport.sendMessage( 1 );
            sendStack( thread );
            transport.flush();
          }
          else
            transport.sendMessage( 2 );
          break;
        case 177:
          sendVariables( getCurrentProject() );
          transport.flush();
          break;
        case 191:
          String name = transport.receiveString();
          String value = transport.receiveString();
          Project current = getCurrentProject();
          if ( name != null && value != null )
          {
            // A user property (-D, or passed to an <antcall>) is only replaced as a user property.
            if ( current.getUserProperty( name ) != null )
              current.setUserProperty( name, value );
            else
              current.setProperty( name, value );
          }
          break;
        case 71:
          transport.sendBoolean( stepEnded );
          transport.flush();
          break;
        case 34:
          boolean terminate = transport.receiveBoolean();
          transport.disconnect();
          if ( terminate )
            System.exit( 1 );
          // The build goes on undebugged.
          breakpoints.clear();
          return -1;
        case START:
        case RESUME:
        case CONTINUE:
          return id;
        case STEP_INTO:
        case STEP_OVER:
        case STEP_OUT:
          stepThread = findThread( transport.receiveInteger() );
          return id;
        case -1:
          // The debugger is gone; the build goes on undebugged.
          return -1;
        default:
          // Other ids carry nothing.
          break;
      }
    }
  }

  private Project getCurrentProject()
  {
    return stoppedThread != null && !stoppedThread.frames.isEmpty() ?
           stoppedThread.top().project : project;
  }

  private AntThread getThread( Thread javaThread )
  {
    AntThread thread = threads.get( javaThread );
    if ( thread == null )
    {
      thread = new AntThread( ++lastThreadId, javaThread.getName() );
      threads.put( javaThread, thread );
    }
    return thread;
  }

  private AntThread findThread( int id )
  {
    for ( AntThread thread : threads.values() )
    {
      if ( thread.id == id )
        return thread;
    }
    return null;
  }

  private void sendThread( AntThread thread )
  {
    transport.sendInteger( thread.id );
    transport.sendString( thread.name );
  }

  private void sendLocation( Frame frame )
  {
    transport.sendString( frame.file );
    transport.sendInteger( frame.line );
    transport.sendString( frame.targetName );
  }

  /**
   * The frame count, then the frames from the top one down.
   */
  private void sendStack( AntThread thread )
  {
    transport.sendInteger( thread.frames.size() );
    for ( int i = thread.frames.size() - 1; i >= 0; i-- )
      sendLocation( thread.frames.get( i ) );
  }

  /**
   * All properties of the project, sorted by name.
   */
  private void sendVariables( Project project )
  {
    Map<String, String> properties = new TreeMap<String, String>();
    for ( Iterator it = project.getProperties().entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)it.next();
      properties.put( String.valueOf( entry.getKey() ), String.valueOf( entry.getValue() ) );
    }
    transport.sendInteger( properties.size() );
    for ( Map.Entry<String, String> entry : properties.entrySet() )
    {
      transport.sendString( entry.getKey() );
      transport.sendString( entry.getValue() );
    }
  }

  /**
   * The absolute path of a file named by the build, or "" when there is none; the canonical form
   * compares paths that name the same file in different ways.
   */
  private static String absolute( String name, boolean canonical )
  {
    if ( name == null || name.length() == 0 )
      return "";
    File file = new File( name ).getAbsoluteFile();
    if ( canonical )
    {
      try
      {
        return file.getCanonicalPath();
      }
      catch ( IOException e )
      {
        // Compared by its absolute path then.
      }
    }
    return file.getPath();
  }

  private static class AntThread
  {
    final int id;
    final String name;
    final List<Frame> frames = new ArrayList<Frame>();

    AntThread( int id, String name )
    {
      this.id = id;
      this.name = name;
    }

    Frame top()
    {
      return frames.get( frames.size() - 1 );
    }
  }

  /**
   * A started target or task: where it is, the target it is in and the project running it.
   */
  private static class Frame
  {
    final Object element;
    final String file;
    final String canonicalFile;
    final int line;
    final String targetName;
    final Project project;

    Frame( Object element, Location location, String targetName, Project project )
    {
      this.element = element;
      String name = location != null ? location.getFileName() : null;
      this.file = absolute( name, false );
      this.canonicalFile = absolute( name, true );
      this.line = location != null ? location.getLineNumber() : 0;
      this.targetName = targetName;
      this.project = project;
    }
  }

  private static class Breakpoint
  {
    final int cookie;
    final String canonicalFile;
    final int line;
    boolean enabled = true;
    boolean stop = true;
    boolean log;
    boolean condition;
    int passCount;
    int hits;
    String name;
    String threadName;
    String threadNameNot;
    String enableOthers;
    String disableOthers;

    Breakpoint( int cookie, String file, int line )
    {
      this.cookie = cookie;
      this.canonicalFile = absolute( file, true );
      this.line = line;
    }

    boolean matches( Frame frame )
    {
      return line == frame.line && canonicalFile.equals( frame.canonicalFile );
    }
  }
}
