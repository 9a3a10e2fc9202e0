/*
 * Records the name in the property attribute, after resolveProperties, with an empty value;
 * without that attribute nothing happens.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class FormatHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "property");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
