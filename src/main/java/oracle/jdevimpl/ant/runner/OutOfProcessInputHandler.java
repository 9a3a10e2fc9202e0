package oracle.jdevimpl.ant.runner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.input.InputHandler;
import org.apache.tools.ant.input.InputRequest;
import org.apache.tools.ant.input.MultipleChoiceInputRequest;

/**
 * The input handler of an Ant process started by the IDE (see AntStarter).
 * Each prompt is sent to the IDE over the connection of OutOfProcessAntLogger
 * and answered there; like Ant's default handler it asks again until the
 * answer is valid. A cancelled prompt fails the build.
 * <p>
 * This class runs inside the Ant process, so it uses only Ant and the JDK.
 */
public class OutOfProcessInputHandler implements InputHandler
{
  public OutOfProcessInputHandler()
  {
    OutOfProcessAntLogger.connect();
  }

  public void handleInput(InputRequest request)
    throws BuildException
  {
    Vector choices = null;
    if (request instanceof MultipleChoiceInputRequest)
      choices = ((MultipleChoiceInputRequest) request).getChoices();

    // The lock keeps log messages of other threads out of the request and its answer.
    synchronized (OutOfProcessAntLogger.lock)
    {
      DataOutputStream output = OutOfProcessAntLogger.output;
      DataInputStream input = OutOfProcessAntLogger.input;
      if (output == null)
        throw new BuildException("Cannot prompt for input: not connected to the IDE");
      try
      {
        do
        {
          output.writeInt(OutOfProcessAntLogger.COMMAND_INPUT_REQUEST);
          output.writeUTF(request.getPrompt());
          int count = (choices == null) ? 0 : choices.size();
          output.writeInt(count);
          for (int i = 0; i < count; i++)
            output.writeUTF(String.valueOf(choices.get(i)));
          output.flush();

          if (!input.readBoolean())
            throw new BuildException("Input cancelled");
          request.setInput(input.readUTF());
        }
        while (!request.isInputValid());
      }
      catch (IOException ioe)
      {
        OutOfProcessAntLogger.disconnect();
        throw new BuildException("Failed to read input from the IDE", ioe);
      }
    }
  }
}
