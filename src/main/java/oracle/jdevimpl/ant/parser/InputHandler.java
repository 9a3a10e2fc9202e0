/*
 * Records the name in an input element's addproperty attribute with an empty value, after
 * resolveProperties; without that attribute nothing is recorded.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class InputHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "addproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
