/*
 * Registers the names given by an exec-style element's outputproperty, errorproperty and
 * resultproperty attributes, each with an empty value. AntParser routes apply, execon, exec and
 * java here. Each name first goes through resolveProperties, and an absent attribute is skipped.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class ApplyHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "outputproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}

		attr = element.getAttributeNodeNS(null, "errorproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}

		attr = element.getAttributeNodeNS(null, "resultproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
