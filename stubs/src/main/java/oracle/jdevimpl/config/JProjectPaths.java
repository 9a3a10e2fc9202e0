// Stand-in for the host IDE: a project's extra class path, kept in its properties
package oracle.jdevimpl.config;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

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
    URLPath path = new URLPath();
    ListStructure list = _hash.getListStructure("additionalClassPath");
    if (list != null)
    {
      for (Object entry : list)
      {
        try
        {
          path.add(new URL(String.valueOf(entry)));
        }
        catch (MalformedURLException e)
        {
        }
      }
    }
    return path;
  }
}
