// Stand-in for the host IDE: something a project can depend on
package oracle.ide.model;

public interface Dependable
{
}
