/*
 * Turns an Ant property element into context entries. With a name attribute it defines one
 * property, taking the first non-null of value, location or refid. Without a name it registers a
 * provider that loads a whole property source, chosen from url, then file, then resource, and only
 * if none yields a URL, an environment prefix. The two-argument resolveProperties calls can return
 * null, and then the element is dropped.
 */
package oracle.jdevimpl.ant.parser;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntContextImpl;

import org.apache.tools.ant.PathTokenizer;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class PropertyHandler implements AntHandler
{
	public void handleElement(AntContextImpl context, Element element)
	{
		Attr attr = element.getAttributeNodeNS(null, "name");
		if (attr != null)
		{
			// The name is used as written, not property-resolved.
			String name = attr.getValue();

			String value = null;
			attr = element.getAttributeNodeNS(null, "value");
			if (attr != null)
				value = context.resolveProperties(attr.getValue());

			if (value == null)
			{
				attr = element.getAttributeNodeNS(null, "location");
				if (attr != null)
				{
					String location = context.resolveProperties(attr.getValue());
					// An unresolvable location drops the element without trying refid.
					File file = context.resolveFile(location);
					if (file == null)
						return;
					value = file.getPath();
				}
			}

			if (value == null)
			{
				attr = element.getAttributeNodeNS(null, "refid");
				if (attr != null)
				{
					String id = context.resolveProperties(attr.getValue());
					value = context.resolveId(id);
				}
			}

			if (value != null)
			{
				String id = null;
				attr = element.getAttributeNodeNS(null, "id");
				if (attr != null)
				{
					id = attr.getValue();
					context.addId(id, value);
				}
				context.addProperty(name, value, id);
			}
		}
		else
		{
			URL url = null;

			attr = element.getAttributeNodeNS(null, "url");
			if (attr != null)
			{
				try
				{
					String value = context.resolveProperties(attr.getValue(),
						true);
					if (value == null)
						return;
					url = new URL(value);
				}
				catch (MalformedURLException mue)
				{
					// not vaild, so we'll try the other choices
				}
			}

			if (url == null)
			{
				attr = element.getAttributeNodeNS(null, "file");
				if (attr != null)
				{
					String file = context.resolveProperties(attr.getValue(),
						true);
					if (file == null)
						return;
					File resolved = context.resolveFile(file);
					if (resolved == null)
						return;
					url = resolved.isDirectory() ?
						URLFactory.newDirURL(resolved) :
						URLFactory.newFileURL(resolved);
				}
			}

			if (url == null)
			{
				attr = element.getAttributeNodeNS(null, "resource");
				if (attr != null)
				{
					String resource = context.resolveProperties(attr.getValue(),
						true);
					if (resource == null)
						return;

					ClassLoader loader = null;
					attr = element.getAttributeNodeNS(null, "classpath");
					if (attr != null)
					{
						String classpath = context.resolveProperties(attr.
							getValue(), true);
						if (classpath == null)
							return;
						// Any classpath entry that cannot be resolved drops the whole element.
						URL[] urls = resolvePath(context, classpath);
						if (urls == null)
							return;
						// A null parent means only the bootstrap loader is consulted besides these
						// URLs, so the lookup sees just the given classpath and the JDK's own
						// classes.
						loader = new URLClassLoader(urls, null);
					}
					else
					{
						// Without a classpath attribute, the project's Ant class loader is used.
						// With no project, the loader stays null and no URL is found.
						JDevXmlContext xmlContext = (JDevXmlContext)
							context.getXmlContext();
						Project project = xmlContext.getProject();
						if (project != null)
						{
							AntRunConfiguration config = AntRunConfiguration.
								getInstance(project);
							loader = config.getAntClassLoader(project);
						}
					}

					if (loader != null)
					{
						url = loader.getResource(resource);
						// Both loaders are made for this lookup alone, so their jars are released.
						try
						{
							((URLClassLoader)loader).close();
						}
						catch (IOException ioe)
						{
						}
					}
				}
			}

			if (url != null)
			{
				String prefix = null;
				attr = element.getAttributeNodeNS(null, "prefix");
				// A prefix such as "build" makes a key named version appear as build.version,
				// because the provider trims the prefix and appends the dot.
				if (attr != null)
					prefix = context.resolveProperties(attr.getValue());
				context.addPropertyProvider(new PropertyFilePropertyProvider(
					url, prefix));
			}
			else
			{
				attr = element.getAttributeNodeNS(null, "environment");
				if (attr != null)
				{
					String value = context.resolveProperties(attr.getValue());
					context.addPropertyProvider(new EnvironmentPropertyProvider(
						value));
				}
			}
		}
	}

	/**
	 * Splits the path with Ant's PathTokenizer, which accepts both ':' and ';' separators, and
	 * maps each entry to a directory or file URL so URLClassLoader can search folders as well as
	 * archives. If any entry resolves to null, the whole result is null rather than a partial
	 * array.
	 */
	private URL[] resolvePath(AntContextImpl context, String path)
	{
		PathTokenizer tokenizer = new PathTokenizer(path);
		ArrayList urls = new ArrayList();
		while (tokenizer.hasMoreTokens())
		{
			File file = context.resolveFile(tokenizer.nextToken());
			if (file == null)
				return null;
			URL url = file.isDirectory() ? URLFactory.newDirURL(file) :
				URLFactory.newFileURL(file);
			urls.add(url);
		}
		return (URL[]) urls.toArray(new URL[urls.size()]);
	}
}
