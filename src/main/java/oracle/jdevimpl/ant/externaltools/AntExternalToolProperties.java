/*
 * Wraps an external tool's hash structure and keeps its Ant run configuration as a nested
 * structure under one key.
 */
package oracle.jdevimpl.ant.externaltools;

import oracle.ide.externaltools.ExternalTool;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.jdeveloper.ant.AntRunConfiguration;

final class AntExternalToolProperties
  extends HashStructureAdapter {

  //---------------------------------------------------------------
  // Constants
  private static final String KEY = "antRunConfiguration";
  
  //---------------------------------------------------------------
  // Construction
  private AntExternalToolProperties(
    HashStructure hs) {
    super(hs);
  }

  //---------------------------------------------------------------
  // Static methods
  public static AntExternalToolProperties getInstance(
    ExternalTool tool) {
    // Each call wraps the tool's data in a new adapter, so all instances for one tool share the
    // same stored values.
    return new AntExternalToolProperties(tool.getData());
  }
  
  //---------------------------------------------------------------
  // Other methods
  public AntRunConfiguration getAntRunConfiguration() {
    // Creates the nested structure if absent, so a tool with no saved configuration yields an
    // empty one rather than null.
    HashStructure hs =
      getHashStructure().getOrCreateHashStructure(KEY);
    return AntRunConfiguration.getInstance(hs);      
  }

  public void setAntRunConfiguration(
    AntRunConfiguration config) {
    // Replaces the nested entry with the given configuration's own structure.
    getHashStructure().putHashStructure(KEY, config.getHashStructure());
  }
  
}
