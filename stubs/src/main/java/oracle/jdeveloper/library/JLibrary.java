// Stand-in for the host IDE: a library of class path entries
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

public class JLibrary implements Library
{
  private final String name;
  private final URLPath classPath;

  public JLibrary(String name, URLPath classPath)
  {
    this.name = name;
    this.classPath = classPath;
  }

  public String getID()
  {
    return name;
  }

  public String getName()
  {
    return name;
  }

  public URLPath getClassPath()
  {
    return classPath;
  }

  public String toString()
  {
    return name;
  }
}
