// Stand-in for the host IDE: the debugger, keeping the providers of expressions for data tips
package oracle.jdevimpl.runner.debug;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import oracle.ide.runner.SmartDataProvider;
import oracle.ide.runner.ToolTipExpressionProvider;

/**
 * Also holds what a user would do in the debugger's windows: the breakpoints, which every
 * debugging run receives when it starts, and the steps to take at the coming stops, taken one per
 * stop (a set property is followed by the next step at the same stop). A stop with no step queued
 * resumes.
 */
public class JDebugger
{
  public static final int RESUME = 0;
  public static final int STEP_INTO = 1;
  public static final int STEP_OVER = 2;
  public static final int STEP_OUT = 3;
  public static final int TERMINATE = 4;

  /** A line breakpoint in a file, with the settings a breakpoint's dialog offers. */
  public static class Breakpoint
  {
    public final URL file;
    public final int line;
    public boolean enabled = true;
    /** Whether a hit suspends the program. */
    public boolean stop = true;
    /** Whether a hit is written to the log. */
    public boolean log;
    /** An expression that must hold (for Ant, a property that must be set), or null. */
    public String condition;
    /** Acts on every n-th hit; 0 acts on each. */
    public int passCount;
    public String name;
    public String threadName;
    public String threadNameNot;
    public String enableOthers;
    public String disableOthers;

    public Breakpoint( URL file, int line )
    {
      this.file = file;
      this.line = line;
    }
  }

  private final List<Breakpoint> breakpoints = new ArrayList<Breakpoint>();
  private final ConcurrentLinkedQueue<Object> steps = new ConcurrentLinkedQueue<Object>();
  private volatile DebuggingProcess current;
  private static final JDebugger instance = new JDebugger();

  private final List<SmartDataProvider> smartDataProviders = new ArrayList<SmartDataProvider>();
  private final List<ToolTipExpressionProvider> toolTipExpressionProviders =
    new ArrayList<ToolTipExpressionProvider>();

  public static JDebugger getInstance()
  {
    return instance;
  }

  public synchronized void addSmartDataProvider( SmartDataProvider provider )
  {
    smartDataProviders.add( provider );
  }

  public synchronized List<SmartDataProvider> getSmartDataProviders()
  {
    return new ArrayList<SmartDataProvider>( smartDataProviders );
  }

  public synchronized void addToolTipExpressionProvider( ToolTipExpressionProvider provider )
  {
    toolTipExpressionProviders.add( provider );
  }

  public synchronized List<ToolTipExpressionProvider> getToolTipExpressionProviders()
  {
    return new ArrayList<ToolTipExpressionProvider>( toolTipExpressionProviders );
  }

  public synchronized Breakpoint addBreakpoint( URL file, int line )
  {
    Breakpoint bp = new Breakpoint( file, line );
    breakpoints.add( bp );
    return bp;
  }

  public synchronized void removeAllBreakpoints()
  {
    breakpoints.clear();
  }

  public synchronized List<Breakpoint> getBreakpoints()
  {
    return new ArrayList<Breakpoint>( breakpoints );
  }

  /** Queues RESUME, STEP_INTO, STEP_OVER, STEP_OUT or TERMINATE. */
  public void queueStep( int step )
  {
    steps.add( Integer.valueOf( step ) );
  }

  /** Queues setting a property (a variable of the stopped frame). */
  public void queueSetValue( String name, String value )
  {
    steps.add( new String[] { name, value } );
  }

  public void clearSteps()
  {
    steps.clear();
  }

  /** The next queued step: an Integer, a String[] { name, value }, or null. */
  Object nextStep()
  {
    return steps.poll();
  }

  /** Pauses the running debuggee of the current debugging run, if any. */
  public void pause()
  {
    DebuggingProcess process = current;
    if ( process != null )
      process.pause();
  }

  public DebuggingProcess getCurrentProcess()
  {
    return current;
  }

  void setCurrentProcess( DebuggingProcess process )
  {
    current = process;
  }
}
