/*
 * Checks that the AntContext which the AntManager gives for a build file reports the project's
 * name, description, default target, targets and properties, and that it follows later edits to
 * the build file's node. Every test writes its files into one folder through write, which creates
 * that folder and a project rooted in it on first use. analyse then asks the manager for the
 * context of the build file's URL in that project. The IDE is started once for the whole class
 * before any test runs.
 */
package oracle.jdevimpl.ant;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.ant.Target;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AntContextImplTest
{
  /**
   * Null until the first write; JUnit builds a new instance for each test method, so each test
   * gets a folder and project of its own.
   */
  private File dir;
  private Project project;

  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void analysesBuildfileAndFollowsItsText() throws Exception
  {
    // The target internal has no description attribute, which is why its description is expected
    // to be null further down.
    File buildfile = write("build.xml",
      "<project name='main' default='dist' description='The main build'>\n" +
      "  <target name='dist' description='Makes the jar'/>\n" +
      "  <target name='internal'/>\n" +
      "</project>\n");
    AntContext context = analyse(buildfile);
    assertEquals("main", context.getProjectName());
    assertEquals("The main build", context.getProjectDescription());
    assertEquals("dist", context.getDefaultTarget().getName());
    // names sorts the target names, so this check does not depend on the order in which the
    // context lists the targets.
    assertEquals("[dist, internal]", names(context.getTargets()));
    assertEquals("Makes the jar", context.getTarget("dist").getDescription());
    assertNull(context.getTarget("internal").getDescription());

    ((AntNode)NodeFactory.findOrCreate(AntTestSupport.url(buildfile))).setContents(
      "<project name='renamed' default='b'><target name='b'/></project>");
    // Only the node's text was replaced and build.xml on disk was left as it was, so the new
    // project name shows that the context is built from the node's contents.
    context = analyse(buildfile);
    assertEquals("renamed", context.getProjectName());
    assertEquals("[b]", names(context.getTargets()));
    // the properties follow the edit too, though none was read before it
    assertEquals("renamed", context.getProperty("ant.project.name"));
  }

  @Test
  public void importsAddTargetsAndProperties() throws Exception
  {
    // common.xml imports deeper.xml, and deeper.xml imports build.xml again, so analysing must
    // stop at a file it has already read.
    write("lib/common.xml",
      "<project name='common'>\n" +
      "  <import file='deeper.xml'/>\n" +
      "  <property name='common.p' value='from common'/>\n" +
      "  <target name='build' description='common build'/>\n" +
      "  <target name='shared'/>\n" +
      "</project>\n");
    // Imports the main build file back: the cycle is followed once.
    write("lib/deeper.xml", "<project name='deeper'><import file='../build.xml'/>" +
      "<target name='deep'/></project>");
    // An unnamed project whose target build has the same name as a target of the main file.
    write("unnamed.xml", "<project><target name='build'/><target name='only.unnamed'/></project>");
    File buildfile = write("build.xml",
      "<project name='main' default='build'>\n" +
      "  <import file='lib/common.xml'/>\n" +
      "  <import file='unnamed.xml'/>\n" +
      "  <target name='build'/>\n" +
      "</project>\n");
    AntContext context = analyse(buildfile);
    // The main file's own build keeps the plain name, while common's clashing build is listed as
    // common.build, with its project name as prefix. unnamed.xml has no name, and its clashing
    // build does not appear at all. Targets with no clash (deep, only.unnamed, shared) keep their
    // plain names, and following the cycle adds no second copy.
    assertEquals("[build, common.build, deep, only.unnamed, shared]", names(context.getTargets()));
    assertFalse(((TargetImpl)context.getTarget("build")).isImported());
    assertTrue(((TargetImpl)context.getTarget("common.build")).isImported());
    assertEquals("common build", context.getTarget("common.build").getDescription());
    assertEquals("from common", context.getProperty("common.p"));
    // ant.file.common is expected to hold the path of the imported file whose project is named
    // common.
    assertEquals(new File(dir, "lib/common.xml").getPath(), context.getProperty("ant.file.common"));
  }

  @Test
  public void propertiesFromEverySource() throws Exception
  {
    // chained.p and adjacent.p refer to value.p, which build.xml sets before it loads this file.
    write("my.properties", "file.p=from file\nchained.p=${value.p}-chained\nadjacent.p=${file.p}${value.p}\n");
    write("url.properties", "url.p=from url\n");
    write("cp/res.properties", "res.p=from resource\n");
    write("run.properties", "run.p=from run settings\n");
    write("data.xml", "<root><item kind='attr'>text</item></root>");
    File buildfile = write("build.xml",
      "<project name='main' basedir='.'>\n" +
      "  <property name='value.p' value='first'/>\n" +
      "  <property name='value.p' value='second'/>\n" +
      "  <property name='location.p' location='sub/dir'/>\n" +
      "  <property name='id.p' value='by id' id='the.id'/>\n" +
      "  <property name='refid.p' refid='the.id'/>\n" +
      "  <property file='my.properties'/>\n" +
      "  <property file='my.properties' prefix='pre'/>\n" +
      "  <property url='" + new File(dir, "url.properties").toURI() + "'/>\n" +
      "  <property resource='res.properties' classpath='cp'/>\n" +
      "  <property environment='env'/>\n" +
      "  <xmlproperty file='data.xml'/>\n" +
      "  <property name='config.p' value='from build'/>\n" +
      "</project>\n");
    // Run settings of the project, which the context is expected to apply on top of the build
    // file.
    AntRunConfiguration settings = AntRunConfiguration.getInstance(project);
    settings.addProperty("config.p", "from run settings");
    settings.addPropertyFile(new File(dir, "run.properties").getPath());

    AntContext context = analyse(buildfile);
    // value.p is set twice; the first value is kept, because a property, once set, is not
    // replaced.
    assertEquals("first", context.getProperty("value.p"));
    assertEquals(new File(dir, "sub/dir").getPath(), context.getProperty("location.p"));
    assertEquals("by id", context.getProperty("refid.p"));
    assertEquals("from file", context.getProperty("file.p"));
    // ${value.p} expands to first, so the value is first-chained; adjacent.p joins "from file" and
    // "first" with nothing between them.
    assertEquals("first-chained", context.getProperty("chained.p"));
    assertEquals("from filefirst", context.getProperty("adjacent.p"));
    // The second load of my.properties with prefix pre puts every key under pre., so file.p
    // becomes pre.file.p.
    assertEquals("from file", context.getProperty("pre.file.p"));
    assertEquals("from url", context.getProperty("url.p"));
    assertEquals("from resource", context.getProperty("res.p"));
    // Takes whichever environment variable the map yields first; environment='env' is expected to
    // expose it as env. followed by its name.
    Map.Entry<String, String> variable = System.getenv().entrySet().iterator().next();
    assertEquals(variable.getValue(), context.getProperty("env." + variable.getKey()));
    // xmlproperty maps the element text to root.item and the attribute kind to root.item(kind).
    assertEquals("text", context.getProperty("root.item"));
    assertEquals("attr", context.getProperty("root.item(kind)"));
    // The run settings' config.p wins over the build file's later definition of it, in line with
    // the rule that the first value set is kept.
    assertEquals("from run settings", context.getProperty("config.p"));
    assertEquals("from run settings", context.getProperty("run.p"));
    // basedir='.' is expected to resolve to the folder that holds build.xml.
    assertEquals(dir.getPath(), context.getProperty("basedir"));
    assertEquals("main", context.getProperty("ant.project.name"));
    assertTrue(context.getPropertyNames().contains("root.item(kind)"));
  }

  @Test
  public void resolvesPropertyReferences() throws Exception
  {
    File buildfile = write("build.xml",
      "<project name='main'>\n" +
      "  <property name='src' value='source'/>\n" +
      "  <property name='out' value='${src}/out'/>\n" +
      "  <property name='later' value='${defined.below}'/>\n" +
      "  <property name='defined.below' value='x'/>\n" +
      "  <target name='${src}-target'/>\n" +
      "</project>\n");
    AntContext context = analyse(buildfile);
    assertEquals("source/out", context.getProperty("out"));
    // later refers to a property defined only below it, so at that point the reference is kept as
    // literal text.
    assertEquals("${defined.below}", context.getProperty("later"));
    // Target names are expanded too: ${src}-target becomes source-target.
    assertTrue(context.getTarget("source-target") != null);
    // A known reference is expanded, ${nothing} is left as written, and $${src} also stays
    // unchanged.
    assertEquals("a source/out ${nothing} $${src}",
                 context.resolveProperties("a ${out} ${nothing} $${src}"));
    // With the flag set, the call returns the fully expanded text, or null when any reference,
    // here ${nothing}, cannot be resolved.
    assertEquals("source", context.resolveProperties("${src}", true));
    assertNull(context.resolveProperties("${src} ${nothing}", true));
  }

  private AntContext analyse(File buildfile)
  {
    return AntManager.getAntManager().getAntContext(AntTestSupport.url(buildfile), project);
  }


  private File write(String name, String text) throws Exception
  {
    // Created on the first write of a test, so that every file of the test shares one folder and
    // one project.
    if (dir == null)
    {
      dir = AntTestSupport.newFolder();
      project = AntTestSupport.project(dir);
    }
    return AntTestSupport.write(dir, name, text);
  }

  private static String names(List targets)
  {
    // Returns the sorted names in List.toString form, for example "[b]" or "[dist, internal]".
    List<String> names = new ArrayList<String>();
    for (Object target : targets)
      names.add(((Target)target).getName());
    Collections.sort(names);
    return names.toString();
  }
}
