// Stand-in for the host IDE: an editable copy of a library list, written back by commit
package oracle.jdeveloper.library;

public class ListWrapper extends LibraryList
{
  private final LibraryList wrapped;

  public ListWrapper(LibraryList wrapped)
  {
    super(wrapped.getName());
    this.wrapped = wrapped;
    setLibraries(wrapped.getLibraries());
  }

  public LibraryList getWrappedList()
  {
    return wrapped;
  }

  /** Writes the copy's libraries back into the wrapped list. */
  public void commit(boolean save)
  {
    wrapped.setLibraries(getLibraries());
  }
}
