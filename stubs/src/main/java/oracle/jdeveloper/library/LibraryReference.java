// Stand-in for the host IDE: a reference to a library by id, kept in a HashStructure
package oracle.jdeveloper.library;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public class LibraryReference extends HashStructureAdapter
{
  private static final String ID = "id";
  private static final String IS_JDK = "isJDK";

  public LibraryReference(HashStructure hash)
  {
    super(hash);
  }

  public String getID()
  {
    return _hash.getString(ID);
  }

  public boolean isJDK()
  {
    return _hash.getBoolean(IS_JDK, false);
  }

  public void setLibrary(Library library)
  {
    _hash.putString(ID, library.getID(), true);
    _hash.putBoolean(IS_JDK, library instanceof JDK);
  }

  /** The referenced library among the IDE-wide libraries, or null. */
  public Library getLibrary()
  {
    String id = getID();
    return id != null ? JLibraryManager.findLibrary(id) : null;
  }
}
