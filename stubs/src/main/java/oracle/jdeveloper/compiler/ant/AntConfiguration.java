// Stand-in for the host IDE: a project's Ant build settings, kept in its properties
package oracle.jdeveloper.compiler.ant;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * The project build file, its make and rebuild targets and the list of menu targets, under
 * DATA_KEY in the project's properties.
 */
public class AntConfiguration extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdeveloper.compiler.ant.AntConfiguration";

  private static final String PROJECT_BUILDFILE = "projectBuildfile";
  private static final String MAKE_TARGET = "makeTarget";
  private static final String REBUILD_TARGET = "rebuildTarget";
  private static final String TARGET_LIST = "targetList";

  private AntConfiguration(HashStructure hash)
  {
    super(hash);
  }

  public static AntConfiguration getAntConfiguration(PropertyStorage storage)
  {
    return new AntConfiguration(storage.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  public URL getProjectBuildfile()
  {
    return _hash.getURL(PROJECT_BUILDFILE);
  }

  public void setProjectBuildfile(URL buildfile)
  {
    _hash.putURL(PROJECT_BUILDFILE, buildfile, true);
  }

  public String getMakeTarget()
  {
    return _hash.getString(MAKE_TARGET);
  }

  public void setMakeTarget(String target)
  {
    _hash.putString(MAKE_TARGET, target, true);
  }

  public void setRebuildTarget(String target)
  {
    _hash.putString(REBUILD_TARGET, target, true);
  }

  /** The target names, never null. */
  public List getTargetList()
  {
    ListStructure list = _hash.getListStructure(TARGET_LIST);
    return list != null ? new ArrayList(list) : new ArrayList();
  }

  /** Null removes the list. */
  public void setTargetList(List targets)
  {
    if (targets == null)
      _hash.remove(TARGET_LIST);
    else
      _hash.getOrCreateListStructure(TARGET_LIST).mirror(targets);
  }
}
