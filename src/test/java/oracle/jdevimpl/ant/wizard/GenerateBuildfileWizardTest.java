/*
 * Checks the wizard that generates an Ant build file for a Java project. The generated build.xml
 * and build.properties must reflect the project's source path, output folder, libraries and
 * compiler settings, and the file must build the project. Registered AntGenerators add targets
 * until they are removed, paths are written relative to the build file's folder, and missing
 * source folders are left out. javaProject sets up projects by writing sources and editing the
 * project's HashStructures, generate drives the wizard's model and panel as OK does, and run
 * executes a target and returns its log.
 */
package oracle.jdevimpl.ant.wizard;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;

import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.compiler.BuildSystemConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.compiler.CompilerOptionManager;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GenerateBuildfileWizardTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void generatedBuildfileBuildsTheProject() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    // The library entry lib/greet is relative to dir and receives the compiled greet.Greeter that
    // Main calls.
    Project project = javaProject(dir, "src", "lib/greet");
    settings(project, BuildSystemConfiguration.DATA_KEY).putString("source", "1.8", true);
    settings(project, BuildSystemConfiguration.DATA_KEY).putString("target", "1.8", true);
    // Turning debug information off shows up as javac.debug=off in build.properties.
    settings(project, CompilerOptionManager.DATA_KEY).putBoolean("debugInformation", false);
    Context context = new Context();
    context.setProject(project);

    // "Make this the project buildfile" is ticked by default.
    AntTestSupport.answerDialogs("OK");
    // The OK answer accepts the wizard, and invokeGalleryItem returns true when the gallery item
    // was found and run.
    assertTrue(ExtensionRegistry.invokeGalleryItem(GenerateBuildfileWizard.class.getName(),
                                                   context));

    String text = read(new File(dir, "build.xml"));
    assertTrue(text, text.contains("<property file=\"build.properties\"/>"));
    assertTrue(text, text.contains("<path id=\"library.My.Lib\">"));
    assertTrue(text, text.contains("<pathelement location=\"lib/greet\"/>"));
    assertTrue(text, text.contains("<javac classpathref=\"classpath\""));
    assertTrue(text, text.contains("source=\"1.8\" target=\"1.8\""));
    assertTrue(text, text.contains("<src path=\"src\"/>"));
    assertTrue(text, text.contains("<target depends=\"compile,copy\" description=\"Build the"));
    String properties = read(new File(dir, "build.properties"));
    // Only the presence of the oracle.home= line is checked, not its value.
    for (String line : new String[] { "output.dir=classes", "javac.debug=off", "oracle.home=" })
      assertTrue(properties, properties.contains(line));

    AntConfiguration config = AntConfiguration.getAntConfiguration(project);
    URL buildfile = AntTestSupport.url(new File(dir, "build.xml"));
    assertEquals(buildfile, config.getProjectBuildfile());
    // Because the option is ticked, the wizard sets the project's build file, make target and
    // target list from the generated file.
    assertEquals("all", config.getMakeTarget());
    assertEquals(Arrays.asList("all", "clean", "compile", "copy"), config.getTargetList());

    // The build only succeeds if the library path reaches javac, because Main calls greet.Greeter;
    // the copy target brings messages.properties into classes.
    assertTrue(run(project, buildfile, "all").contains("BUILD SUCCESSFUL"));
    assertTrue(new File(dir, "classes/app/Main.class").isFile());
    assertTrue(new File(dir, "classes/app/messages.properties").isFile());
  }

  @Test
  public void callersGeneratorAddsToTheFileUntilRemoved() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    Project project = javaProject(dir, "src");
    AntGenerator generator = new AntGenerator()
    {
      public void generate(Project p, AntBuildfile buildfile)
      {
        // The added target hello depends on init and is written with its description.
        buildfile.createTarget("hello", "Say hello", new String[] { "init" });
      }
    };
    AntManager.getAntManager().addAntGenerator(generator);
    try
    {
      assertTrue(generate(project, dir, "one.xml").contains(
        "<target depends=\"init\" description=\"Say hello\" name=\"hello\"/>"));
    }
    finally
    {
      // Removing the generator in finally keeps it out of later generated files even when the
      // assertion fails.
      AntManager.getAntManager().removeAntGenerator(generator);
    }
    // After removal the generated file mentions hello nowhere.
    assertFalse(generate(project, dir, "two.xml").contains("hello"));
  }

  @Test
  public void pathsAreRelativeToTheBuildfile() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    // A jar under the IDE's Oracle home is expected to be written as
    // ${oracle.home}/ant/lib/ant.jar rather than as an absolute path.
    File oracleJar = new File(Ide.getOracleHomeDirectory(), "ant/lib/ant.jar");
    Project project = javaProject(dir, "src", "lib/greet", oracleJar.getPath());
    // With the build file in the ant subfolder, basedir is "." and project paths gain a ../
    // prefix.
    String text = generate(project, dir, "ant/build.xml");
    assertTrue(text, text.contains("basedir=\".\""));
    assertTrue(text, text.contains("<property file=\"build.properties\"/>"));
    assertTrue(text, text.contains("<pathelement location=\"../lib/greet\"/>"));
    assertTrue(text, text.contains("<pathelement location=\"${oracle.home}/ant/lib/ant.jar\"/>"));
    assertTrue(text, text.contains("<src path=\"../src\"/>"));
    assertTrue(text, text.contains("<fileset dir=\"../src\">"));
    // build.properties is written next to the build file, so the output folder is ../classes as
    // well.
    assertTrue(read(new File(dir, "ant/build.properties")).contains("output.dir=../classes"));

    URL buildfile = AntTestSupport.url(new File(dir, "ant/build.xml"));
    assertTrue(run(project, buildfile, "all").contains("BUILD SUCCESSFUL"));
    assertTrue(new File(dir, "classes/app/Main.class").isFile());
  }

  @Test
  public void sourceFoldersWithoutJavaFilesAndNoLibraries() throws Exception
  {
    // A source folder with resources only still gets compile and copy; no libraries, no class path.
    File dir = AntTestSupport.newFolder();
    // No library entries are passed, so no library is set up; Main.java still sits in src, but
    // only res is on the source path.
    Project project = javaProject(dir, "res");
    AntTestSupport.write(dir, "res/conf/app.xml", "<app/>");
    String text = generate(project, dir, "build.xml");
    assertFalse(text, text.contains("classpath"));
    assertTrue(text, text.contains("<src path=\"res\"/>"));
    assertTrue(text, text.contains("<fileset dir=\"res\">"));
    URL buildfile = AntTestSupport.url(new File(dir, "build.xml"));
    assertTrue(run(project, buildfile, "all").contains("BUILD SUCCESSFUL"));
    // The copy target brought conf/app.xml from res into the output folder.
    assertTrue(new File(dir, "classes/conf/app.xml").isFile());

    // A second source folder that does not exist gets no fileset beside the first one's.
    settings(project, PathsConfiguration.DATA_KEY).getOrCreateListStructure("sourcePath")
      .add(new File(dir, "gone").toURI().toString());
    text = generate(project, dir, "two.xml");
    assertFalse(text, text.contains("gone"));
    // The build still succeeds with the missing second folder left out.
    assertTrue(run(project, AntTestSupport.url(new File(dir, "two.xml")), "all").contains("BUILD SUCCESSFUL"));

    // A source folder that does not exist gets neither compile nor copy.
    settings(project, PathsConfiguration.DATA_KEY).getOrCreateListStructure("sourcePath")
      .set(0, new File(dir, "missing").toURI().toString());
    // Replacing entry 0 leaves only folders that do not exist on the source path, so all depends
    // on nothing.
    text = generate(project, dir, "other.xml");
    assertFalse(text, text.contains("compile") || text.contains("copy"));
    assertTrue(text, text.contains("<target description=\"Build the project\" name=\"all\"/>"));
  }

  /**
   * A project with app/Main.java (using greet.Greeter when a library is given) and
   * app/messages.properties in src/, output folder classes/, the given source folder, and a
   * library of the given entries (relative to dir, or absolute), greet.Greeter compiled into the
   * first.
   */
  private static Project javaProject(File dir, String source, String... library) throws Exception
  {
    // Any library entry turns on greet, which makes Main call greet.Greeter and adds the library
    // to the project.
    boolean greet = library.length > 0;
    AntTestSupport.write(dir, "src/app/Main.java", "package app;\npublic class Main {\n" +
      "  public static void main(String[] a) { System.out.println(" +
      (greet ? "greet.Greeter.hello()" : "\"hi\"") + "); }\n}\n");
    AntTestSupport.write(dir, "src/app/messages.properties", "msg=hello\n");
    Project project = AntTestSupport.project(dir);
    // Each call adds one entry to sourcePath; tests that edit it later rely on the given folder
    // being entry 0.
    settings(project, PathsConfiguration.DATA_KEY).getOrCreateListStructure("sourcePath")
      .add(URLFactory.newDirURL(new File(dir, source).getPath()).toString());
    settings(project, JavaProject.DATA_KEY).putURL("outputDirectory",
      URLFactory.newDirURL(new File(dir, "classes").getPath()), true);
    if (greet)
    {
      File greeter = AntTestSupport.write(AntTestSupport.newFolder(), "greet/Greeter.java",
        "package greet;\npublic class Greeter {\n" +
        "  public static String hello() { return \"hi\"; }\n}\n");
      // The system compiler compiles Greeter into the first library entry, resolved against dir,
      // and must return 0.
      assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null,
        "-d", new File(dir, library[0]).getPath(), greeter.getPath()));
      HashStructure lib = HashStructure.newInstance();
      lib.putString("name", "My Lib", true);
      // Relative entries are resolved against dir, while absolute ones, such as the Oracle home
      // jar, are used as they stand.
      for (String entry : library)
        lib.getOrCreateListStructure("classPath").add(AntTestSupport.url(
          new File(entry).isAbsolute() ? new File(entry) : new File(dir, entry)).toString());
      settings(project, JProjectLibraries.DATA_KEY).getOrCreateListStructure("libraries").add(lib);
    }
    return project;
  }

  private static HashStructure settings(Project project, String key)
  {
    // getOrCreateHashStructure creates the section on first use, so callers can write into it at
    // once.
    return project.getProperties().getOrCreateHashStructure(key);
  }

  /** Generates through the wizard's own model and page as OK on the page does; returns the file. */
  private static String generate(Project project, File dir, String name) throws Exception
  {
    Context context = new Context();
    context.setProject(project);
    GenerateBuildfileModel model = new GenerateBuildfileModel(context);
    // The model must be initialized from the context's project before the directory and file name
    // are overridden.
    model.initialize();
    File file = new File(dir, name);
    // A name with a folder, such as ant/build.xml, puts the file in dir/ant under the name
    // build.xml.
    model.setDirectory(AntTestSupport.url(file.getParentFile()));
    model.getSourceModel().setFileName(file.getName());
    GenerateBuildfilePanel panel = new GenerateBuildfilePanel();
    panel.initializeFromState(model);
    // validateAndWriteToState copies the panel's fields into the model as OK would, and
    // commitWizardState then writes the files.
    assertTrue(panel.validateAndWriteToState(model));
    assertTrue(model.commitWizardState());
    return read(file);
  }

  private static String run(final Project project, final URL buildfile, final String target)
    throws Exception
  {
    // Each run builds a fresh context for the build file and project, and the log helper returns
    // the text logged during the run.
    return AntTestSupport.log(() -> AntManager.getAntManager().runAnt(
      AntTestSupport.context(buildfile, project), buildfile, target));
  }

  private static String read(File file) throws Exception
  {
    // The whole file is read as UTF-8 text so assertions can search it with contains.
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }
}
