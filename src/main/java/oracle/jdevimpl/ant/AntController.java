/*
 * Wires Ant build support into the IDE: it creates the run, debug, go-to-import, project-buildfile
 * and settings actions, enables and labels them, and carries them out when they are chosen.
 * Buildfile context menus get per-target run and debug entries, taken either from the selected XML
 * element or from the buildfile's target list. The Build menu item carries a sub-list of the
 * active project's targets, which is rebuilt whenever the active project or its Ant settings
 * change. The controller observes the IDE and the active project, so that removing or renaming the
 * project buildfile resets or updates the project's Ant configuration. Plain runs go through
 * AntManager without blocking, while debug runs start an AntDebuggingProcess and reload changed
 * buffers when it ends.
 */
package oracle.jdevimpl.ant;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeConstants;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.ToggleAction;
import oracle.ide.editor.EditorUtil;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.RunProcessListener;
import oracle.ide.view.View;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdevimpl.ant.runner.AntDebuggingProcess;
import oracle.jdevimpl.ant.runner.AntRunConfigurationDialog;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * The main controller for Ant functionality.
 *
 */
public class AntController
        implements Controller, ContextMenuListener, Observer {

  /**
   * The actions handled by this controller.
   */
  private static IdeAction  runAntAction;
  /**
   * These action fields are static, so every AntController instance shares them. createActions
   * reassigns them, and menuWillShow renames the target actions before each popup is shown.
   */
  private static IdeAction  debugAntAction;
  private static IdeAction  runTargetAction;
  private static IdeAction  debugTargetAction;
  private static IdeAction  goToImportAction;
  private static IdeAction  runProjectBuildfileAction;
  private static IdeAction  manageSettingsAction;

  /**
   * Command IDs.
   */
  private static final int RUN_ANT_CMD_ID            = Ide.findOrCreateCmdID("AntController.RUN_ANT_CMD_ID");
  /**
   * Each ID comes from Ide.findOrCreateCmdID with a string unique to this class. handleEvent and
   * update dispatch on these IDs, so each action must keep its own distinct key.
   */
  private static final int DEBUG_ANT_CMD_ID          = Ide.findOrCreateCmdID("AntController.DEBUG_ANT_CMD_ID");
  private static final int RUN_TARGET_CMD_ID         = Ide.findOrCreateCmdID("AntController.RUN_TARGET_CMD_ID");
  private static final int DEBUG_TARGET_CMD_ID       = Ide.findOrCreateCmdID("AntController.DEBUG_TARGET_CMD_ID");
  private static final int GO_TO_IMPORT_CMD_ID       = Ide.findOrCreateCmdID("AntController.GO_TO_IMPORT_CMD_ID");
  private static final int RUN_PROJECT_ANT_CMD_ID    = Ide.findOrCreateCmdID("AntController.RUN_PROJECT_ANT_CMD_ID");
  private static final int MANAGE_ANT_SETTINGS_CMD_ID = Ide.findOrCreateCmdID("AntController.MANAGE_ANT_SETTINGS_CMD_ID");

  /**
   * Menu item for running the projects's buildfile.
   */
  private JMenuItem  runProjectBuildfileItem;
  /**
   * The active project.
   */
  private Project    activeProject;


  /**
   * Constructor.
   */
  public AntController() {
    // Actions are built first so that runProjectBuildfileItem and the static actions exist before
    // any update callback can reach update(IdeAction, Context) or updateTargetList.
    createActions();
    // Attaching to the IDE system delivers ACTIVE_PROJECT_CHANGED to update(Object,
    // UpdateMessage), which is the only place activeProject is set.
    Ide.getSystem().attach(this);
    // Listens for changes to the project's AntConfiguration data, so that edits to the project
    // buildfile or its targets refresh the Build menu target list.
    Project.addProjectChangeListener(AntConfiguration.DATA_KEY, new ProjectListener());
  }

  /**
   * Refreshes the target list only for the project that is currently active. Events for other open
   * projects are ignored because the Build menu reflects the active project alone.
   */
  private class ProjectListener extends ProjectChangeListener {
    public void projectPropertiesChanged(ProjectChangeEvent event) {
      Project project = event.getProject();
      if (activeProject == project)
        updateTargetList(project);
    }
    /**
     * An opened project can already be the active one before its data is loaded, so the list is
     * rebuilt once the project is open.
     */
    public void projectOpened(Project project) {
      if (activeProject == project)
        updateTargetList(project);
    }
  }

  /* implements Observer */
  public void update(Object observed, UpdateMessage change) {
    int id = change.getMessageID();
    if (observed == Ide.getSystem()) {
      // Moves the project subscription: the controller detaches from the old active project and
      // attaches to the new one. This way CHILD_REMOVED and CHILD_RENAMED arrive only for the
      // active project, and the Build menu list is rebuilt for it, even when it is null.
      if (id == IdeConstants.ACTIVE_PROJECT_CHANGED) {
        if (activeProject != null)
          activeProject.detach(this);
        activeProject = Ide.getActiveProject();
        if (activeProject != null)
          activeProject.attach(this);
        updateTargetList(activeProject);
      }
    }
    else if (observed instanceof Project) {
      // Only removals and renames matter here, because either can make the stored project
      // buildfile URL stale.
      if (id == UpdateMessage.CHILD_REMOVED)
        projectFilesRemoved((Project)observed, change.getRemoveObjects());
      else if (id == UpdateMessage.CHILD_RENAMED)
        projectFileRenamed((Project)observed, change);
    }
  }

  /* implements Controller */
  public boolean handleEvent(IdeAction action, Context context) {
    // Each branch returns true for its own command even when a missing node, target, URL or
    // project leaves nothing to do. Returning false lets other controllers handle commands that
    // are not Ant commands.
    int commandId = action.getCommandId();
    if (commandId == RUN_TARGET_CMD_ID) {
      // A target can be run directly only when exactly one Ant target element is selected in an
      // XML view of the buildfile.
      String target = getTarget(context);
      if (target != null) {
        Node node = context.getNode();
        if (node != null) {
          // Save the node before executing.
          saveNode(context);

          URL url = node.getURL();
          if (url != null) {
            Project project = context.getProject();
            if (project != null) {
              // The project's stored run configuration is copied into a fresh object, and only the
              // buildfile and a one-element target list are overridden, so the project's own
              // settings stay unchanged. Without a project nothing is run.
              AntRunConfiguration projectConfig = AntRunConfiguration.getInstance(project);
              AntRunConfiguration config = new AntRunConfiguration();
              projectConfig.copyTo(config);
              config.setBuildfile(url);
              config.setTargetList(Collections.singletonList(target));
              AntManager.getAntManager().runAntNonBlocking(context, config, null);
            }
          }
        }
      }
      return true;
    }
    else if (commandId == DEBUG_TARGET_CMD_ID) {
      String target = getTarget(context);
      if (target != null) {
        Node node = context.getNode();
        if (node != null) {
          // Save the node before executing.
          saveNode(context);

          URL url = node.getURL();
          // Unlike the run branch, debugging goes through getAntRunConfiguration, which also works
          // when the context has no project.
          if (url != null)
            debugAnt(context, url, target);
        }
      }
      return true;
    }
    else if (commandId == RUN_ANT_CMD_ID) {
      Node node = context.getNode();
      if (node != null) {
        // The buildfile is set on the copied configuration before the dialog opens, so the dialog
        // starts with the selected file.
        AntRunConfiguration config = getAntRunConfiguration(context);
        config.setBuildfile(node.getURL());
        AntRunConfigurationDialog dlg = new AntRunConfigurationDialog(config);
        // Saving and running happen only when the dialog returns true. A cancelled dialog leaves
        // the file unsaved and starts nothing.
        if (dlg.run(context, Ide.getMainWindow(), false)) {
          // Save the node before executing.
          saveNode(context);
          AntManager.getAntManager().runAntNonBlocking(context, config, null);
        }
      }
      return true;
    }
    else if (commandId == DEBUG_ANT_CMD_ID) {
      Node node = context.getNode();
      if (node != null) {
        AntRunConfiguration config = getAntRunConfiguration(context);
        config.setBuildfile(node.getURL());
        AntRunConfigurationDialog dlg = new AntRunConfigurationDialog(config);
        if (dlg.run(context, Ide.getMainWindow(), false))
          debugAnt(config, context);
      }
      return true;
    }
    else if (commandId == RUN_PROJECT_ANT_CMD_ID) {
      // Execute the ANT:
      Project project = Ide.getActiveProject();
      if (project != null) {
        AntManager manager = AntManager.getAntManager();
        // When the project has no buildfile configured yet, the user is asked to pick one. The
        // lookup is repeated because the dialog is expected to store the choice in the project.
        URL buildfile = manager.getProjectBuildfile(project);
        if (buildfile == null) {
          if (ProjectBuildfilePanel.runDialog(project)) {
            buildfile = manager.getProjectBuildfile(project);
          }
        }
        if (buildfile != null) {
          // The project's default target is passed along with the buildfile.
          String target = manager.getDefaultTarget(project);
          manager.runAntNonBlocking(context, buildfile, target, null);
        }
      }
      return true;
    }
    else if (commandId == GO_TO_IMPORT_CMD_ID) {
      // The import URL is resolved from the file attribute of a selected import element; see
      // getImport.
      URL url = getImport(context);
      if (url != null) {
        try {
          Node node = NodeFactory.findOrCreate(url);
          if (node != null) {
            EditorUtil.openExplicitDefaultEditorInFrame(NodeFactory.find(url));
          }
        }
        catch (InstantiationException ie) {
        }
        catch (IllegalAccessException iae) {
        }
      }
      return true;
    }
    else if (commandId == MANAGE_ANT_SETTINGS_CMD_ID) {
      Project project = Ide.getActiveProject();
      if (project != null) {
        // Show the project properties dialog at the Ant settings path.
        String[]  path = new String[] { AntArb.getString(AntArb.CONFIGURATION_NAME) };
        // The path array names the Ant configuration page, so the project properties dialog opens
        // directly on the Ant settings.
        ProjectPropertiesDialog.showDialog(context, Ide.getMainWindow(), project, path);
      }
      return true;
    }

    return false;
  }

  /* implements Controller */
  public boolean update(IdeAction action, Context context) {
    // update is called to refresh enabled state and labels. It returns true only for this
    // controller's commands so that others can decide the rest.
    int commandId = action.getCommandId();
    if (commandId == RUN_TARGET_CMD_ID ||
        commandId == DEBUG_TARGET_CMD_ID ||
        commandId == RUN_ANT_CMD_ID ||
        commandId == DEBUG_ANT_CMD_ID
        || commandId == GO_TO_IMPORT_CMD_ID) {
      // These commands need an Ant buildfile node in the context. Target and import validity is
      // checked later, in menuWillShow and handleEvent.
      action.setEnabled(context.getNode() instanceof AntNode);
      return true;
    }
    else if (commandId == RUN_PROJECT_ANT_CMD_ID) {
      Project project = Ide.getActiveProject();
      action.setEnabled(project != null);
      String name = null;
      if (project != null) {
        // The label embeds the project's short label through MessageFormat. For a project whose
        // short label is MyApp, the text becomes the RUN_PROJECT_BUILDFILE_ON pattern with {0}
        // replaced by MyApp.
        MessageFormat fmt = new MessageFormat(AntArb.getString(AntArb.RUN_PROJECT_BUILDFILE_ON));
        name = fmt.format(new Object[] { project.getShortLabel() });
      }
      else
        name = AntArb.getString(AntArb.RUN_PROJECT_BUILDFILE);
      // Both the menu item and the action NAME are set, so the Build menu item and anything else
      // showing this action show the same text.
      runProjectBuildfileItem.setText(name);
      action.putValue(Action.NAME, name);
      return true;
    }
    else if (commandId == MANAGE_ANT_SETTINGS_CMD_ID) {
      Project project = Ide.getActiveProject();
      action.setEnabled(project != null);
      return true;
    }

    return false;
  }

  /* implements ContextMenuListener */
  public void menuWillShow(ContextMenu popup) {
    // Context-menu entries are added only for Ant buildfile nodes.
    Node node = popup.getContext().getNode();
    if (node instanceof AntNode) {
      boolean isTarget = false;
      View view = popup.getContext().getView();
      // Target and import items come from the selected XML element, which is looked up only when
      // the popup belongs to an ExplorerWindow view.
      if (view instanceof ExplorerWindow) {
        String target = getTarget(popup.getContext());
        if (target != null) {
          isTarget = true;
          String actionName = AntArb.format(AntArb.RUN_TARGET, target);
          // The shared static action is renamed to include the target name before its menu item is
          // created, so the popup reads, for example, Run Target compile when compile is selected.
          runTargetAction.putValue(Action.NAME, actionName);
          popup.add(popup.createMenuItem(runTargetAction), JDeveloperMenuConstants
            .SECTION_RUN_CTXT_MENU);
          actionName = AntArb.format(AntArb.DEBUG_TARGET, target);
          debugTargetAction.putValue(Action.NAME, actionName);
          popup.add(popup.createMenuItem(debugTargetAction), JDeveloperMenuConstants
            .SECTION_RUN_CTXT_MENU);
        }

        URL url = getImport(popup.getContext());
        // Go to Import is offered only when the resolved import file exists on disk.
        if (url != null && URLFileSystem.exists(url))
          popup.add(popup.createMenuItem(goToImportAction), MenuConstants.SECTION_NAVIGATE_CTXT_MENU);
      }
      // When no single target element is selected, the whole buildfile's targets are offered
      // instead. An empty target list means the node is not treated as a usable buildfile, and
      // nothing is added.
      if (!isTarget) {
        // Check if this is really an ANT buildfile:
        Context context = popup.getContext();
        AntContext ac = AntManager.getAntManager().getAntContext(node.getURL(), context.getProject());
        List targets = ac.getTargets();
        if (!targets.isEmpty()) {
          // The run and debug submenus are created empty and are filled only when first opened;
          // see createTargetMenu.
          JMenu menu = createTargetMenu(context, node, targets, AntArb.getString(AntArb.RUN_ANT_TARGET), AntArb
            .getInteger(AntArb.RUN_ANT_TARGET_MNEMONIC), false);
          popup.add(menu, JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
          menu = createTargetMenu(context, node, targets, AntArb.getString(AntArb.DEBUG_ANT_TARGET),
                                  AntArb.getInteger(AntArb.DEBUG_ANT_TARGET_MNEMONIC), true);
          popup.add(menu, JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
        }
      }
    }
  }

  /* implements ContextMenuListener */
  public void menuWillHide(ContextMenu popup) {
  }

  /**
   * Returning false means this controller never claims the default action for a context.
   */
  public boolean handleDefaultAction(Context context) {
    return false;
  }

  /**
   * Creates the actions.
   */
  private void createActions() {
    // Every action is filed under the Build menu's own text as its category.
    JMenu buildMenu = MenuManager.getJMenu("Build");
    String category = buildMenu.getText();
    runAntAction = IdeAction.get(RUN_ANT_CMD_ID,
                                 null,
                                 AntArb.getString(AntArb.RUN_ANT),
                                 category,
                                 AntArb.getInteger(AntArb.RUN_ANT_MNEMONIC),
                                 null,
                                 null,
                                 null,
                                 true);
    runAntAction.addController(this);
    // The target actions carry the target icon from AntArb's resources, while the run and debug
    // Ant actions have no icon.
    runTargetAction = IdeAction.get(RUN_TARGET_CMD_ID,
                                  null,
                                  AntArb.getString(AntArb.RUN_TARGET),
                                  category,
                                  AntArb.getInteger(AntArb.RUN_TARGET_MNEMONIC),
                                  AntArb.getInstance(),
                                  AntArb.TARGET_ICON,
                                  null,
                                  true);
    runTargetAction.addController(this);

    debugAntAction = IdeAction.get(DEBUG_ANT_CMD_ID,
                                   null,
                                   AntArb.getString(AntArb.RUN_ANT),
                                   category,
                                   AntArb.getInteger(AntArb.RUN_ANT_MNEMONIC),
                                   null,
                                   null,
                                   null,
                                   true);
    debugAntAction.addController(this);
    debugTargetAction = IdeAction.get(DEBUG_TARGET_CMD_ID,
                                    null,
                                    AntArb.getString(AntArb.DEBUG_TARGET),
                                    category,
                                    AntArb.getInteger(AntArb.DEBUG_TARGET_MNEMONIC),
                                    AntArb.getInstance(),
                                    AntArb.TARGET_ICON,
                                    null,
                                    true);
    debugTargetAction.addController(this);
    goToImportAction = IdeAction.get(GO_TO_IMPORT_CMD_ID,
                                    null,
                                    AntArb.getString(AntArb.GO_TO_IMPORT),
                                    category,
                                    AntArb.getInteger(AntArb.GO_TO_IMPORT_MNEMONIC),
                                    null,
                                    null,
                                    null,
                                    true);
    goToImportAction.addController(this);

    // Add an action to bring up the project properties:
    manageSettingsAction = IdeAction.get(MANAGE_ANT_SETTINGS_CMD_ID,
                                         null,
                                         AntArb.getString(AntArb.MANAGE_ANT_SETTINGS),
                                         category,
                                         AntArb.getInteger(AntArb.MANAGE_ANT_SETTINGS_MNEMONIC),
                                         null,
                                         null,
                                         true);
    manageSettingsAction.addController(this);

    runProjectBuildfileAction = IdeAction.get(RUN_PROJECT_ANT_CMD_ID,
                                              null,
                                              AntArb.getString(AntArb.RUN_PROJECT_BUILDFILE),
                                              category,
                                              AntArb.getInteger(AntArb.RUN_PROJECT_BUILDFILE_MNEMONIC),
                                              AntArb.getInstance(),
                                              AntArb.RUN_ANT_ICON,
                                              null,
                                              true);
    runProjectBuildfileAction.addController(this);
    // NoCtxName keeps the label without a project name, next to the per-project label that update
    // sets.
    runProjectBuildfileAction.putValue("NoCtxName",
                                       AntArb.getString(AntArb.RUN_PROJECT_BUILDFILE));

    // ActionMenuActions starts with only the settings action. updateTargetList later replaces it
    // with the project's target actions.
    runProjectBuildfileAction.putValue("ActionMenuActions",
                                       new IdeAction[] {manageSettingsAction});
    Menubar menuBar = Ide.getMenubar();
    // The item is kept in a field so that update can change its text when the active project
    // changes.
    runProjectBuildfileItem = menuBar.createMenuItem(runProjectBuildfileAction,
                                                     JDeveloperMenuConstants.WEIGHT_RUN_ANT);
    menuBar.add(runProjectBuildfileItem, buildMenu, JDeveloperMenuConstants.SECTION_BUILD_TOOLS);
  }

  /**
   * Gets the target associated with the context.
   */
  private String getTarget(Context context) {
    String target = null;
    // Returns null unless the context has an XML context with an active view and exactly one
    // selected node that is an Ant target element.
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    if (xmlContext != null) {
      // Check if only one node has been selected:
      XmlView view = xmlContext.getActiveView();
      if (view != null) {
        Selection selection = view.getSelection();
        try {
          // The selection is read under the model read lock, and the finally block releases the
          // lock even if reading the selected node throws.
          selection.acquireModelReadLock();
          if (selection.size() == 1) {
            org.w3c.dom.Node node = selection.getSelectedNodesArray()[0];
            target = getTarget(node);
          }
        }
        finally {
          selection.releaseModelReadLock();
        }
      }
    }
    return target;
  }

  /**
   * Returns the name of the target if the node is a target otherwise null.
   */
  private String getTarget(org.w3c.dom.Node node) {
    // Matches only element nodes whose local name is target and whose namespace is none or the
    // antlib one. The name is read from the un-namespaced name attribute, and the result is null
    // when that attribute is absent.
    if (node != null &&
        node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
        isAntNamespace(node.getNamespaceURI()) &&
        "target".equals(node.getLocalName())) {
      Element element = (Element)node;
      Attr attr = element.getAttributeNodeNS(null, "name");
      if (attr != null)
          return attr.getValue();
    }
    return null;
  }

  /**
   * Gets the import associated with the context.
   */
  private URL getImport(Context context) {
    URL url = null;
    // Follows the same single-selection and read-lock pattern as getTarget(Context), but resolves
    // an import element to a URL instead.
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    if (xmlContext != null) {
      // Check if only one node has been selected:
      XmlView view = xmlContext.getActiveView();
      if (view != null) {
        Selection selection = view.getSelection();
        try {
          selection.acquireModelReadLock();
          if (selection.size() == 1) {
            org.w3c.dom.Node node = selection.getSelectedNodesArray()[0];
            url = getImport(context, node);
          }
        }
        finally {
          selection.releaseModelReadLock();
        }
      }
    }
    return url;
  }

  /**
   * Returns the URL of the node if the node is an import otherwise null.
   */
  private URL getImport(Context context, org.w3c.dom.Node node) {
    if (node != null &&
        node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
        isAntNamespace(node.getNamespaceURI()) &&
        "import".equals(node.getLocalName())) {
      Element element = (Element)node;
      // The file attribute can contain property references, so it is expanded through the
      // buildfile's AntContext before being turned into a URL.
      Attr attr = element.getAttributeNodeNS(null, "file");
      if (attr != null) {
        String value = attr.getValue();
        Node contextNode = context.getNode();
        if (contextNode != null) {
          AntContext ac = AntManager.getAntManager().getAntContext(contextNode.getURL(), context.getProject());
          if (ac != null) {
            // The second argument to resolveProperties is passed as true. When resolution yields
            // null, the method returns null, and no import is offered.
            value = ac.resolveProperties(value, true);
            if (value != null)
              return ((AntContextImpl)ac).resolveImport(value);
          }
        }
      }
    }
    return null;
  }

  /**
   * Checks if the given namespace is an ANT namespace. A null namespace
   * is accepted as well.
   */
  private boolean isAntNamespace(String namespace) {
    // Buildfiles written without a namespace have a null namespace URI, so null counts as Ant. The
    // only other accepted value is the antlib URI for the core Ant tasks.
    return namespace == null || "antlib:org.apache.tools.ant".equals(namespace);
  }

  /**
   * Saves the node associated with the context.
   */
  private void saveNode(Context context) {
    Node node = context.getNode();
    // Only a dirty node is written, so the running build sees the editor's unsaved changes.
    if (node != null && node.isDirty()) {
      try {
        node.save();
      }
      catch (IOException ioe) {
      }
    }
  }
  /**
   * Updates the run ANT main menu with the targets from a buildfile.
   */
  private void updateTargetList(Project project) {
    Action[] actions = null;
    if (project != null) {
      // Get the project's ANT targets:
      AntManager manager = AntManager.getAntManager();
      // When the active project has targets, the array holds one action per target, then a null
      // entry, then the settings action. When the project is null or has no targets, the array
      // holds only the settings action.
      List targets = manager.getTargetList(project);
      if (targets.size() > 0) {
        // Create an action for each target:
        int size = targets.size() + 2;
        Icon icon = AntArb.getIcon(AntArb.TARGET_ICON);
        actions = new Action[size];
        int i = 0;
        for (Iterator it = targets.iterator(); it.hasNext(); i++) {
          String target = (String)it.next();
          AbstractAction action =
            new AbstractAction(target, icon) {
              public void actionPerformed(ActionEvent e) {
                // Find the project's buildfile:
                Project project = Ide.getActiveProject();
                if (project != null) {
                  AntManager manager = AntManager.getAntManager();
                  URL buildfile = manager.getProjectBuildfile(project);
                  if (buildfile != null) {
                    // The target name is read back from the action's NAME, which the
                    // AbstractAction constructor set to the target string.
                    String target = (String)getValue(NAME);
                    Context context = Context.newIdeContext();
                    manager.runAntNonBlocking(context, buildfile, target,null);
                  }
                }
              }
            };
          actions[i] = action;
        }
        actions[size - 2] = null;
        actions[size - 1] = manageSettingsAction;
      }
    }
    if (actions == null)
      actions = new Action[] {manageSettingsAction};
    // The property change is posted to the Swing event thread, because updateTargetList can be
    // called from project-change notifications.
    SwingUtilities.invokeLater(new MenuActionUpdater(actions));
  }

  /**
   * Carries a prepared action array to the event thread and installs it as the ActionMenuActions
   * of the project-buildfile action.
   */
  private class MenuActionUpdater implements Runnable {
    private Action[] actions;
    public MenuActionUpdater(Action[] actions) {
      this.actions = actions;
    }
    public void run() {
      runProjectBuildfileAction.putValue("ActionMenuActions", actions);
    }
  }
  /**
   * Checks if the currently specified project buildfile is one of the removed
   * nodes.
   */
  private void projectFilesRemoved(Project project, List removed) {
    AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
    // Nothing is done when no project buildfile is configured.
    URL buildfile = ac.getProjectBuildfile();
    if (buildfile != null) {
      for (Iterator it = removed.iterator(); it.hasNext();) {
        Object o = it.next();
        if (o instanceof Locatable) {
          // When a removed item's URL equals the configured buildfile, the buildfile, target list,
          // make target and rebuild target are all cleared. The project is then marked dirty so
          // the reset is saved.
          if (((Locatable)o).getURL().equals(buildfile)) {
            ac.setProjectBuildfile(null);
            ac.setTargetList(null);
            ac.setMakeTarget(null);
            ac.setRebuildTarget(null);
            project.markDirty(true);
          }
        }
      }
    }
  }
  /**
   * Checks if the currently specified project buildfile has been renamed.
   */
  private void projectFileRenamed(Project project, UpdateMessage change) {
    AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
    URL buildfile = ac.getProjectBuildfile();
    if (buildfile != null) {
      // URLFileSystem.equals compares the pre-rename URL with the stored buildfile. On a match,
      // the stored URL is replaced with the renamed node's URL, and the targets are left as they
      // were.
      URL oldURL = RenameMessage.getOldURL(change);
      if (oldURL != null) {
        if (URLFileSystem.equals(oldURL, buildfile)) {
          Node newNode = RenameMessage.getRenamedNode(change);
          if (newNode != null) {
            ac.setProjectBuildfile(newNode.getURL());
            project.markDirty(true);
          }
        }
      }
    }
  }

  /**
   * Target items go in the first section of a target submenu, and the run or debug dialog action
   * goes in the later section below them.
   */
  private static final float RUN_TARGET_SECTION = 1.0f;
  private static final float RUN_TARGET_ADVANCED_SECTION = 2.0f;

  /**
   * Creates the target menu.
   */
  private JMenu createTargetMenu(final Context context,
                                 final Node node,
                                 final List targets,
                                 String title,
                                 Integer mnemonic,
                                 final boolean debug) {
    final Menubar menubar = Ide.getMenubar();
    // The submenu is created empty, with Float.MAX_VALUE as its weight.
    final JMenu targetMenu = menubar.createSubMenu(title, mnemonic,
                                                Float.MAX_VALUE,
                                                JDeveloperMenuConstants.SECTION_RUN_CTXT_MENU);
    targetMenu.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        // The menu is filled only on the first selection, when it has no components yet. Later
        // openings reuse the items built then.
        if (targetMenu.getMenuComponentCount() == 0)
          createTargetSubmenu(context, node.getURL(), targetMenu, targets, debug);
      }
      public void menuDeselected(MenuEvent e) {
      }
      public void menuCanceled(MenuEvent e) {
      }
    });
    return targetMenu;
  }

  /**
   * Fills the target submenu.
   */
  private void createTargetSubmenu(final Context context,
                                   final URL buildfile,
                                   JMenu menu,
                                   List targets,
                                   final boolean debug) {
    // Sort the targets:
    Collections.sort(targets);

    // Sorts the caller's target list in place, then reads the AntOptions client setting to decide
    // whether to show only main targets and whether to show imported ones.
    AntOptions options = getAntOptions();

    // Are we only interested in the main targets?
    boolean showMainTargets = options.getShowOnlyMainTargets();

    // Should imported targets be shown?
    boolean showImportedTargets = options.getShowImportedTargets();

    boolean hasMainTargets = false;

    // If our menu will be too large to view in the IDE,
    // we will split it up into submenus (this keeps track of
    // the accumulated height of the targets)
    int menuHeight = 0;

    ArrayList   items = new ArrayList(targets.size());
    Menubar menubar = Ide.getMenubar();
    Icon icon = AntArb.getIcon(AntArb.TARGET_ICON);
    for (Iterator it = targets.iterator(); it.hasNext();) {
      // Elements of this list are cast to TargetImpl, so the list must come from the AntContext
      // target list.
      TargetImpl target = (TargetImpl)it.next();
      if (!showImportedTargets && target.isImported())
        continue;
      // A target counts as a main target when it has a description.
      boolean isMainTarget = target.getDescription() != null;
      // With the main-only option on, the first main target found discards everything collected so
      // far and resets the height. After that, targets that are not main are skipped. For the
      // sorted list clean, compile(described), dist this shows only compile, while a file with no
      // described targets still shows all of them.
      if (showMainTargets && !hasMainTargets && isMainTarget) {
        hasMainTargets = true;
        items.clear();

        menuHeight = 0;
      }
      if (showMainTargets && hasMainTargets && !isMainTarget)
        continue;
      final String name = target.getName();
      // Each item runs or debugs its target by name against the buildfile URL captured when the
      // submenu was filled.
      ToggleAction action =
        new ToggleAction(name, icon) {
          public void actionPerformed(ActionEvent e) {
            if (debug) {
              debugAnt(context, buildfile, name);
            }
            else {
              AntManager manager = AntManager.getAntManager();
              manager.runAntNonBlocking(context, buildfile, name, null);
            }
          };
        };
      JMenuItem menuItem = menubar.createMenuItem(action, Float.MAX_VALUE);
      // Preferred heights are summed so the total can be compared with the screen height below.
      menuHeight += menuItem.getPreferredSize().height;
      items.add(menuItem);
    }

    if (items.size() > 0) {
      int screenHeight =
          ((JMenuItem)items.get(0)).getToolkit().getScreenSize().height;
      // Menus taller than nine tenths of the screen height are split into submenus.
      if (menuHeight > screenHeight * 9 / 10)
      {
        // The menu is too tall for the screen: split the items
        // into several submenus.
        final int size = items.size();
        int availableHeight = screenHeight * 9 / 10;
        // For a total height of 2000 and a screen height of 1000, the available height is 900.
        // That gives 2000 / 900 + 1 = 3 submenus, and for 100 items 100 / 3 + 1 = 34 items per
        // submenu.
        int numSubMenus = menuHeight / availableHeight + 1;
        int numElementsPerMenu = items.size() / numSubMenus + 1;
        // Starting the count above the limit forces a new submenu at the first item.
        int nElementsInThisMenu = numElementsPerMenu + 1;
        JMenu subMenu = null;
        for (int i = 0; i < size; ++i)
        {
          JMenuItem mItem = (JMenuItem)items.get(i);
          if (nElementsInThisMenu >= numElementsPerMenu)
          {
            // We need a new menu
            String fromText = mItem.getText();
            // Each submenu is titled with its first and last item texts. With 100 items and 34 per
            // submenu, the submenus cover indices 0–33, 34–67 and 68–99, and the last index is
            // capped by size.
            int toIndex = Math.min(i + numElementsPerMenu, size) - 1;
            JMenuItem toItem = (JMenuItem)items.get(toIndex);
            String toText = toItem.getText();
            subMenu = new JMenu(fromText + " - " + toText);
            menubar.add(subMenu, menu, RUN_TARGET_SECTION);
            nElementsInThisMenu = 0;
          }
          subMenu.add(mItem);
          ++nElementsInThisMenu;
        }
      }
      else
      {
        // We'll just add them as targets directly
        for (Iterator it = items.iterator(); it.hasNext();)
        {
          JMenuItem item = (JMenuItem)it.next();
          menubar.add(item, menu, RUN_TARGET_SECTION);
        }
      }
    }
    // The full run or debug dialog action is added after the target items, whatever the menu
    // holds.
    JMenuItem item = menubar.createMenuItem(debug ? debugAntAction : runAntAction);
    menubar.add(item, menu, RUN_TARGET_ADVANCED_SECTION);
  }

  /**
   * Reads the stored AntOptions data from the client setting; the menu-building code in
   * createTargetSubmenu expects it to be present.
   */
  private AntOptions getAntOptions()
  {
    ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    return (AntOptions)settings.getData("AntOptions");
  }

  /**
   * Debugs a buildfile target.
   */
  private void debugAnt(Context context, URL buildfile, String target) {
    // The configuration starts from the project settings when there is a project, then has the
    // buildfile set and the target added.
    AntRunConfiguration config = getAntRunConfiguration(context);
    config.setBuildfile(buildfile);
    config.addTarget(target);
    debugAnt(config, context);
  }
  /**
   * Debugs a buildfile with the given configuration.
   */
  private void debugAnt(AntRunConfiguration config, Context context) {
    // Save the node before executing.
    saveNode(context);

    // The debugging process is built from the given configuration and context, and the node is
    // saved before it starts.
    final AntDebuggingProcess process = new AntDebuggingProcess(config, context);

    // Capture timestamps so that cached data can be reloaded if
    // it has changed.
    final HashMap timestampMap = new HashMap();
    // Timestamps are recorded before the build starts, so that buffers changed on disk by the
    // build can be told apart and reloaded when it finishes.
    NodeUtil.storeAllTimestamps(timestampMap);

    process.setRunProcessListener(new RunProcessListener() {
      public void processFinished(int exitCode) {
        // Reload any buffers that have changed on disk.
        NodeUtil.reloadBuffers(timestampMap);
        // The listener removes itself once it has run.
        process.setRunProcessListener(null);
      }
    });
    process.start();
  }

  /**
   * Returns the run ANT configuration for the ANT buildfile and context.
   */
  private AntRunConfiguration getAntRunConfiguration(Context context) {
    // A new configuration is returned each time, and the project's stored settings are copied into
    // it when the context has a project. Callers then modify the new object, not the instance held
    // for the project.
    AntRunConfiguration config = new AntRunConfiguration();
    Project project = context.getProject();
    if (project != null) {
      AntRunConfiguration projectConfig = AntRunConfiguration.getInstance(project);
      projectConfig.copyTo(config);
    }
    return config;
  }
}
