// Stand-in for the host IDE: a project's extra class path, kept in its properties
package oracle.jdevimpl.config;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/** Under DATA_KEY: "additionalClassPath", a list of URL strings, empty by default. */
public class JProjectPaths extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdevimpl.config.JProjectPaths";

  private JProjectPaths(HashStructure hash)
  {
    super(hash);
  }

  public static JProjectPaths getInstance(Project project)
  {
    return new JProjectPaths(project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  public URLPath getAdditionalClassPath()
  {
    return _hash.getURLPath("additionalClassPath");
  }
}
