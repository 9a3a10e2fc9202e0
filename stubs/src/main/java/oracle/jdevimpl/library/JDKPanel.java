// Stand-in for the host IDE: picks a JDK from library lists
package oracle.jdevimpl.library;

import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.Library;

public class JDKPanel extends LibraryPanel
{
  protected boolean accept(Library library)
  {
    return library instanceof JDK;
  }
}
