package oracle.jdevimpl.ant.generator;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

import org.w3c.dom.Element;

public class LibraryGenerator implements AntGenerator   
{
  /**
   * Generates library target for project that reference jdeveloper libraries.
   */
  @Override
  public void generate(Project p, AntBuildfile buildfile)
  {
    // A null project fails this test and produces no library paths.
    if (p instanceof Project)
    {
      createLibraries(p, buildfile);
    }
  }

  /**
   * Creates path entries for all referenced jdeveloper libraries. A JLibrary
   * can have several entries.
   */
  private void createLibraries(Project jproject, AntBuildfile buildfile)
  {
    JProjectLibraries settings = JProjectLibraries.getInstance(jproject);
    JLibrary[] libs = settings.getLibraries();
    for (int i = 0; i < libs.length; i++)
    {
      JLibrary library = libs[i];
      URLPath classpath = library.getClassPath();
      Element path = buildfile.createPath(getPathName(library.getName()),
                                          classpath);
      // Each library path is placed ahead of the targets in the buildfile.
      buildfile.appendBeforeTargets(path);
    }
  }

  /**
   * Returns a path name for a given library.
   */
  public static final String getPathName(String library)
  {
    // Spaces become dots, so "My Lib" gives "library.My.Lib". Other characters are kept as they
    // are. JavaCompilationGenerator relies on this name for its refid.
    return "library." + library.replace(' ', '.');
  }
}
