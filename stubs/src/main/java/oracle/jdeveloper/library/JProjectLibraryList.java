// Stand-in for the host IDE: the library list of one project
package oracle.jdeveloper.library;

public class JProjectLibraryList extends LibraryList
{
  public JProjectLibraryList(String name)
  {
    super(name);
  }
}
