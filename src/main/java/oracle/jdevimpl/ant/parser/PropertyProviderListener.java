package oracle.jdevimpl.ant.parser;

/**
 * Notified when the properties supplied by a PropertyProvider change.
 */
public interface PropertyProviderListener
{
	public void propertiesChanged(PropertyProvider provider);
}
