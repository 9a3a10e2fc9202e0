package oracle.jdevimpl.ant.runner;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.runner.SourceFinder;

/**
 * Finds source files reported under the Ant package marker; the file name is
 * turned into a file URL.
 *
 */
public class AntSourceFinder implements SourceFinder {

  /**
   * Only this exact package name produces a result.
   */
  public static final String ANT_PACKAGE = "$org.apache.tools.ant";

  public AntSourceFinder() {
  }


  public URL findSourceFile(Workspace workspace,
		            Project project,
                            String packageName,
                            String filename) {

    // The filename is taken as a file path. Any other package name, including null, gives null.
    return ANT_PACKAGE.equals(packageName)
	   ? URLFactory.newFileURL(filename) : null;
  }

}
