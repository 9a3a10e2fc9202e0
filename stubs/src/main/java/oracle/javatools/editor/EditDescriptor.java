// Stand-in for the host IDE: names a group of edits
package oracle.javatools.editor;

public class EditDescriptor
{
  private final String name;

  public EditDescriptor(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
