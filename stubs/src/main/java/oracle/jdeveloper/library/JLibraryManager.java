// Stand-in for the host IDE: the IDE-wide library lists, holding the running Java as default JDK
package oracle.jdeveloper.library;

public final class JLibraryManager
{
  private static final JDK defaultJDK = JDK.running();
  private static final LibraryList userLibraries = new LibraryList("User Libraries");

  static
  {
    userLibraries.add(defaultJDK);
  }

  private JLibraryManager()
  {
  }

  public static JDK getDefaultJDK()
  {
    return defaultJDK;
  }

  public static LibraryList[] getAllLibraryLists()
  {
    return new LibraryList[] { userLibraries };
  }

  /** The library with the id in any IDE-wide list, or null. */
  public static Library findLibrary(String id)
  {
    for (LibraryList list : getAllLibraryLists())
    {
      Library library = list.findLibrary(id);
      if (library != null)
        return library;
    }
    return null;
  }
}
