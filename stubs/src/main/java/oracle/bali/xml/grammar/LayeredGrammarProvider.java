// Stand-in for the host IDE: a grammar provider layered over a parent provider
package oracle.bali.xml.grammar;

import java.util.Map;

public abstract class LayeredGrammarProvider
  extends GrammarProvider
{
  private GrammarProvider parent;

  public LayeredGrammarProvider(GrammarProvider parent)
  {
    this.parent = parent;
  }

  /**
   * This layer's grammars by namespace.
   */
  protected abstract Map getLayerGrammarMap();

  protected Grammar getLayerGrammarForNamespace(String targetNamespace)
  {
    Map map = getLayerGrammarMap();
    return map == null ? null : (Grammar) map.get(targetNamespace);
  }

  /**
   * This layer's grammar of the namespace, else the parent's.
   */
  public Grammar getGrammar(String namespace)
  {
    Grammar grammar = getLayerGrammarForNamespace(namespace);
    if (grammar == null && parent != null)
      grammar = parent.getGrammar(namespace);
    return grammar;
  }
}
