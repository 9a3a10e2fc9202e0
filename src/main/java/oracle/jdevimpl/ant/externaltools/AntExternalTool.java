/*
 * An Ant external tool: its run starts an Ant build without blocking, using the run configuration
 * kept in the tool's own data and the reload-buffers flag from its base properties. The
 * configuration is read and written through AntExternalToolProperties, and getType links the tool
 * to AntExternalToolType.
 */
package oracle.jdevimpl.ant.externaltools;

import oracle.ide.Context;
import oracle.ide.externaltools.ExternalTool;
import oracle.ide.externaltools.ExternalToolBaseProperties;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.ToolRunException;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;

public final class AntExternalTool
  extends ExternalTool {

  //---------------------------------------------------------------
  // Construction
  public AntExternalTool() {
  }

  //---------------------------------------------------------------
  // ExternalTool implementation
  public void run(
    ExternalToolManager mgr,
    Context ctx) throws ToolRunException {
    ExternalToolBaseProperties props =
      ExternalToolBaseProperties.getInstance(this);
    // The configuration is read afresh from the tool data on every run, so changes made in the
    // options pages apply at the next run.
    AntManager.getAntManager().runAntNonBlocking(ctx, getAntRunConfiguration(),
                                                 null, props.getReloadBuffers());
  }

  //---------------------------------------------------------------
  // Other methods
  public void setAntRunConfiguration(
    AntRunConfiguration config) {
    // A new wrapper is made on each call; the state lives in the tool's data, not in the wrapper.
    AntExternalToolProperties props = AntExternalToolProperties.getInstance(this);
    props.setAntRunConfiguration(config);
  }

  public AntRunConfiguration getAntRunConfiguration() {
    AntExternalToolProperties props = AntExternalToolProperties.getInstance(this);
    return props.getAntRunConfiguration();
  }

  public Class getType() {
    return AntExternalToolType.class;
  }
  
}
