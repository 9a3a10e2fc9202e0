/*
 * Records, with empty values, the names given by a junit element's errorproperty and
 * failureproperty attributes, each first passed through resolveProperties. Either attribute may be
 * absent, and then nothing is recorded for it.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class JUnitHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "errorproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}

		attr = element.getAttributeNodeNS(null, "failureproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
