// Stand-in for the host IDE: a wizard panel that reads and writes the wizard state
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel
{
  void initializeFromState(BaliWizardState state);

  /** False keeps the wizard on the panel. */
  boolean validateAndWriteToState(BaliWizardState state);
}
