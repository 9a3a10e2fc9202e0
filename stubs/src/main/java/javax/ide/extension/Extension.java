// Stand-in for the host IDE: an extension declared by a manifest
package javax.ide.extension;

public final class Extension
{
  private final String name;

  public Extension(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
