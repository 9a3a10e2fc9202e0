// Stand-in for the host IDE: the project properties dialog over a copy of the project's settings
package oracle.ide.model.panels;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversableDialog;
import oracle.javatools.data.HashStructure;

public class ProjectPropertiesDialog
{
  private static final List<Navigable> navigables = new ArrayList<Navigable>();

  public static synchronized void addPanel(Navigable navigable)
  {
    navigables.add(navigable);
  }

  public static synchronized List<Navigable> getNavigables()
  {
    return new ArrayList<Navigable>(navigables);
  }

  /** Shows the project's settings at the label path; true when closed with OK. */
  public static boolean showDialog(Context context, Component parent, Project project,
                                   String[] path)
  {
    return showDialog(parent, project, path, false);
  }

  /**
   * The pages edit a copy of the project's settings, which is kept with the project only on OK;
   * defaultProject says the project holds the defaults for new projects.
   */
  public static boolean showDialog(Component parent, Project project, String[] path,
                                   boolean defaultProject)
  {
    TraversableContext tc = createContext(project, defaultProject);
    TraversableDialog dialog = new TraversableDialog(getNavigables(), tc);
    dialog.select(path);
    if (!dialog.runDialog(parent, project.getShortLabel()))
    {
      return false;
    }
    commit(tc, dialog.getEnteredPages());
    return true;
  }

  /** A context over a copy of the project's settings, holding the project under "Project". */
  public static TraversableContext createContext(Project project, boolean defaultProject)
  {
    final HashStructure copy = HashStructure.newInstance();
    project.getProperties().copyTo(copy);
    TraversableContext tc = new TraversableContext(() -> copy);
    tc.put("Project", project);
    tc.put(ProjectSettingsTraversablePanel.DEFAULT_PROJECT, Boolean.valueOf(defaultProject));
    return tc;
  }

  /** Copies the settings the pages edit from the context's copy into the project. */
  public static void commit(TraversableContext tc, Set<DefaultTraversablePanel> pages)
  {
    Project project = (Project)tc.find("Project");
    HashStructure edited = tc.getPropertyStorage().getProperties();
    Set<String> keys = new LinkedHashSet<String>();
    for (DefaultTraversablePanel page : pages)
    {
      if (page instanceof ProjectSettingsTraversablePanel)
      {
        String key = ((ProjectSettingsTraversablePanel)page).getDataKey();
        if (key != null)
        {
          keys.add(key);
        }
      }
    }
    for (String key : keys)
    {
      HashStructure hash = edited.getHashStructure(key);
      if (hash != null)
      {
        hash.copyTo(project.getProperties().getOrCreateHashStructure(key));
      }
      else
      {
        project.getProperties().remove(key);
      }
    }
    if (!keys.isEmpty())
    {
      project.markDirty(true);
      for (String key : keys)
      {
        project.fireProjectPropertiesChanged(key);
      }
    }
  }
}
