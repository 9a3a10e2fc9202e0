// Stand-in for the host IDE: a view (a window's content) with its context and toolbar
package oracle.ide.view;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.controls.Toolbar;

public class View
{
  private Context context;
  private Toolbar toolbar;

  public Context getContext()
  {
    return context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public synchronized Toolbar getToolbar()
  {
    if (toolbar == null)
    {
      toolbar = new Toolbar();
    }
    return toolbar;
  }

  /** The component showing this view; null when it has none. */
  public Component getGUI()
  {
    return null;
  }
}
