// Stand-in for the host IDE: source finders and opening a source file from a log link
package oracle.jdeveloper.runner;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class Source
{
  private static final List<SourceFinder> finders = new CopyOnWriteArrayList<SourceFinder>();

  private Source()
  {
  }

  public static void addSourceFinder(SourceFinder finder)
  {
    finders.add(finder);
  }

  /** The first URL a registered finder gives, or null. */
  public static URL findSourceFile(Workspace workspace, Project project, String packageName,
                                   String filename)
  {
    for (SourceFinder finder : finders)
    {
      URL url = finder.findSourceFile(workspace, project, packageName, filename);
      if (url != null)
        return url;
    }
    return null;
  }

  /** Opens the file in its default editor; the line is not used by this stand-in. */
  public static void showSourceFile(Workspace workspace, Project project, URL url, int line,
                                    boolean activate)
  {
    if (url == null)
      return;
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      if (node != null)
        EditorUtil.openExplicitDefaultEditorInFrame(node);
    }
    catch (Exception e)
    {
    }
  }
}
