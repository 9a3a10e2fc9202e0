// Stand-in for the host IDE: the names of a project's deployment profiles, kept in its properties
package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

/** Under DATA_KEY: "profileNames", a list of strings. */
public class DeploymentProfiles extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdeveloper.deploy.dt.DeploymentProfiles";

  private DeploymentProfiles(HashStructure hash)
  {
    super(hash);
  }

  public static DeploymentProfiles getInstance(Project project)
  {
    return new DeploymentProfiles(project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  /** The profile names, empty when the project has none. */
  public List getProfileNames()
  {
    ListStructure list = _hash.getListStructure("profileNames");
    return list != null ? new ArrayList(list) : new ArrayList();
  }
}
