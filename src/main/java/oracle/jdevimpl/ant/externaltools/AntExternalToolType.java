/*
 * Describes the Ant kind of external tool. It creates tools seeded with a new run configuration,
 * lists the options pages that edit that configuration, and supplies the labels and the default
 * icon location. Each page is set to external-tools usage before it is returned.
 */
package oracle.jdevimpl.ant.externaltools;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.externaltools.ExternalTool;
import oracle.ide.externaltools.ExternalToolOptionsPage;
import oracle.ide.externaltools.ExternalToolType;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.runner.ui.AntBuildfilePage;
import oracle.jdevimpl.ant.runner.ui.AntClasspathPage;
import oracle.jdevimpl.ant.runner.ui.AntJavaPage;
import oracle.jdevimpl.ant.runner.ui.AntMainPage;
import oracle.jdevimpl.ant.runner.ui.AntPropertiesPage;
import oracle.jdevimpl.ant.runner.ui.AntRunConfigurationPage;
import oracle.jdevimpl.ant.runner.ui.AntTargetPage;

public class AntExternalToolType implements ExternalToolType {

  //---------------------------------------------------------------
  // Construction
  public AntExternalToolType() {
  }
    
  //---------------------------------------------------------------
  // ExternalToolType implementation
  public ExternalTool createExternalTool() {
    AntExternalTool tool = new AntExternalTool();
    // Seeding the configuration gives the tool's data a run configuration entry from the start.
    tool.setAntRunConfiguration(new AntRunConfiguration());
    return tool;
  }

  public ExternalToolOptionsPage[] getOptionsPages() {
    // Pages appear in this order: buildfile, target, properties, main, Java, classpath.
    ExternalToolOptionsPage[] pages = new AntRunConfigurationPage[] {
                                      new AntBuildfilePage(),
                                      new AntTargetPage(),
                                      new AntPropertiesPage(),
                                      new AntMainPage(),
                                      new AntJavaPage(),
                                      new AntClasspathPage()
                                      };
    // The cast is needed because the array is declared with the base page type; every element is
    // an AntRunConfigurationPage.
    for (int i = 0; i < pages.length; i++) {
      ((AntRunConfigurationPage)pages[i]).setUsage(AntRunConfigurationPage.USAGE_EXTERNAL_TOOLS);
    }
    return pages;
  }

  public URL getDefaultIconURL(
    ExternalTool tool) {
    // Loaded as a classpath resource; Class.getResource returns null if the image is not found.
    return this.getClass().getResource("/oracle/jdevimpl/ant/images/ant_buildfile.png");
  }
  
  //---------------------------------------------------------------
  // Implementation of ExternalToolType
  public String getShortLabel() {
    // Both labels come from the AntArb resource bundle.
    return AntArb.getString(AntArb.ANT_TOOL_NAME);
  }

  public String getLongLabel() {
    return AntArb.getString(AntArb.ANT_TOOL_DESCRIPTION);
  }

  public Icon getIcon() {
    // No Icon object or tooltip text is supplied here; the icon given by this type is the one at
    // getDefaultIconURL.
    return null;
  }

  public String getToolTipText() {
    return null;
  }
  
}
