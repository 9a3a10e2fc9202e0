// Stand-in for the host IDE: an external tool failed to run
package oracle.ide.externaltools;

public class ToolRunException extends Exception
{
  public ToolRunException(String message)
  {
    super(message);
  }

  public ToolRunException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
