/*
 * Accepts path and classpath elements and records nothing for them.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Element;

public class PathHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
	}
}
