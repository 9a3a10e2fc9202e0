package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Element;

/**
 * Records what one kind of Ant element defines (targets, properties, imports)
 * in the context. AntParser registers a handler per element name.
 */
public interface AntHandler
{
	public void handleElement(AntContextImpl context, Element element);
}
