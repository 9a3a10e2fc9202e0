// Stand-in for the host IDE: tells a listener which layout is set up or activated
package oracle.ide.layout;

import java.util.EventObject;

public class PreferredLayoutEvent extends EventObject
{
  private final Layout layout;

  public PreferredLayoutEvent(Object source, Layout layout)
  {
    super(source);
    this.layout = layout;
  }

  public Layout getLayout()
  {
    return layout;
  }
}
