// Stand-in for the host IDE: maps a reported package and file name to a source URL
package oracle.jdeveloper.runner;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public interface SourceFinder
{
  URL findSourceFile(Workspace workspace, Project project, String packageName, String filename);
}
