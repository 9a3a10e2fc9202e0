// Stand-in for the host IDE: an element of a grammar, with its attributes and child elements
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ElementDef
{
  private String name;
  private Grammar grammar;
  private Map<String, AttributeDef> attributes = new LinkedHashMap<String, AttributeDef>();
  private Map<String, ElementDef> children = new LinkedHashMap<String, ElementDef>();
  private Set<String> childRefs = new LinkedHashSet<String>();
  private String wildcard;

  public ElementDef(String name, Grammar grammar)
  {
    this.name = name;
    this.grammar = grammar;
  }

  public String getName()
  {
    return name;
  }

  public Collection<AttributeDef> getAttributeDefs()
  {
    return attributes.values();
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    return attributes.get(attributeName);
  }

  public void addAttributeDef(AttributeDef def)
  {
    attributes.put(def.getName(), def);
  }

  /**
   * A child declared in this element's content: a local one, or a global one it refers to.
   */
  public ElementDef getChildElementDefByName(String elementName)
  {
    ElementDef child = children.get(elementName);
    if (child == null && childRefs.contains(elementName))
      child = grammar.getElementDefByName(elementName);
    return child;
  }

  public void addChildElementDef(ElementDef def)
  {
    children.put(def.getName(), def);
  }

  public void addChildElementRef(String elementName)
  {
    childRefs.add(elementName);
  }

  public void setWildcard(String wildcard)
  {
    this.wildcard = wildcard;
  }

  /**
   * True when the content takes elements the grammar does not declare.
   */
  public boolean allowsUndeclaredChildren()
  {
    return "lax".equals(wildcard) || "skip".equals(wildcard);
  }
}
