package oracle.jdevimpl.ant.parser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.util.TextBufferStreamFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.ant.AntContextImpl;

/**
 * Supplies the properties read from a Java properties file at a URL, each optionally given a
 * prefix.
 */
public class PropertyFilePropertyProvider extends URLPropertyProvider
{
	private String prefix;
	private boolean loaded = false;
	private Properties props = new Properties();

	public PropertyFilePropertyProvider(URL url, String prefix)
	{
		super(url);
		// The prefix is trimmed and given a trailing dot. For example, " build" becomes "build.",
		// and key "dir" is then exposed as "build.dir".
		if (prefix != null)
		{
			prefix = prefix.trim();
			if (!prefix.endsWith("."))
				prefix += ".";
			this.prefix = prefix;
		}
	}

	/*\
	 * 3>------------------------------------------------------------------<3
	 * 3>                                                                  <3
	 * 3>                 BEGIN: PropertyProvider overrides                <3
	 * 3>                                                                  <3
	 * 3`------------------------------------------------------------------<3
	\*/

	/**
	 * Adds the properties found in the property file to the given map,
	 * keyed by their (prefixed) name, unless the map already holds
	 * a property of that name.
	 */
	public void getProperties(AntContextImpl context, Map properties,
		Map ids, Set alreadySeen)
	{
		URL url = getURL();
		// Contributes nothing when this URL is already in alreadySeen.
		if (!alreadySeen.contains(url))
		{
			// The file is read once and cached until firePropertiesChanged clears the cache.
			if (!loaded)
				loadProperties();

			// Expansion runs on every call and writes the expanded values back into props.
			resolveAllProperties(context, props);

			for (Iterator i = props.keySet().iterator(); i.hasNext(); )
			{
				String name = (String) i.next();
				String key = name;
				if (prefix != null)
					key = prefix + key;
				// An entry already in the map is kept, so the first provider to supply a key wins.
				if (!properties.containsKey(key))
				{
					String value = props.getProperty(name);
					properties.put(key, value);
				}
			}
		}
	}

	/*\
	3>------------------------------------------------------------------<3
	3>                                                                  <3
	3>                 END: PropertyProvider overrides                  <3
	3>                                                                  <3
	3>------------------------------------------------------------------<3
	\*/

	/*\
	 * 3>------------------------------------------------------------------<3
	 * 3>                                                                  <3
	 * 3>        BEGIN: Property file related utility methods              <3
	 * 3>                                                                  <3
	 * 3>------------------------------------------------------------------<3
	\*/

	/**
	 * Loads the properties found in the property file associated with
	 * this PropertyFilePropertyProvider. The results are accessible
	 * through the {@code props} member. If the file could be opened,
	 * {@code loaded} will be set to {@code true} on return of this
	 * method regardless of whether or not an exception was thrown.
	 */
	private void loadProperties()
	{
		URL url = getURL();
		InputStream is = getInputStream(url);

		if (is != null)
		{
			try
			{
				// Load errors are swallowed, so props may hold only the entries read before the
				// failure.
				props.load(is);
			}
			catch (Exception e)
			{
			}
			finally
			{
				if (is != null)
				{
					try
					{
						is.close();
					}
					catch (IOException ioe)
					{
						// Nothing to do
					}
				}
				loaded = true;
			}
		}
	}

	/**
	 * The cache is cleared before listeners are notified, so a listener that reads properties
	 * during the callback loads the new values.
	 */
	public void firePropertiesChanged()
	{
		loaded = false;
		props.clear();
		super.firePropertiesChanged();
	}

	private void resolveAllProperties(AntContextImpl context, Properties props)
	{
		for (Enumeration e = props.keys(); e.hasMoreElements(); )
		{
			String name = (String) e.nextElement();
			// Each top-level key starts with an empty stack of names being resolved.
			resolve(context, props, name, new Stack());
		}
	}

	/**
	 * Expands ${name} references in one value, first expanding any referenced key from this same
	 * file. The stack stops the recursion on a cycle such as a=${b}, b=${a}; the inner reference
	 * then receives the other key's still-unexpanded value.
	 */
	private void resolve(AntContextImpl context, Properties props,
		String name, Stack propertiesSeen)
	{
		if (!propertiesSeen.contains(name))
		{
			String value = props.getProperty(name);
			propertiesSeen.push(name);
			StringBuffer buffer = new StringBuffer();

			// Matches ${...} not preceded by '$', so "$${a}" is left untouched. Group 1 is the
			// whole reference and group 2 the name; the non-greedy match ends at the first '}'.
			Pattern pattern = Pattern.compile(
				"(?<!\\$)(\\$\\{(.+?)\\})");

			Matcher matcher = pattern.matcher(value);
			int last = 0;
			while (matcher.find())
			{
				buffer.append(value.substring(last, matcher.start(1)));

				String property = matcher.group(2);
				// A property already known to the context takes precedence over a key in this
				// file.
				String v = context.getProperty(property);
				if (v == null && props.containsKey(property))
				{
					resolve(context, props, property, propertiesSeen);
					v = props.getProperty(property);
				}
				if (v != null)
					buffer.append(v);
				else
					buffer.append(matcher.group(1));

				last = matcher.end(1);
			}
			buffer.append(value.substring(last, value.length()));
			props.put(name, buffer.toString());
			propertiesSeen.pop();
		}
	}

   /**
	* This method returns the input stream of the given url, or null
	* if it does not denote a text node.
	*/
	private InputStream getInputStream(URL url)
	{
		try
		{
			Node node = NodeFactory.findOrCreate(url);
			if (!(node instanceof TextNode))
				return null; // not text

			TextNode textNode = (TextNode) node;
			TextBuffer buffer = textNode.acquireTextBuffer();
			buffer.readLock();
			try
			{
				return TextBufferStreamFactory.getInputStream(buffer);
			}
			finally
			{
				buffer.readUnlock();
				textNode.releaseTextBuffer();
			}
		}
		catch (IllegalAccessException iae)
		{
			return null;
		}
		catch (InstantiationException ie)
		{
			return null;
		}
	}

	/*\
	3>------------------------------------------------------------------<3
	3>                                                                  <3
	3>          END: Property file related utility methods              <3
	3>                                                                  <3
	3>------------------------------------------------------------------<3
	\*/
}
