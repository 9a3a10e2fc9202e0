/*
 * Records the name in an sshexec element's outputproperty attribute with an empty value, after
 * resolveProperties; if the attribute is absent, nothing is recorded.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class SSHExecHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "outputproperty");
		if (attr != null)
		{
			String property = context.resolveProperties(attr.getValue());
			context.addProperty(property, "");
		}
	}
}
