// Stand-in for the host IDE: the namespace declarations in scope, latest first
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

public class NamespaceDeclarations
{
  private List<NamespaceDeclaration> decls = new ArrayList<NamespaceDeclaration>();

  public void addNamespaceDeclaration(NamespaceDeclaration decl)
  {
    decls.add(decl);
  }

  /**
   * The namespace bound to the prefix (null: the default namespace), or null when none is.
   */
  public String getNamespace(String prefix)
  {
    for (int i = decls.size() - 1; i >= 0; i--)
    {
      NamespaceDeclaration decl = decls.get(i);
      if (prefix == null ? decl.getPrefix() == null : prefix.equals(decl.getPrefix()))
        return decl.getNamespace();
    }
    return null;
  }

  public int size()
  {
    return decls.size();
  }

  /**
   * Drops the declarations added after the given size (the end of an element's scope).
   */
  public void truncate(int size)
  {
    while (decls.size() > size)
      decls.remove(decls.size() - 1);
  }
}
