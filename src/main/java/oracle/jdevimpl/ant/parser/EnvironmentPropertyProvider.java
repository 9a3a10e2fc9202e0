package oracle.jdevimpl.ant.parser;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdevimpl.ant.AntContextImpl;

/**
 * Supplies the environment of the running process as properties, each named
 * by the prefix followed by the variable name, as {@code <property environment="env"/>}
 * does.
 */
public class EnvironmentPropertyProvider extends PropertyProvider
{
	private String prefix;

	public EnvironmentPropertyProvider(String prefix)
	{
		// The prefix is trimmed and given a trailing dot, so "env" exposes PATH as "env.PATH".
		if (prefix != null)
		{
			prefix = prefix.trim();
			if (!prefix.endsWith("."))
				prefix += ".";
		}
		this.prefix = prefix;
	}

	public void getProperties(AntContextImpl context, Map properties,
		Map ids, Set alreadySeen)
	{
		Map env = System.getenv();
		for (Iterator i = env.keySet().iterator(); i.hasNext(); )
		{
			String name = (String) i.next();
			String key = name;
			if (prefix != null)
				key = prefix + key;
			// An entry already in the map is kept, so the first provider to supply a key wins.
			if (!properties.containsKey(key))
				properties.put(key, env.get(name));
		}
	}
}
