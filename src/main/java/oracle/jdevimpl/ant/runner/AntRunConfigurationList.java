/*
 * Maps buildfile URLs to their Ant run configurations and can copy that map into another list.
 */
package oracle.jdevimpl.ant.runner;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.util.Copyable;
import oracle.jdeveloper.ant.AntRunConfiguration;

/**
 * Stores available Ant run configurations
 *
 */
public class AntRunConfigurationList implements Copyable
{
  private Map configurationMap = new HashMap();

  public AntRunConfigurationList()
  {
    super();
  }

  public Map getConfigurationMap()
  {
    // Returns the live map, so changes through it alter this list.
    return configurationMap;
  }

  public void setConfigurationMap(Map configurationMap)
  {
    this.configurationMap = configurationMap;
  }

  public AntRunConfiguration getAntRunConfiguration(URL url)
  {
    return (AntRunConfiguration)configurationMap.get(url);
  }

  public void addAntRunConfiguration(AntRunConfiguration configuration)
  {
    // Keyed by buildfile URL, so a second configuration for the same buildfile replaces the first.
    configurationMap.put(configuration.getBuildfile(), configuration);
  }

  public Object copyTo(Object target)
  {
    AntRunConfigurationList copy;

    if (target != null)
      copy = (AntRunConfigurationList)target;
    else
      copy = new AntRunConfigurationList();

    // Clearing first leaves the target with exactly this list's entries; the configurations
    // themselves are shared between both lists.
    copy.configurationMap.clear();
    copy.configurationMap.putAll(configurationMap);

    return copy;
  }
}
