// Stand-in for the host IDE: a project's libraries and JDK, kept in its properties
package oracle.jdeveloper.model;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.LibraryReference;

/**
 * Under DATA_KEY: "libraries", a list of hashes with a "name" and a "classPath" list of URL
 * strings; "jdk", a library reference.
 */
public class JProjectLibraries extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdeveloper.model.JProjectLibraries";

  private JProjectLibraries(HashStructure hash)
  {
    super(hash);
  }

  public static JProjectLibraries getInstance(PropertyStorage storage)
  {
    return new JProjectLibraries(storage.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  public JLibrary[] getLibraries()
  {
    ListStructure list = _hash.getListStructure("libraries");
    if (list == null)
      return new JLibrary[0];
    JLibrary[] libraries = new JLibrary[list.size()];
    for (int i = 0; i < libraries.length; i++)
    {
      HashStructure hash = (HashStructure) list.get(i);
      libraries[i] = new JLibrary(hash.getString("name"), hash.getURLPath("classPath"));
    }
    return libraries;
  }

  /** The project's JDK, else the default JDK. */
  public JDK getJDK()
  {
    HashStructure ref = _hash.getHashStructure("jdk");
    if (ref != null)
    {
      Library library = new LibraryReference(ref).getLibrary();
      if (library instanceof JDK)
        return (JDK) library;
    }
    return JLibraryManager.getDefaultJDK();
  }

  /** The project's libraries and JDK as a list. */
  public JProjectLibraryList getProjectLibraryList()
  {
    JProjectLibraryList list = new JProjectLibraryList("Project");
    for (JLibrary library : getLibraries())
      list.add(library);
    list.add(getJDK());
    return list;
  }
}
