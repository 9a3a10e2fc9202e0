// Stand-in for the host IDE: the macros that external tool settings may use
package oracle.ide.externaltools.macro;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.externaltools.ExternalToolType;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;

public class MacroRegistry
{
  private static final Pattern MACRO = Pattern.compile("\\$\\{([^${}]+)\\}");

  private final List<MacroExpander> macros = new ArrayList<MacroExpander>();

  public MacroRegistry()
  {
    register(new MacroExpander("ide.file.path", "the document's path")
    {
      public String expand(Context context)
      {
        URL url = getURL(context != null ? context.getNode() : null);
        return url != null ? URLFileSystem.getPlatformPathName(url) : null;
      }
    });
    register(new MacroExpander("ide.file.dir", "the document's folder")
    {
      public String expand(Context context)
      {
        return getDir(context != null ? context.getNode() : null);
      }
    });
    register(new MacroExpander("ide.file.name", "the document's file name")
    {
      public String expand(Context context)
      {
        URL url = getURL(context != null ? context.getNode() : null);
        return url != null ? URLFileSystem.getFileName(url) : null;
      }
    });
    register(new MacroExpander("ide.project.dir", "the project's folder")
    {
      public String expand(Context context)
      {
        return getDir(context != null ? context.getProject() : null);
      }
    });
    register(new MacroExpander("ide.workspace.dir", "the workspace's folder")
    {
      public String expand(Context context)
      {
        return getDir(context != null ? context.getWorkspace() : null);
      }
    });
    register(new MacroExpander("ide.oracle.home", "the IDE's home folder")
    {
      public String expand(Context context)
      {
        return Ide.getOracleHomeDirectory();
      }
    });
  }

  public synchronized void register(MacroExpander macro)
  {
    macros.add(macro);
  }

  public synchronized List<MacroExpander> getMacros()
  {
    return new ArrayList<MacroExpander>(macros);
  }

  public synchronized MacroExpander find(String name)
  {
    for (MacroExpander macro : macros)
    {
      if (macro.getName().equals(name))
      {
        return macro;
      }
    }
    return null;
  }

  /**
   * Replaces each ${name} of a known macro by its value in the context; other ${...} text (an Ant
   * property reference, say) and macros without a value there are left as they are.
   */
  public String expand(String text, Context context)
  {
    if (text == null)
    {
      return null;
    }
    Matcher matcher = MACRO.matcher(text);
    StringBuffer result = new StringBuffer();
    while (matcher.find())
    {
      MacroExpander macro = find(matcher.group(1));
      String value = macro != null ? macro.expand(context) : null;
      matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
    }
    matcher.appendTail(result);
    return result.toString();
  }

  /** A picker offering the macros (any tool type may use them all). */
  public MacroPicker getPicker(ExternalToolType type, boolean includeAll)
  {
    return new MacroPicker(getMacros());
  }

  private static URL getURL(Node node)
  {
    return node != null ? node.getURL() : null;
  }

  private static String getDir(Node node)
  {
    URL url = getURL(node);
    return url != null ? URLFileSystem.getPlatformPathName(URLFileSystem.getParent(url)) : null;
  }
}
