/*
 * Builds the structure explorer for Ant build files and its toolbar controls, which edit a shared
 * AntExplorerOptions object kept in the IDE settings. Toggling a toolbar action reaches
 * handleEvent, which writes the option. The option's change event returns to propertyChange, which
 * refreshes the toolbar states on the Swing event thread and has the current AntExplorerView
 * re-sort and redraw. Toolbar buttons follow the explorer's state: they are built on first open,
 * taken off when hidden, put back on reopen, and dropped with the listener on close.
 */
package oracle.jdevimpl.ant.explorer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.view.View;
import oracle.javatools.icons.OracleIcons;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.java.JavaArb;

/**
 * Ant explorer implementation.
 */
public class AntExplorer 
  extends XmlExplorer 
  implements Controller, PropertyChangeListener
{
  
  /**
   * Shared actions, one per command ID, made in createActions; the toolbar shows local copies of
   * them rather than these.
   */
  private IdeAction showOnlyMainTargetsAction;
  private IdeAction showPropertiesAction;
  private IdeAction showTopLevelAction;
  private IdeAction sortAlphabeticallyAction;
  private IdeAction sortByLocationAction;
  private IdeAction sortByTypeAction;
  
  /**
   * Buttons this explorer put on its owner's toolbar, kept between hide and reopen so they can be
   * put back; null before the first open and after close.
   */
  private ArrayList toolbarButtons;
  /**
   * Local copies of the shared actions with this explorer as controller; updateToolbarActions sets
   * their states, and they are null while no buttons exist.
   */
  private IdeAction localShowOnlyMainTargetsAction;
  private IdeAction localShowPropertiesAction;
  private IdeAction localShowTopLevelAction;
  private IdeAction[] localSortActions;
  
  /**
   * handleEvent and update tell actions apart only by these command IDs, which are found or
   * registered by name with the IDE.
   */
  private static final int SHOW_MAIN_TARGETS_ONLY_CMD_ID =
    Ide.findOrCreateCmdID("AntExplorerShowMainTargetsOnly");
  
  private static final int SHOW_PROPERTIES_CMD_ID =
    Ide.findOrCreateCmdID("AntExplorerShowProperties");
  
  private static final int SHOW_TOP_LEVEL_CMD_ID = 
    Ide.findOrCreateCmdID("AntExplorerShowTopLevel");
  
  private static final int SORT_BY_LOCATION_CMD_ID = 
    Ide.findOrCreateCmdID("AntExplorerSortByLocation");
  
  private static final int SORT_ALPHABETICALLY_CMD_ID =
    Ide.findOrCreateCmdID("AntExplorerSortAlphabetically");
  
  private static final int SORT_BY_TYPE_CMD_ID =
    Ide.findOrCreateCmdID("AntExplorerSortByType");
  
  /**
   * Radio group shared by the three sort actions; addToolbarButtons looks the group up by this
   * name to build the sort menu button.
   */
  private static final String SORT_GROUP_NAME = "AntExplorerSortGroup";
  
  public AntExplorer()
  {
    super();
    
    createActions();
    
    AntExplorerOptions options = AntExplorer.getAntExplorerOptions();
    // Listens for option changes for the explorer's whole life; stateChanged removes the listener
    // on close.
    options.addPropertyChangeListener(this);
  }
  
 /**
  * Handles the state change of the explorer.
  * Adding, hiding and removing the toolbar buttons and
  * unregistering the options listener are handled here.
  * 
  * @param state the state of the ExplorerGui
  * 
  */
  @Override
  public void stateChanged(int state) 
  {
    super.stateChanged(state);
    
    switch (state)
    {
      case 0: // opened
        // Deferred to the event thread. updateToolbarActions must run after addToolbarButtons
        // because it skips local actions that are still null.
        SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              addToolbarButtons();
              updateToolbarActions();
            }
          });
        break;
      case 1: // hidden
        // Only takes the buttons off the toolbar; the list and local actions stay, so the next
        // open re-adds the same buttons.
        hideToolbarButtons();
        break;
      case 2: // closed
        // Closing drops the listener, the buttons and their local actions.
        AntExplorerOptions options = AntExplorer.getAntExplorerOptions();
        options.removePropertyChangeListener(this);
        removeToolbarButtons();
        break;
      default:
    }
  }

  /**
   * Returns the help info for this explorer
   */
  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_ant_struct_html");
  }
  
  /**
   * A toggle copies its new checked state into the matching option, and each setter fires a
   * settings change that comes back through propertyChange. Returns false for IDs not owned here.
   */
  public boolean handleEvent(IdeAction action, Context ctx)
  {
   int id = action.getCommandId();
    
    if (id == SHOW_MAIN_TARGETS_ONLY_CMD_ID)
    {
      AntExplorerOptions options = getAntExplorerOptions();
      options.setShowMainTargetsOnly(action.getState());
      return true;
    }
    else if (id == SHOW_PROPERTIES_CMD_ID)
    {
      AntExplorerOptions options = getAntExplorerOptions();
      options.setShowProperties(action.getState());
      return true;
    }
    else if (id == SHOW_TOP_LEVEL_CMD_ID)
    {
      AntExplorerOptions options = getAntExplorerOptions();
      options.setShowTopLevelElements(action.getState());
      return true;
    }
    else if (id == SORT_BY_LOCATION_CMD_ID ||
             id == SORT_ALPHABETICALLY_CMD_ID || 
             id == SORT_BY_TYPE_CMD_ID)
    {
      // Location is the fallback; for example SORT_BY_TYPE_CMD_ID picks SORT_TYPE (2), which
      // setSortOrder stores and announces.
      int sortOrder = AntExplorerOptions.SORT_LOCATION;
      
      if (id == SORT_ALPHABETICALLY_CMD_ID)
      {
        sortOrder = AntExplorerOptions.SORT_ALPHABETICAL;
      }
      else if (id == SORT_BY_TYPE_CMD_ID)
      {
        sortOrder = AntExplorerOptions.SORT_TYPE;
      }
      else if (id == SORT_ALPHABETICALLY_CMD_ID)
      {
        sortOrder = AntExplorerOptions.SORT_ALPHABETICAL;
      }
      
      AntExplorerOptions options = getAntExplorerOptions();
      options.setSortOrder(sortOrder);
      
      return true;
    }
    
    return false;
  }
  
  /**
   * Claims the six explorer commands without changing their enabled or checked state, and returns
   * false for any other ID.
   */
  public boolean update(IdeAction action, Context ctx)
  {
    int id = action.getCommandId();
    
    boolean handled = true;
    
    if (id != SHOW_MAIN_TARGETS_ONLY_CMD_ID &&
        id != SHOW_PROPERTIES_CMD_ID &&
        id != SHOW_TOP_LEVEL_CMD_ID &&
        id != SORT_ALPHABETICALLY_CMD_ID &&
        id != SORT_BY_TYPE_CMD_ID &&
        id != SORT_BY_LOCATION_CMD_ID)
    {
      handled = false;
    }
    
    return handled;
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    // Every AntExplorerOptions setter fires under KEY_SETTINGS, so this branch runs on any option
    // change.
    if (AntExplorerOptions.KEY_SETTINGS.equals(event.getPropertyName()))
    {
      Runnable updateToolbarItems = new Runnable()
      {
        public void run()
        {
          updateToolbarActions();
        }
      };
      
      // Toolbar states are set later on the event thread, while the view refresh below runs at
      // once on the caller's thread.
      SwingUtilities.invokeLater(updateToolbarItems);
      
      XmlView view = getCurrentJDevExplorerGui().getView();
      
      if (view instanceof AntExplorerView)
      {
        AntExplorerView antView = (AntExplorerView)view;
        antView.updateViewOptions();
      }
    }
  }
  
  /**
   * Reads the options from the IDE settings under KEY_SETTINGS. If none are stored yet, it makes a
   * default instance and stores it in the client setting found or created by name.
   */
  private static AntExplorerOptions getAntExplorerOptions()
  {
    IdeSettings settings = Ide.getSettings();
    
    AntExplorerOptions options = (AntExplorerOptions)
      settings.getData(AntExplorerOptions.KEY_SETTINGS);
    
    if (options == null)
    {
      options = new AntExplorerOptions();
      ClientSetting setting = ClientSetting.findOrCreate("oracle.jdeveloper");
      setting.putData(AntExplorerOptions.KEY_SETTINGS, options);
    }
    
    return options;
  }
  
  private void createActions()
  {
    showOnlyMainTargetsAction = IdeAction.get(
      SHOW_MAIN_TARGETS_ONLY_CMD_ID, // command id
      null,
      AntArb.getString(AntArb.SHOW_ONLY_MAIN_TARGETS), // label
      IdeMainWindow.ACTION_CATEGORY_TOOLS, 
      null, 
      AntArb.getInstance(),          // resource bundle
      AntArb.TARGET_ICON,
      null,
      true);
    
    showOnlyMainTargetsAction.addController(this);
  
    showPropertiesAction = IdeAction.get(
      SHOW_PROPERTIES_CMD_ID,                         // command id
      null,
      AntArb.getString(AntArb.SHOW_PROPERTIES),       // label
      IdeMainWindow.ACTION_CATEGORY_TOOLS, 
      null,
      OracleIcons.getIcon("properties.png"),          // icon
      null,
      true);
      
    showPropertiesAction.addController(this);
    
    showTopLevelAction = IdeAction.get(
      SHOW_TOP_LEVEL_CMD_ID,                // command id
      null,
      AntArb.getString(AntArb.SHOW_TOP_LEVEL), // label
      IdeMainWindow.ACTION_CATEGORY_TOOLS, 
      null,
      AntArb.getInstance(),                 // resource bundle
      AntArb.SHOW_TOP_LEVEL_ICON,
      null,
      true);
      
    showTopLevelAction.addController(this);
    
    // Sort by:
    
    sortByLocationAction = IdeAction.get(
      SORT_BY_LOCATION_CMD_ID, // command id
      null,
      AntArb.getString(AntArb.SORT_BY_LOCATION), // label
      IdeMainWindow.ACTION_CATEGORY_TOOLS, 
      null,
      JavaArb.getInstance(),   // resource bundle
      91,
      null,
      true);
      
    sortByLocationAction.addController(this);
    
    sortAlphabeticallyAction = IdeAction.get(
      SORT_ALPHABETICALLY_CMD_ID, // command id
      null,
      AntArb.getString(AntArb.SORT_ALPHABETICALLY), // label
      IdeMainWindow.ACTION_CATEGORY_TOOLS, 
      null,
      JavaArb.getInstance(),      // resource bundle
      92,
      null,
      true);
    
    sortAlphabeticallyAction.addController(this);
    
    sortByTypeAction = IdeAction.get(
      SORT_BY_TYPE_CMD_ID,                 // command id
      null,
      AntArb.getString(AntArb.SORT_BY_TYPE), // label
      IdeMainWindow.ACTION_CATEGORY_TOOLS, 
      null,
      JavaArb.getInstance(),               // resource bundle
      93,
      null,
      true);
    
    sortByTypeAction.addController(this);
    
    // The sort actions start unchecked; updateToolbarActions checks the one that matches the
    // stored order once local copies exist.
    sortByLocationAction.setState(false);
    sortAlphabeticallyAction.setState(false);
    sortByTypeAction.setState(false);
    
    // Radio items share SORT_GROUP_NAME, which is how addToolbarButtons finds them through
    // IdeAction.findGroup.
    sortByLocationAction.putValue("Radio", Boolean.TRUE);
    sortAlphabeticallyAction.putValue("Radio", Boolean.TRUE);
    sortByTypeAction.putValue("Radio", Boolean.TRUE);
    
    sortByLocationAction.putValue("RadioGroupName", 
      SORT_GROUP_NAME);
    
    sortAlphabeticallyAction.putValue("RadioGroupName", 
      SORT_GROUP_NAME);
    
    sortByTypeAction.putValue("RadioGroupName", 
      SORT_GROUP_NAME);
  }
  
  /**
   * Does nothing without an owner view that has a toolbar. Otherwise it adds a separator, then
   * builds new buttons (after construction or close) or re-adds the cached ones in list order.
   */
  private void addToolbarButtons()
  {
    View owner = owner();
    Toolbar toolbar = (owner != null) ? owner.getToolbar() : null;
    
    if (toolbar != null)
    {
      toolbar.addSeparator();
      
      if (this.toolbarButtons == null)
      {
        this.toolbarButtons = new ArrayList();
        
        // Sort actions
        
        IdeAction [] actions = IdeAction.findGroup(SORT_GROUP_NAME);
        int num = actions.length;
        
        // Each shared sort action gets a local copy controlled by this explorer, and all the
        // copies go into one menu button.
        localSortActions = new IdeAction[num];
        
        for (int i = 0; i < num; i++)
        {
          localSortActions[i] = actions[i].newLocalAction(this);
        }
        
        this.toolbarButtons.add(toolbar.addMenuButton(localSortActions));
        
        // Show properties, Show top level, show only main targets
        
        localShowPropertiesAction = showPropertiesAction.newLocalAction(this);
        localShowTopLevelAction = showTopLevelAction.newLocalAction(this);
        localShowOnlyMainTargetsAction = 
          showOnlyMainTargetsAction.newLocalAction(this);

        this.toolbarButtons.add(toolbar.addToggleButton(localShowPropertiesAction));
        this.toolbarButtons.add(toolbar.addToggleButton(localShowTopLevelAction));
        this.toolbarButtons.add(toolbar.addToggleButton(localShowOnlyMainTargetsAction));
        
        this.toolbarButtons.trimToSize();
      }
      else
      {
        // re-add the previously created toolbar buttons
        for (int i = 0; i < this.toolbarButtons.size(); i++)
        {
          toolbar.add( (AbstractButton)this.toolbarButtons.get(i));
        }
      }
    }
  }
  
  /**
   * Does nothing when there is no toolbar or no buttons yet, such as when the explorer is hidden
   * before the deferred add has run.
   */
  private void hideToolbarButtons()
  {
    View owner = owner();
    
    Toolbar toolbar = (owner != null) ? owner.getToolbar() : null;
    
    // lets remove any view specific toolbar items here
    
    if ((toolbar != null) && (toolbarButtons != null))
    {
      for (int i = 0; i < this.toolbarButtons.size(); i++)
      {
        toolbar.remove((AbstractButton)this.toolbarButtons.get(i));
      }
    }
  }
  
  /**
   * hideToolbarButtons runs first, so the buttons leave the toolbar before their actions are
   * unlinked.
   */
  private void removeToolbarButtons()
  {
    hideToolbarButtons();
    
    if (this.toolbarButtons != null)
    {
      AbstractButton button;
      
      // lets break all of the action links in the buttons to ensure they
      // are garbage collected.
      
      for (int i = 0; i < this.toolbarButtons.size(); i++)
      {
        button = (AbstractButton)this.toolbarButtons.get(i);
        button.setAction(null);
      }
      
      this.toolbarButtons.clear();
      this.toolbarButtons = null;
    }
    
    // Nulling the local actions makes updateToolbarActions skip them and lets the next open build
    // fresh ones.
    localSortActions = null;
    localShowOnlyMainTargetsAction = 
      localShowPropertiesAction = 
      localShowTopLevelAction = null;
  }
  
  /**
   * Copies the stored option values into the local actions so the toolbar shows them; any local
   * action still null is skipped.
   */
  private void updateToolbarActions()
  {
    AntExplorerOptions options = AntExplorer.getAntExplorerOptions();
    
    if (localShowOnlyMainTargetsAction != null)
    {
      localShowOnlyMainTargetsAction.setState(options.getShowMainTargetsOnly());
    }
    
    if (localShowPropertiesAction != null)
    {
      localShowPropertiesAction.setState(options.getShowProperties());
    }
    
    if (localShowTopLevelAction != null)
    {
      localShowTopLevelAction.setState(options.getShowTopLevelElements());
    }
    
    if (localSortActions != null)
    {
      int sortType = options.getSortOrder();
      
      // Maps the sort order to a command ID, falling back to location; for example
      // SORT_ALPHABETICAL (1) selects SORT_ALPHABETICALLY_CMD_ID, and only that local action is
      // then set checked.
      int commandID = SORT_BY_LOCATION_CMD_ID;
      
      switch (sortType)
      {
        case AntExplorerOptions.SORT_LOCATION:
          commandID = SORT_BY_LOCATION_CMD_ID;
          break;
        case AntExplorerOptions.SORT_ALPHABETICAL:
          commandID = SORT_ALPHABETICALLY_CMD_ID;
          break;
        case AntExplorerOptions.SORT_TYPE:
          commandID = SORT_BY_TYPE_CMD_ID;
          break;
        default:
          // do nothing.
      }
      
      int num = localSortActions.length;
      
      for (int i = 0; i < num; i++)
      {
        if (localSortActions[i].getCommandId() == commandID)
        {
          localSortActions[i].setState(true);
          break;
        }
      }
    }
  }
}
