// Stand-in for the host IDE: the host's gallery strings (not available: plain, empty).
package oracle.ide.resource;

public class GalleryArb
{
  public static String getString(int key)
  {
    return "";
  }
}
