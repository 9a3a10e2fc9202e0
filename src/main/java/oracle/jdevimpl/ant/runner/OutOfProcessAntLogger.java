package oracle.jdevimpl.ant.runner;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildLogger;
import org.apache.tools.ant.Location;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.util.DateUtils;
import org.apache.tools.ant.util.StringUtils;

/**
 * The logger of an Ant process started by the IDE (see AntStarter). It sends
 * what Ant's default logger would print to the IDE's server socket, whose port
 * is in the system property <code>jdev.ant.port</code>. Task messages keep
 * their task name and location so that the IDE can add the task prefix and
 * link to the source. The one connection is shared with
 * OutOfProcessInputHandler; DISCONNECT is sent once the build has finished.
 * <p>
 * This class runs inside the Ant process, so it uses only Ant and the JDK.
 */
public class OutOfProcessAntLogger implements BuildLogger
{
  // The commands of AntStarter.ServerThread.
  static final int COMMAND_MESSAGE       = 0;
  static final int COMMAND_TASK_MESSAGE  = 1;
  static final int COMMAND_INPUT_REQUEST = 2;
  static final int COMMAND_DISCONNECT    = 3;

  /**
   * writeUTF takes at most 65535 bytes, and a char takes at most 3 bytes; a
   * longer text is sent in pieces of this many chars.
   */
  private static final int MAX_CHARS = 65535 / 3;

  private static final String LINE_SEP = "\n";

  // The connection shared by the logger and the input handler; lock guards it. The output stream
  // is null when there is no connection.
  static final Object lock = new Object();
  private static boolean connected = false;
  static DataOutputStream output;
  static DataInputStream input;

  private int msgOutputLevel = Project.MSG_ERR;
  private PrintStream out;
  private PrintStream err;
  private boolean emacsMode = false;
  private long startTime = System.currentTimeMillis();

  public OutOfProcessAntLogger()
  {
    connect();
  }

  /**
   * Connects to the IDE on the first call. Without a port, or when the IDE
   * cannot be reached, the output stream stays null.
   */
  static void connect()
  {
    synchronized (lock)
    {
      if (connected)
        return;
      connected = true;
      try
      {
        String port = System.getProperty("jdev.ant.port");
        if (port != null)
        {
          Socket socket = new Socket(InetAddress.getByName(null),
                                     Integer.parseInt(port.trim()));
          output = new DataOutputStream(
            new BufferedOutputStream(socket.getOutputStream()));
          input = new DataInputStream(socket.getInputStream());
        }
      }
      catch (IOException ioe)
      {
        output = null;
      }
      catch (NumberFormatException nfe)
      {
        output = null;
      }
    }
  }

  /**
   * Drops a broken or finished connection. The caller holds the lock.
   */
  static void disconnect()
  {
    if (output != null)
    {
      try
      {
        // Closing the stream closes the socket.
        output.close();
      }
      catch (IOException ioe)
      {
      }
    }
    output = null;
    input = null;
  }

  // BuildLogger

  public void setMessageOutputLevel(int level)
  {
    msgOutputLevel = level;
  }

  public void setOutputPrintStream(PrintStream output)
  {
    out = output;
  }

  public void setErrorPrintStream(PrintStream err)
  {
    this.err = err;
  }

  public void setEmacsMode(boolean emacsMode)
  {
    this.emacsMode = emacsMode;
  }

  // BuildListener

  public void buildStarted(BuildEvent event)
  {
    startTime = System.currentTimeMillis();
  }

  /**
   * Reports success or the failure (with its stack trace at the verbose
   * level, or when it is no BuildException) and the total time, at any output
   * level, and then disconnects.
   */
  public void buildFinished(BuildEvent event)
  {
    Throwable error = event.getException();
    StringBuffer message = new StringBuffer();
    message.append(LINE_SEP);
    if (error == null)
      message.append("BUILD SUCCESSFUL");
    else
    {
      message.append("BUILD FAILED").append(LINE_SEP);
      if (Project.MSG_VERBOSE <= msgOutputLevel ||
          !(error instanceof BuildException))
        message.append(StringUtils.getStackTrace(error));
      else
        message.append(error.toString()).append(LINE_SEP);
    }
    message.append(LINE_SEP);
    message.append("Total time: ");
    message.append(DateUtils.formatElapsedTime(System.currentTimeMillis() - startTime));

    int priority = (error == null) ? Project.MSG_INFO : Project.MSG_ERR;
    send(priority, message.toString(), null);

    synchronized (lock)
    {
      if (output != null)
      {
        try
        {
          output.writeInt(COMMAND_DISCONNECT);
          output.flush();
        }
        catch (IOException ioe)
        {
        }
        disconnect();
      }
    }
  }

  /**
   * Logs the target's name as a header at the info level.
   */
  public void targetStarted(BuildEvent event)
  {
    String name = event.getTarget().getName();
    if (Project.MSG_INFO <= msgOutputLevel && !name.equals(""))
      send(Project.MSG_INFO, LINE_SEP + name + ":", null);
  }

  public void targetFinished(BuildEvent event)
  {
  }

  public void taskStarted(BuildEvent event)
  {
  }

  public void taskFinished(BuildEvent event)
  {
  }

  /**
   * Logs a message at or above the output level. A task's message is sent
   * line by line with the task, so that every line gets the task prefix.
   */
  public void messageLogged(BuildEvent event)
  {
    int priority = event.getPriority();
    if (priority <= msgOutputLevel)
    {
      String message = event.getMessage();
      if (message == null)
        message = "";
      Task task = event.getTask();
      if (task == null || emacsMode)
        send(priority, message, null);
      else
      {
        try
        {
          BufferedReader reader = new BufferedReader(new StringReader(message));
          String line = reader.readLine();
          if (line == null)
            send(priority, "", task);
          for (; line != null; line = reader.readLine())
            send(priority, line, task);
        }
        catch (IOException ioe)
        {
          // Reading a string does not fail.
        }
      }
    }
  }

  /**
   * Sends one message to the IDE, or prints it to Ant's output when there is
   * no connection.
   */
  private void send(int priority, String message, Task task)
  {
    synchronized (lock)
    {
      if (output != null)
      {
        try
        {
          int start = 0;
          do
          {
            int end = Math.min(message.length(), start + MAX_CHARS);
            writeMessage(priority, message.substring(start, end), task);
            start = end;
          }
          while (start < message.length());
          output.flush();
          return;
        }
        catch (IOException ioe)
        {
          // The IDE went away; keep logging to Ant's output.
          disconnect();
        }
      }
    }
    print(priority, message, task);
  }

  private void writeMessage(int priority, String message, Task task)
    throws IOException
  {
    if (task == null)
    {
      output.writeInt(COMMAND_MESSAGE);
      output.writeInt(priority);
      output.writeUTF(message);
    }
    else
    {
      Location location = task.getLocation();
      String file = (location == null) ? null : location.getFileName();
      output.writeInt(COMMAND_TASK_MESSAGE);
      output.writeUTF(task.getTaskName());
      output.writeUTF(file == null ? "" : file);
      output.writeInt(location == null ? 0 : location.getLineNumber());
      output.writeInt(priority);
      output.writeUTF(message);
    }
  }

  private void print(int priority, String message, Task task)
  {
    PrintStream stream = (priority == Project.MSG_ERR) ? err : out;
    if (stream == null)
      stream = (priority == Project.MSG_ERR) ? System.err : System.out;
    if (task != null)
      message = "[" + task.getTaskName() + "] " + message;
    stream.println(message);
  }
}
