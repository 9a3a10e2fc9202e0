// Stand-in for the host IDE: the IDE's environment options
package oracle.ide.config;

public class EnvironOptions
{
  /** Whether modified files are saved before a build. */
  public boolean getSaveBeforeCompile()
  {
    return true;
  }
}
