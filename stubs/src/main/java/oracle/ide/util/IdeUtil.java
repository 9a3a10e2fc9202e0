// Stand-in for the host IDE: assorted IDE helpers.
package oracle.ide.util;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class IdeUtil
{
  /** The IANA name of the encoding the IDE reads and writes files in. */
  public static String getIdeIanaEncoding()
  {
    return Charset.defaultCharset().name();
  }

  /** Runs the task on the event thread and waits for it. */
  public static void runNow(Runnable task)
  {
    if (EventQueue.isDispatchThread())
    {
      task.run();
      return;
    }
    try
    {
      EventQueue.invokeAndWait(task);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException)cause : new RuntimeException(cause);
    }
  }

  /**
   * Splits the string at white space. With handleQuotes, white space inside "..." or '...' does
   * not split; with removeQuotes those quote characters are dropped from the result.
   */
  public static String[] convertStringToStringArray(String s, boolean handleQuotes,
                                                    boolean removeQuotes)
  {
    List<String> result = new ArrayList<String>();
    StringBuilder current = new StringBuilder();
    boolean inToken = false;
    char quote = 0;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
        {
          quote = 0;
          if (removeQuotes)
          {
            continue;
          }
        }
        current.append(c);
      }
      else if (Character.isWhitespace(c))
      {
        if (inToken)
        {
          result.add(current.toString());
          current.setLength(0);
          inToken = false;
        }
      }
      else
      {
        inToken = true;
        if (handleQuotes && (c == '"' || c == '\''))
        {
          quote = c;
          if (removeQuotes)
          {
            continue;
          }
        }
        current.append(c);
      }
    }
    if (inToken)
    {
      result.add(current.toString());
    }
    return result.toArray(new String[result.size()]);
  }
}
