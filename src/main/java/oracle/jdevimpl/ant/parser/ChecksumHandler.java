/*
 * Registers, with empty values, the property names given by an element's property, totalproperty
 * and verifyproperty attributes, after passing each through resolveProperties. Attributes are read
 * without a namespace, so only unprefixed ones count, and absent ones are skipped.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class ChecksumHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "property");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}

		attr = element.getAttributeNodeNS(null, "totalproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}

		attr = element.getAttributeNodeNS(null, "verifyproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
