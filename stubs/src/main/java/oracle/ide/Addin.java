// Stand-in for the host IDE: an add-in, initialized once when the IDE starts
package oracle.ide;

public interface Addin
{
  void initialize();
}
