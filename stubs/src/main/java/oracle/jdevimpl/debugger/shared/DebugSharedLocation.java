// Stand-in for the host IDE: a place in the debugged program
package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;

/**
 * Keeps the method, the file name and the line; the stand-in has no use for the other arguments.
 */
public class DebugSharedLocation implements DebugLocation
{
  private final DebugMethodInfo method;
  private final String filename;
  private final int line;

  public DebugSharedLocation( DebugMethodInfo method, int i, int j, boolean b, String path,
                              String filename, int line, boolean b2 )
  {
    this.method = method;
    this.filename = filename;
    this.line = line;
  }

  public DebugMethodInfo getMethod()
  {
    return method;
  }

  public String getFilename()
  {
    return filename;
  }

  public int getLine()
  {
    return line;
  }
}
