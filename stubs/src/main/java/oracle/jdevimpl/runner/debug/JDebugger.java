// Stand-in for the host IDE: the debugger, keeping the providers of expressions for data tips
package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.runner.SmartDataProvider;
import oracle.ide.runner.ToolTipExpressionProvider;

public class JDebugger
{
  private static final JDebugger instance = new JDebugger();

  private final List<SmartDataProvider> smartDataProviders = new ArrayList<SmartDataProvider>();
  private final List<ToolTipExpressionProvider> toolTipExpressionProviders =
    new ArrayList<ToolTipExpressionProvider>();

  public static JDebugger getInstance()
  {
    return instance;
  }

  public synchronized void addSmartDataProvider( SmartDataProvider provider )
  {
    smartDataProviders.add( provider );
  }

  public synchronized List<SmartDataProvider> getSmartDataProviders()
  {
    return new ArrayList<SmartDataProvider>( smartDataProviders );
  }

  public synchronized void addToolTipExpressionProvider( ToolTipExpressionProvider provider )
  {
    toolTipExpressionProviders.add( provider );
  }

  public synchronized List<ToolTipExpressionProvider> getToolTipExpressionProviders()
  {
    return new ArrayList<ToolTipExpressionProvider>( toolTipExpressionProviders );
  }
}
