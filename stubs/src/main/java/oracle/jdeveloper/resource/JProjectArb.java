// Stand-in for the host IDE: labels of the project settings
package oracle.jdeveloper.resource;

public final class JProjectArb
{
  private JProjectArb()
  {
  }

  public static String getString(int key)
  {
    return key == 152 ? "&Java SE Version:" : "";
  }
}
