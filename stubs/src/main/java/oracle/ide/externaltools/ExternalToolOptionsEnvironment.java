// Stand-in for the host IDE: the dialog an external tool's option page is shown in
package oracle.ide.externaltools;

public interface ExternalToolOptionsEnvironment
{
}
