/*
 * Base for sources that put properties and ids into caller-supplied maps, where alreadySeen lets
 * an implementation stop at a source it has already visited. Listeners are kept without duplicates
 * and are notified in registration order. The notification loop uses a fail-fast iterator, so a
 * listener must not add or remove listeners during its callback.
 */
package oracle.jdevimpl.ant.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdevimpl.ant.AntContextImpl;

public abstract class PropertyProvider
{
	private ArrayList listeners = new ArrayList();

	public abstract void getProperties(AntContextImpl context, Map properties,
		Map ids, Set alreadySeen);

	public void dispose()
	{
		// By default, do nothing.
	}

	public void addPropertyProviderListener(PropertyProviderListener listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removePropertyProviderListener(PropertyProviderListener listener)
	{
		listeners.remove(listener);
	}

	public void firePropertiesChanged()
	{
		for (Iterator i = listeners.iterator(); i.hasNext(); )
		{
			PropertyProviderListener listener = (PropertyProviderListener) i.next();
			listener.propertiesChanged(this);
		}
	}
}
