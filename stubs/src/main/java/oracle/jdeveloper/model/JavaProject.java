// Stand-in for the host IDE: a project's Java settings, kept in its properties
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/** Under DATA_KEY: "outputDirectory", a URL. */
public class JavaProject extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdeveloper.model.JavaProject";

  private final Project project;

  private JavaProject(Project project, HashStructure hash)
  {
    super(hash);
    this.project = project;
  }

  public static JavaProject getInstance(Project project)
  {
    return new JavaProject(project,
                           project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  /** The output folder, by default classes/ beside the project file. */
  public URL getOutputDirectory()
  {
    return _hash.getURL("outputDirectory", PathsConfiguration.inProjectFolder(project, "classes/"));
  }
}
