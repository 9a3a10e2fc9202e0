// Stand-in for the host IDE: starts and watches what a run process runs
package oracle.ide.runner;

import java.util.List;

public interface Starter
{
  /** Returns false, with messages added to errors, when it cannot start. */
  boolean canStart(List errors);

  boolean start();

  /** Blocks until the started process ends and returns its exit code (-1 when none ran). */
  int waitForProcess();

  /** Called once the started process has ended. */
  void finished();

  void terminate();
}
