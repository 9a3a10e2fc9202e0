// Stand-in for the host IDE: answers metadata properties for keys
package oracle.bali.xml.metadata;

public class MetadataEvaluator
{
  private MetadataProvider provider;

  public MetadataEvaluator(MetadataProvider provider)
  {
    this.provider = provider;
  }

  public String getValue(XmlKey key, String property)
  {
    return provider == null ? null : provider.getValue(key, property);
  }
}
