// Stand-in for the host IDE: the registration of node classes for XML editing
package oracle.bali.xml.addin;

public class XMLEditorAddin
{
  /**
   * Registers a node class and its file extension for XML editing: nothing in the stand-in reads
   * the registrations, so this does nothing.
   */
  public static void register(Class nodeClass, String extension, Object icon,
                              boolean flag1, Object help, boolean flag2,
                              Object helpId, boolean flag3, boolean flag4)
  {
  }
}
