// Stand-in for the host IDE: a page of the project properties dialog
package oracle.ide.model.panels;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.PropertyStorage;

public class ProjectSettingsTraversablePanel extends DefaultTraversablePanel
{
  /** Key of a Boolean in the dialog's context: the default project's settings are edited. */
  public static final String DEFAULT_PROJECT = "DefaultProject";

  /** Key of a Boolean in the dialog's context: the user's own project settings are edited. */
  public static final String USER_PROPERTIES = "UserProperties";

  public void onEntry(TraversableContext context)
  {
    onProjectPanelEntry(context);
  }

  /** Loads the page from the project settings of the context. */
  public void onProjectPanelEntry(TraversableContext context)
  {
  }

  /** The key of the settings this page edits in the project's properties. */
  public String getDataKey()
  {
    return null;
  }

  public String[] getPropertyKeys()
  {
    return new String[0];
  }

  /** The project settings being edited (a copy, kept with the project on OK). */
  public static PropertyStorage getPropertyData(TraversableContext context)
  {
    return context.getPropertyStorage();
  }

  public static boolean isDefaultProject(TraversableContext context)
  {
    return context != null && Boolean.TRUE.equals(context.find(DEFAULT_PROJECT));
  }

  public static boolean editingUserProperties(TraversableContext context)
  {
    return context != null && Boolean.TRUE.equals(context.find(USER_PROPERTIES));
  }
}
