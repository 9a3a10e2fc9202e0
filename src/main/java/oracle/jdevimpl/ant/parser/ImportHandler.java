/*
 * For an import element, resolves the file attribute to a URL, then registers that URL both as an
 * import and as a property provider for the file. A null name or a null URL skips the element.
 */
package oracle.jdevimpl.ant.parser;

import java.net.URL;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class ImportHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "file");
		if (attr != null)
		{
			String file = context.resolveProperties(attr.getValue(), true);
			if (file == null)
				return;

			URL url = context.resolveImport(file);
			if (url != null)
			{
				context.addImport(url);
				context.addPropertyProvider(new ImportPropertyProvider(url));
			}
		}
	}
}
