package oracle.jdevimpl.ant.runner;

import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntRunConfiguration;

/**
 * A run process that runs Ant (plain or debugged); AntStarter reads its
 * configuration and tells its listener when the build starts and finishes.
 */
public interface AntProcess
{
  public AntRunConfiguration getAntRunConfiguration();

  /**
   * @return the listener of this run, or null if there is none.
   */
  public AntListener getAntListener();
}
