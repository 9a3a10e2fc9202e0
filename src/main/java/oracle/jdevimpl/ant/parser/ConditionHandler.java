/*
 * Records the property named by the property attribute with the resolved value attribute, or
 * "true" when value is absent. For example, <available property="has.x" .../> records has.x=true.
 * Elements without a property attribute do nothing.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class ConditionHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "property");
		if (attr != null)
		{
			String name = context.resolveProperties(attr.getValue());

			String value = "true";
			attr = element.getAttributeNodeNS(null, "value");
			if (attr != null)
				value = context.resolveProperties(attr.getValue());
			context.addProperty(name, value);
		}
	}
}
