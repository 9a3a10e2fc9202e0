// Stand-in for the host IDE: a named list of libraries and JDKs
package oracle.jdeveloper.library;

import java.util.ArrayList;
import java.util.List;

public class LibraryList
{
  private final String name;
  private final List<Library> libraries = new ArrayList<Library>();

  public LibraryList(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public synchronized List<Library> getLibraries()
  {
    return new ArrayList<Library>(libraries);
  }

  public synchronized void setLibraries(List<? extends Library> list)
  {
    libraries.clear();
    libraries.addAll(list);
  }

  public synchronized void add(Library library)
  {
    libraries.add(library);
  }

  public synchronized Library findLibrary(String id)
  {
    for (Library library : libraries)
    {
      if (library.getID().equals(id))
        return library;
    }
    return null;
  }

  public JDK findJDK(String id)
  {
    Library library = findLibrary(id);
    return library instanceof JDK ? (JDK) library : null;
  }

  public String toString()
  {
    return name;
  }
}
