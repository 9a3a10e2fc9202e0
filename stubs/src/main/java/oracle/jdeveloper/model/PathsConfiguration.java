// Stand-in for the host IDE: a project's source paths, kept in its properties
package oracle.jdeveloper.model;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/** Under DATA_KEY: "sourcePath", a list of URL strings; by default src/ beside the project file. */
public class PathsConfiguration extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdeveloper.model.PathsConfiguration";

  private final Project project;

  private PathsConfiguration(Project project, HashStructure hash)
  {
    super(hash);
    this.project = project;
  }

  public static PathsConfiguration getInstance(Project project)
  {
    return new PathsConfiguration(project,
                                  project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  public URLPath getProjectSourcePath()
  {
    if (_hash.getListStructure("sourcePath") != null)
      return _hash.getURLPath("sourcePath");
    URLPath path = new URLPath();
    path.add(inProjectFolder(project, "src/"));
    return path;
  }

  /** The Java content set: the project source path. */
  public ContentSet getJavaContentSet()
  {
    ContentSet contentSet = new ContentSet();
    URLPath path = contentSet.getURLPath();
    for (URL url : getProjectSourcePath().getEntries())
      path.add(url);
    return contentSet;
  }

  /** The URL of a path relative to the project file's folder, or null. */
  static URL inProjectFolder(Project project, String relative)
  {
    URL url = project.getURL();
    try
    {
      return url != null ? new URL(url, relative) : null;
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}
