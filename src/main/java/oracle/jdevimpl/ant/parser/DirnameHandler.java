/*
 * Records the property attribute's name with the parent directory of the resolved file attribute,
 * or an empty value when file is absent. For a file resolving to /a/b/c.txt, the value is /a/b.
 */
package oracle.jdevimpl.ant.parser;

import java.io.File;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class DirnameHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "property");
		if (attr != null)
		{
			String name = context.resolveProperties(attr.getValue());

			String value = "";
			attr = element.getAttributeNodeNS(null, "file");
			if (attr != null)
			{
				String filename = context.resolveProperties(attr.getValue());
				File file = context.resolveFile(filename);
				value = file.getParent();
			}
			context.addProperty(name, value);
		}
	}
}
