// Stand-in for the host IDE: the IDE's environment options
package oracle.ide.config;

public class EnvironOptions
{
  private boolean saveBeforeCompile = true;

  /** Whether modified files are saved before a build. */
  public boolean getSaveBeforeCompile()
  {
    return saveBeforeCompile;
  }

  public void setSaveBeforeCompile(boolean saveBeforeCompile)
  {
    this.saveBeforeCompile = saveBeforeCompile;
  }
}
