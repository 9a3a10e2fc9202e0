// Stand-in for the host IDE: the registry of keyboard shortcuts
package oracle.ide.keyboard;

public class KeyStrokeContextRegistry
{
  /** The stand-in has no keyboard shortcuts; the definition file is not read. */
  public void addAcceleratorDefinitionFile(ClassLoader loader, String resource)
  {
  }
}
