// Stand-in for the host IDE: the command processor (no undo history is kept)
package oracle.ide.controller;

import oracle.ide.model.Node;

public class CommandProcessor
{
  private static final CommandProcessor INSTANCE = new CommandProcessor();

  public static CommandProcessor getInstance()
  {
    return INSTANCE;
  }

  public void flush(Node node)
  {
  }
}
