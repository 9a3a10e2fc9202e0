// Stand-in for the host IDE: the state a wizard's panels read and write
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState
{
}
