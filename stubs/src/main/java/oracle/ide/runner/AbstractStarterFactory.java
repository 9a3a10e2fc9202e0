// Stand-in for the host IDE: base of the starter factories registered with the Runner
package oracle.ide.runner;

import oracle.ide.Context;

public abstract class AbstractStarterFactory
{
  public String getName()
  {
    return null;
  }

  public boolean enableRunDebugActions(Context ctx)
  {
    return true;
  }
}
