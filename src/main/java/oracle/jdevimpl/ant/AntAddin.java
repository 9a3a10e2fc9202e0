/*
 * Registers Ant build file support with the IDE when the add-in is initialized. This covers
 * recognizing Ant XML files as AntNode, the structure view, XML editing and grammar validation,
 * context menus, project and IDE settings pages, external tools, and run and debug hooks.
 * initialize() does all of the wiring in one pass and keeps the AntController it creates in a
 * field. The class also acts as the layout listener and editor plugin factory that it registers,
 * so the IDE later calls onInitializeLayout and createPlugins on this same instance for Ant nodes.
 * The tooltip provider exists from construction and becomes an editor listener during initialize.
 */
package oracle.jdevimpl.ant;

import java.util.Collections;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CEditorArb;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.runner.Runner;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.ant.explorer.AntExplorer;
import oracle.jdevimpl.ant.externaltools.AntExternalToolType;
import oracle.jdevimpl.ant.insight.AntPropertyInsightProvider;
import oracle.jdevimpl.ant.runner.AntSourceFinder;
import oracle.jdevimpl.ant.runner.AntStarterFactory;
import oracle.jdevimpl.ant.runner.ui.AntClasspathPage;
import oracle.jdevimpl.ant.runner.ui.AntJavaPage;
import oracle.jdevimpl.ant.runner.ui.AntMainPage;
import oracle.jdevimpl.ant.runner.ui.AntPropertiesPage;
import oracle.jdevimpl.debugger.ant.AntSmartDataProvider;
import oracle.jdevimpl.debugger.ant.AntToolTipExpressionProvider;
import oracle.jdevimpl.runner.debug.JDebugger;

/**
 * Ant Addin
 */
