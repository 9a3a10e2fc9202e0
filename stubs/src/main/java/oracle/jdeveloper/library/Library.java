// Stand-in for the host IDE: a named library with a class path
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

public interface Library
{
  String getID();

  String getName();

  URLPath getClassPath();
}
