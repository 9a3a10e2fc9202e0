// Stand-in for the host IDE: the name and node type of the file a builder wizard creates
package oracle.jdeveloper.builder;

import oracle.ide.model.Node;

public abstract class SourceModel
{
  private String fileName;

  public String getFileName()
  {
    return fileName;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  /** The stand-in does not limit where the file goes, so this does nothing. */
  public void setAllowUrlsNotInSourcePath(boolean allow)
  {
  }

  /** Sets the file name to the base name (numbered when taken) with the builder's extension. */
  public abstract void generateDefaultFileName(String baseName);

  /** The class of the node created for the file. */
  public Class getNodeType()
  {
    return Node.class;
  }

  public int getDefaultNameStartIndex()
  {
    return -1;
  }
}
