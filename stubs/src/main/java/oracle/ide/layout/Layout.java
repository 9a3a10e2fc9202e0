// Stand-in for the host IDE: a window layout's settings
package oracle.ide.layout;

public class Layout
{
  /** The stand-in has no window layouts to apply the settings to, so they are not kept. */
  public void setProperty(String name, String value)
  {
  }
}
