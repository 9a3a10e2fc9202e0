// Stand-in for the host IDE: the settings every external tool has, over the tool's data
package oracle.ide.externaltools;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public class ExternalToolBaseProperties extends HashStructureAdapter
{
  private static final String RELOAD_BUFFERS = "reloadBuffers";

  private ExternalToolBaseProperties(HashStructure hash)
  {
    super(hash);
  }

  public static ExternalToolBaseProperties getInstance(ExternalTool tool)
  {
    return new ExternalToolBaseProperties(tool.getData());
  }

  /** Whether open files are reread after the tool ran; true unless set. */
  public boolean getReloadBuffers()
  {
    return _hash.getBoolean(RELOAD_BUFFERS, true);
  }
}
