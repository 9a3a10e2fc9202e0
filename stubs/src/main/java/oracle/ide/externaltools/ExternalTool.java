// Stand-in for the host IDE: an external tool, whose settings are kept in a HashStructure
package oracle.ide.externaltools;

import oracle.ide.Context;
import oracle.javatools.data.HashStructure;

public abstract class ExternalTool
{
  private final HashStructure data = HashStructure.newInstance();

  public HashStructure getData()
  {
    return data;
  }

  /** The class of the tool's ExternalToolType. */
  public abstract Class getType();

  public abstract void run(ExternalToolManager manager, Context context) throws ToolRunException;
}
