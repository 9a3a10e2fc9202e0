// Stand-in for the host IDE: a project's build settings, kept in its properties
package oracle.jdeveloper.compiler;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

/**
 * Under DATA_KEY: "copyRes" (a list of extensions), "reverseCopyRes", "encoding", "source" and
 * "target" ("Default" when unset).
 */
public class BuildSystemConfiguration extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdeveloper.compiler.BuildSystemConfiguration";

  private static final String[] DEFAULT_COPY_RES =
    { ".gif", ".jpg", ".jpeg", ".png", ".properties", ".xml" };

  private BuildSystemConfiguration(HashStructure hash)
  {
    super(hash);
  }

  public static BuildSystemConfiguration getInstance(Project project)
  {
    return new BuildSystemConfiguration(
      project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  /** The file extensions copied to the output folder; a new array on each call. */
  public String[] getCopyRes()
  {
    ListStructure list = _hash.getListStructure("copyRes");
    if (list == null)
      return DEFAULT_COPY_RES.clone();
    String[] patterns = new String[list.size()];
    for (int i = 0; i < patterns.length; i++)
      patterns[i] = String.valueOf(list.get(i));
    return patterns;
  }

  /** Whether getCopyRes lists the files not to copy. */
  public boolean getReverseCopyRes()
  {
    return _hash.getBoolean("reverseCopyRes", false);
  }

  /** The source encoding, or "Default". */
  public String getCurrentEncoding()
  {
    return _hash.getString("encoding", "Default");
  }

  public String getSource()
  {
    return _hash.getString("source", "Default");
  }

  public String getTarget()
  {
    return _hash.getString("target", "Default");
  }
}
