// Stand-in for the host IDE: finds the grammar definitions of DOM nodes
package oracle.bali.xml.grammar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GrammarResolver
{
  private GrammarProvider provider;

  public GrammarResolver(GrammarProvider provider)
  {
    this.provider = provider;
  }

  /**
   * The grammar of the node's namespace, or null.
   */
  public Grammar getGrammar(Node node)
  {
    return provider == null ? null : provider.getGrammar(node.getNamespaceURI());
  }

  /**
   * The element's definition: a child declared by its parent's definition, else a global one
   * of its namespace; null when the grammar has none.
   */
  public ElementDef getElementDef(Element element)
  {
    Grammar grammar = getGrammar(element);
    if (grammar == null)
      return null;
    String localName = element.getLocalName();
    Node parent = element.getParentNode();
    if (parent instanceof Element &&
        java.util.Objects.equals(parent.getNamespaceURI(), element.getNamespaceURI()))
    {
      ElementDef parentDef = getElementDef((Element) parent);
      ElementDef child = parentDef == null ? null : parentDef.getChildElementDefByName(localName);
      if (child != null)
        return child;
    }
    return grammar.getElementDefByName(localName);
  }
}
