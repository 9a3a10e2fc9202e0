// Stand-in for the host IDE: labels of shared controls
package oracle.jdeveloper.resource;

public final class ControlsArb
{
  private ControlsArb()
  {
  }

  public static String getString(int key)
  {
    switch (key)
    {
      case 10:
        return "Ch&ange...";
      case 45:
        return "Edit JDK";
      default:
        return "";
    }
  }
}
