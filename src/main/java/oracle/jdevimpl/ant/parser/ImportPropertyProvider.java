/*
 * Supplies the properties of an imported build file by asking that file's own context for them.
 * The URL is added to alreadySeen before recursing, so a cycle such as A importing B importing A
 * stops at the second visit.
 */
package oracle.jdevimpl.ant.parser;

import java.net.URL;
import java.util.Map;
import java.util.Set;

import oracle.jdevimpl.ant.AntContextImpl;

public class ImportPropertyProvider extends PropertyProvider
{
	final URL url;

	public ImportPropertyProvider(URL url)
	{
		this.url = url;
	}

	public void getProperties(AntContextImpl context, Map properties,
		Map ids, Set alreadySeen)
	{
		if (!alreadySeen.contains(url))
		{
			alreadySeen.add(url);
			AntContextImpl importContext = context.getAntContext(url);
			if (importContext != null)
				importContext.getProperties(properties, ids, alreadySeen);
		}
	}
}
