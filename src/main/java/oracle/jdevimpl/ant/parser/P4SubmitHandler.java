/*
 * Records, with empty values, the names given by a p4submit element's changeproperty and
 * needsresolveproperty attributes, each passed through resolveProperties first; a missing
 * attribute is skipped.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class P4SubmitHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "changeproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}

		attr = element.getAttributeNodeNS(null, "needsresolveproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