public class AntAddin implements Addin, PreferredLayoutListener,
                                 EditorPluginsFactory {
    /**
     * Resolved once, when the class loads, from a fixed key string; the string command name below
     * is a separate constant paired with it.
     */
    public static final int BUILD_DEFAULT_CMD_ID =
            Ide.findOrCreateCmdID("AntAddin.BUILD_DEFAULT_CMD_ID");

    public static final String BUILD_DEFAULT_CMD =
            "oracle.jdevimpl.ant.BuildDefaultCommand";

    public static final int BUILD_TARGET_CMD_ID =
            Ide.findOrCreateCmdID("AntAddin.BUILD_TARGET_CMD_ID");

    public static final String BUILD_TARGET_CMD =
            "oracle.jdevimpl.ant.BuildTargetCommand";

    /**
     * Stays null until initialize runs; the same controller instance then serves the navigator,
     * editor and explorer context menus.
     */
    private AntController controller;

    /**
     * Created along with the add-in, so getTooltipProvider returns the very instance that
     * initialize registers as an editor listener.
     */
    private AntTooltipProvider tooltipProvider = new AntTooltipProvider();

    public AntTooltipProvider getTooltipProvider() {return tooltipProvider;}

    public void initialize() {

        // register Ant nodes
        ExplorerManager em = ExplorerManager.getExplorerManager();
        em.register(AntNode.class, AntExplorer.class, null,
                    AntArb.getString(AntArb.ANT_STRUCTURE),
                    CEditorArb.getInstance(), 2);

        // register xml editor for Ant nodes
        XMLEditorAddin.register(AntNode.class, ".xml",
                                null, false, null, true, null, false, true);

        // One controller listens to all three context menus; the workspace navigator listener is
        // limited to AntNode, while the editor and explorer menus get it unrestricted.
        controller = new AntController();
        NavigatorManager.getWorkspaceNavigatorManager().
                addContextMenuListener(controller, AntNode.class);
        EditorManager editorManager = EditorManager.getEditorManager();
        // The editor and explorer managers, and their menus, may be absent; each listener is added
        // only when both the manager and its menu exist.
        if (editorManager != null) {
            ContextMenu menu = editorManager.getContextMenu();
            if (menu != null) {
                menu.addContextMenuListener(controller);
            }
        }
        ExplorerManager explorerManager = ExplorerManager.getExplorerManager();
        if (explorerManager != null) {
            ContextMenu menu = explorerManager.getContextMenu();
            if (menu != null) {
                menu.addContextMenuListener(controller);
            }
        }

        // Ant files are mapped to AntNode by their DTD public id, and AntRecognizer is also
        // registered for .xml files, so files without that doctype can still be recognized.
        XMLRecognizer.mapDoctypeToClass("-//ANT//DTD project//EN", null,
                                        AntNode.class);
        Recognizer.registerRecognizer(".xml",
                                      new AntRecognizer());

        Navigable[] childNavigables = {
            new Navigable(AntArb.getString(AntArb.PROPERTY_TAB_NAME),
                          AntPropertiesPage.class),
            new Navigable(AntArb.getString(AntArb.OPTIONS_TAB_NAME), AntMainPage.class),
            new Navigable(AntArb.getString(AntArb.JAVA_TAB_NAME), AntJavaPage.class),
            new Navigable(AntArb.getString(AntArb.CLASSPATH_TAB_NAME),
                          AntClasspathPage.class)
        };
        Navigable navigable =
                new Navigable(AntArb.getString(AntArb.CONFIGURATION_NAME), AntPanel.class,
                              childNavigables) {
                    // Returning null drops the Ant page for the default project, so it appears
                    // only for real projects.
                    public DefaultMutableTreeNode createTreeNode(NavigableContext context) {
                        boolean isDefault = ProjectSettingsTraversablePanel.isDefaultProject(context.getScope());
                        return isDefault ? null : super.createTreeNode(context);
                    }
                };
        ProjectPropertiesDialog.addPanel(navigable);

        CheckSyntaxController.registerForGrammarValidation(AntNode.class);

        // Create preferred layout support for CodeEditor when Ant node is used.
        EditorManager.getEditorManager().registerPreferredLayoutListener(AntNode.class,
                                                                         CodeEditor.class,
                                                                         AntArb.getString(AntArb.ANT_LAYOUT_NAME),
                                                                         this);

        // Registering this add-in as a factory is what makes the code editor call createPlugins
        // below.
        CodeEditor.registerFactory(this);

        ExternalToolManager
                mgr = ExternalToolManager.getExternalToolManager();
        if (mgr != null) {
            mgr.registerType(new AntExternalToolType());
        }

        Ide.getKeyStrokeContextRegistry().
                addAcceleratorDefinitionFile(this.getClass().getClassLoader(),
                                             "oracle/jdevimpl/ant/accelerators.xml");

        // Installs the implementation behind the public AntManager entry point.
        AntManager.setAntManager(new AntManagerImpl());

        ClientSetting antClientSetting =
                ClientSetting.findOrCreate("oracle.jdeveloper");
        // AntOptions are stored only when none exist yet, so settings already present are not
        // replaced at startup.
        if (!antClientSetting.hasData("AntOptions")) {
            antClientSetting.putData("AntOptions", new AntOptions());
        }

        IdeSettings.registerUI(new Navigable(AntArb.getString(AntArb.ANT_SETTINGS_PANEL_NAME),
                                             AntOptionsPanel.class));

        // register tooltips for smart data tips
        EditorManager.getEditorManager().addEditorListener(tooltipProvider);

        // The Ant starter factory is registered only when a Runner is available.
        Runner runner = Runner.getRunner();
        if (runner != null) {
            runner.registerStarterFactory(AntNode.class,
                                          new AntStarterFactory());
        }

        // register source finder API
        Source.addSourceFinder(new AntSourceFinder());

        // Adds Ant-specific smart data and tooltip expression providers to the debugger.
        JDebugger debugger = JDebugger.getInstance();
        debugger.addSmartDataProvider(new AntSmartDataProvider());
        debugger.addToolTipExpressionProvider(new AntToolTipExpressionProvider());

        // register AntHook
        AntHook.setAntHook(new AntHookImpl());

        AntNodeHook.setAntNodeHook(new AntNodeHookImpl());
    }

    //
    // PreferredLayoutListener implementation
    //

    public void onInitializeLayout(PreferredLayoutEvent e) {
        // When the preferred code editor layout for Ant nodes is first initialized, it turns on
        // the palette and the inspector.
        Layout layout = e.getLayout();
        layout.setProperty("Layout.ShowPalette2", Boolean.TRUE.toString());
        layout.setProperty("Layout.ShowInspector", Boolean.TRUE.toString());
    }

    /**
     * Does nothing on activation; the layout properties are set only when the layout is
     * initialized.
     */
    public void onPreferredLayoutActivate(PreferredLayoutEvent e) {
    }

    //
    // EditorPlugins implementation
    //

    public List createPlugins(Context ideContext) {
        // Only Ant nodes receive a property insight provider bound to their XML context; every
        // other node gets the shared immutable empty list.
        Node node = ideContext.getNode();
        if (node instanceof AntNode) {
            JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(ideContext);
            return Collections.singletonList((Object) new AntPropertyInsightProvider(xmlContext));
        }
        return Collections.EMPTY_LIST;
    }
}
