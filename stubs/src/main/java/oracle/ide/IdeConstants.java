// Stand-in for the host IDE: ids of the IDE's own update messages
package oracle.ide;

public final class IdeConstants
{
  /** Sent to the observers of Ide.getSystem() when the active project changes. */
  public static final int ACTIVE_PROJECT_CHANGED = 100;

  private IdeConstants()
  {
  }
}
