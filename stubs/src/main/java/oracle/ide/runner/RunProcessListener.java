// Stand-in for the host IDE: told when a run process ends
package oracle.ide.runner;

public interface RunProcessListener
{
  void processFinished(int exitCode);
}
