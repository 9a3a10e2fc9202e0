package oracle.jdevimpl.ant.externaltools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.ExternalToolOptionsPage;
import oracle.ide.externaltools.ExternalToolType;

import oracle.jdeveloper.ant.AntRunConfiguration;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AntExternalToolTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void toolKeepsItsSettingsThroughItsPagesAndRunsTheTargets() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    File buildfile = AntTestSupport.write(dir, "tool.xml",
      "<project name='t' default='a'>\n" +
      "  <target name='a'><echo>a says ${greeting}</echo></target>\n" +
      "  <target name='b'><echo>b ran</echo></target>\n" +
      "</project>\n");
    final ExternalToolManager manager = ExternalToolManager.getExternalToolManager();
    ExternalToolType type = manager.findType(AntExternalToolType.class);
    final AntExternalTool tool = (AntExternalTool)manager.createTool(type);
    assertTrue(manager.getTools().contains(tool));

    List<String> pages = new ArrayList<String>();
    for (ExternalToolOptionsPage page : type.getOptionsPages())
      pages.add(page.getPageName());
    assertEquals(Arrays.asList("Buildfile", "Targets", "Properties", "Options", "Process",
                               "Classpath"), pages);

    AntRunConfiguration config = tool.getAntRunConfiguration();
    config.setBuildfile(AntTestSupport.url(buildfile));
    config.addTarget("b");
    config.addTarget("a");
    config.addProperty("greeting", "hello");
    // Every page loads the tool's settings and saves them back on OK.
    AntTestSupport.answerDialogs("OK");
    assertTrue(manager.editTool(null, tool));
    config = tool.getAntRunConfiguration();
    assertEquals(AntTestSupport.url(buildfile), config.getBuildfile());
    assertEquals(Arrays.asList("b", "a"), config.getTargetList());
    assertEquals(Arrays.asList("greeting"), config.getPropertyNames());
    assertEquals(Arrays.asList("hello"), config.getPropertyValues());

    final Context context = new Context();
    context.setProject(AntTestSupport.project(dir));
    String log = AntTestSupport.logOfStartedBuild(() -> manager.runTool(tool, context));
    assertTrue(log, log.indexOf("[echo] b ran") < log.indexOf("[echo] a says hello"));
    assertTrue(log, log.indexOf("[echo] b ran") >= 0);
    assertTrue(log, log.contains("BUILD SUCCESSFUL"));
  }
}
