// Stand-in for the host IDE: makes the plugins (e.g. insight providers) of each code editor
package oracle.ide.ceditor;

import java.util.List;

import oracle.ide.Context;

public interface EditorPluginsFactory
{
  List createPlugins(Context context);
}
