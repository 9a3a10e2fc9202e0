// Stand-in for the host IDE: gives the grammar of a namespace (this plain one knows none)
package oracle.bali.xml.grammar;

public class GrammarProvider
{
  /**
   * The grammar of the namespace, or null.
   */
  public Grammar getGrammar(String namespace)
  {
    return null;
  }
}
