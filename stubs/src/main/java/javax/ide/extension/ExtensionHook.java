// Stand-in for the host IDE: the handler of one hook namespace in extension manifests
package javax.ide.extension;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ExtensionHook extends ElementVisitor
{
  /**
   * Reads a hook element of a manifest (parsed namespace-aware): this hook gets the hook element,
   * and each child element goes to the visitor its parent's visitor registered for its name;
   * children with no registered visitor are skipped with their content.
   */
  public final void process(Element hookElement, Extension extension, URI source)
  {
    visit(hookElement, this, null, extension, source);
  }

  private static void visit(Element element, ElementVisitor visitor, Scope parent,
                            Extension extension, URI source)
  {
    Context context = new Context(element, new Scope(parent), extension, source);
    visitor.start(context);
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        Element child = (Element)n;
        ElementVisitor childVisitor = context.childVisitors.get(
          new ElementName(child.getNamespaceURI(), child.getLocalName()));
        if (childVisitor != null)
          visit(child, childVisitor, context.scope, extension, source);
      }
    }
    visitor.end(context);
  }

  /**
   * Scope data of one element: lookups fall back to the enclosing element's scope.
   */
  private static final class Scope extends HashMap<String, Object>
  {
    private final Scope parent;

    Scope(Scope parent)
    {
      this.parent = parent;
    }

    public Object get(Object key)
    {
      return containsKey(key) || parent == null ? super.get(key) : parent.get(key);
    }
  }

  private static final class Context implements ElementStartContext, ElementEndContext
  {
    private final Element element;
    private final Scope scope;
    private final Extension extension;
    private final URI source;
    private final Map<ElementName, ElementVisitor> childVisitors =
      new HashMap<ElementName, ElementVisitor>();

    Context(Element element, Scope scope, Extension extension, URI source)
    {
      this.element = element;
      this.scope = scope;
      this.extension = extension;
      this.source = source;
    }

    public Map<String, Object> getScopeData()
    {
      return scope;
    }

    public Extension getExtension()
    {
      return extension;
    }

    public URI getExtensionSourceURI()
    {
      return source;
    }

    public String getAttributeValue(String name)
    {
      return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public void registerChildVisitor(ElementName name, ElementVisitor visitor)
    {
      childVisitors.put(name, visitor);
    }

    public String getText()
    {
      return element.getTextContent().trim();
    }
  }
}
