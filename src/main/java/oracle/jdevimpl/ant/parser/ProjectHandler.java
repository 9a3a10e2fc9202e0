/*
 * Copies a project element's name, description and default attributes into the context when they
 * are present, and leaves earlier values untouched when they are absent. basedir is always set, to
 * null when it is missing. None of these values is property-resolved.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class ProjectHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "name");
		if (attr != null)
			context.setProjectName(attr.getValue());

		attr = element.getAttributeNodeNS(null, "description");
		if (attr != null)
			context.setProjectDescription(attr.getValue());

		attr = element.getAttributeNodeNS(null, "default");
		if (attr != null)
			context.setDefaultTarget(attr.getValue());

		attr = element.getAttributeNodeNS(null, "basedir");
		context.setBaseDir(attr != null ? attr.getValue() : null);
	}
}
