// Stand-in for the host IDE: a macro, written ${name}, and the value it has in a context
package oracle.ide.externaltools.macro;

import oracle.ide.Context;

public abstract class MacroExpander
{
  private final String name;
  private final String description;

  protected MacroExpander(String name, String description)
  {
    this.name = name;
    this.description = description;
  }

  public String getName()
  {
    return name;
  }

  /** The macro's value in the context, or null when it has none there. */
  public abstract String expand(Context context);

  /** The text that stands for the macro. */
  public String toMacroString()
  {
    return "${" + name + "}";
  }

  public String toString()
  {
    return toMacroString() + (description != null ? "  " + description : "");
  }
}
