// Stand-in for the host IDE: a project's compiler options, kept in its properties
package oracle.jdevimpl.compiler;

import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * Under DATA_KEY: the booleans "useOjc", "debugInformation", "showWarnings", "showDeprecations",
 * and "options" + compiler name, a command-line string.
 */
public class CompilerOptionManager extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdevimpl.compiler.CompilerOptionManager";

  private CompilerOptionManager(HashStructure hash)
  {
    super(hash);
  }

  public static CompilerOptionManager getInstance(Project project)
  {
    return new CompilerOptionManager(project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  public boolean isUseOjc()
  {
    return _hash.getBoolean("useOjc", false);
  }

  public boolean isDebugInformation()
  {
    return _hash.getBoolean("debugInformation", true);
  }

  public boolean isShowWarnings()
  {
    return _hash.getBoolean("showWarnings", true);
  }

  public boolean isShowDeprecations()
  {
    return _hash.getBoolean("showDeprecations", false);
  }

  /** The options of the named compiler ("options" + name), split like a command line. */
  public String[] getCompilerOptionsAsArray(String compiler)
  {
    String options = _hash.getString("options" + compiler);
    return options != null ?
      IdeUtil.convertStringToStringArray(options, true, true) : new String[0];
  }
}
