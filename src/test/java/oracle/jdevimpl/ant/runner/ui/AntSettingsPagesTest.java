/*
 * Exercises Project Properties > Ant and its four run-configuration pages. The first test checks
 * that Manage Ant Settings opens the dialog on the Ant page and that the Ant pages are listed for
 * a project context but not for a default-project one. It then loads values into the pages, saves
 * them on exit into a properties context, commits them with the project, and checks that the next
 * run uses them. The second test checks that bad values are refused with their messages and that
 * empty entries keep Add dialogs open.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversableDialog;
import oracle.ide.panels.TraversalException;

import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;

import oracle.jdevimpl.ant.AntPanel;
import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Project Properties > Ant and its four pages (Manage Ant Settings). */
public class AntSettingsPagesTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void pagesKeepTheirValuesWithTheProjectAndTheNextRunUsesThem() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    final URL buildfile = AntTestSupport.url(AntTestSupport.write(dir, "build.xml",
      "<project name='p' default='show'>\n" +
      "  <property environment='env'/>\n" +
      "  <target name='show'>\n" +
      "    <echo>greeting=${greeting} FOO=${env.FOO} dir=${user.dir}</echo>\n" +
      "    <available classname='Hello' property='hello.found'/>\n" +
      "    <echo>hello.found=${hello.found}</echo>\n" +
      "    <echo level='verbose'>a verbose line</echo>\n" +
      "  </target>\n" +
      "  <target name='other'/>\n" +
      "</project>\n"));
    File classes = new File(dir, "classes");
    AntTestSupport.write(classes, "Hello.java", "public class Hello {}");
    // Hello is compiled into classes so the build's available task finds it only when classes is
    // on the run's class path; javac must exit with 0.
    assertEquals(0, new ProcessBuilder("javac", "-d", classes.getPath(),
                   new File(classes, "Hello.java").getPath()).inheritIO().start().waitFor());
    File work = new File(dir, "work");
    work.mkdirs();
    final Project project = AntTestSupport.project(dir);
    AntConfiguration.getAntConfiguration(project).setProjectBuildfile(buildfile);
    // The project's build file and target list are set first so the Ant page starts with them and
    // commit must keep them.
    AntConfiguration.getAntConfiguration(project).setTargetList(Arrays.asList("other"));

    // Manage Ant Settings opens the dialog at the Ant page; the default project has no Ant pages.
    List<String> said = AntTestSupport.answerDialogs("Cancel");
    SwingUtilities.invokeAndWait(() -> IdeAction.find(
      Ide.findOrCreateCmdID("AntController.MANAGE_ANT_SETTINGS_CMD_ID")).performAction(
        Context.newIdeContext()));
    assertTrue(said.toString(), said.get(0).contains("Project Buildfile:"));
    // getPaths lists the page paths of a dialog built on that context; a second argument of true
    // gives a context whose list has no Ant entry.
    List<String> paths = Arrays.asList(new TraversableDialog(ProjectPropertiesDialog.getNavigables(),
      ProjectPropertiesDialog.createContext(project, false)).getPaths());
    assertTrue(paths.toString(), paths.containsAll(Arrays.asList("Ant", "Ant/Properties",
      "Ant/Options", "Ant/Process", "Ant/Classpath")));
    assertFalse(Arrays.asList(new TraversableDialog(ProjectPropertiesDialog.getNavigables(),
      ProjectPropertiesDialog.createContext(project, true)).getPaths()).contains("Ant"));

    // What the user enters, as the pages load it, is saved by each page on exit.
    AntRunConfiguration entered = new AntRunConfiguration();
    entered.addProperty("greeting", "hello-there");
    entered.setOutputLevel(3);
    entered.setWorkingDirectory(URLFactory.newDirURL(work));
    entered.setEnvironmentVariable("FOO", "bar");
    URLPath classpath = new URLPath();
    classpath.add(URLFactory.newDirURL(classes));
    entered.setClassPath(classpath);
    // Pages save into this context's property copies, not into the project, until
    // ProjectPropertiesDialog.commit runs.
    final TraversableContext tc = ProjectPropertiesDialog.createContext(project, false);
    Set<DefaultTraversablePanel> pages = new LinkedHashSet<DefaultTraversablePanel>();
    AntPanel antPage = new AntPanel();
    pages.add(antPage);
    for (AntRunConfigurationPage page : new AntRunConfigurationPage[] {
           new AntPropertiesPage(), new AntMainPage(), new AntJavaPage(), new AntClasspathPage() })
    {
      // loadFrom comes after onEntry, so the entered values, rather than those already in tc, are
      // what onExit saves.
      page.onEntry(tc);
      page.loadFrom(entered);
      page.onExit(tc);
      // The LinkedHashSet keeps insertion order, so commit gets the Ant page first and then the
      // four pages.
      pages.add(page);
    }
    antPage.onEntry(tc);
    antPage.onExit(tc);

    // Cancel keeps nothing; OK keeps it all with the project.
    assertTrue(AntRunConfiguration.getInstance(project).getPropertyNames().isEmpty());
    // Commit writes the pages' values from tc into the project; the assertion just before shows
    // nothing was kept beforehand.
    ProjectPropertiesDialog.commit(tc, pages);
    AntConfiguration kept = AntConfiguration.getAntConfiguration(project);
    assertEquals(buildfile, kept.getProjectBuildfile());
    // The Ant page, entered and left without changes, keeps the build file and target list set
    // earlier.
    assertEquals(Arrays.asList("other"), kept.getTargetList());

    final Context context = AntTestSupport.context(buildfile, project);
    final int[] exit = new int[1];
    String log = AntTestSupport.log(() ->
      exit[0] = AntManager.getAntManager().runAnt(context, buildfile, "show"));
    // Each echoed value traces back to one page: the greeting property, FOO in the environment,
    // the working directory, the class path and output level 3.
    assertEquals(log, 0, exit[0]);
    assertTrue(log, log.contains("greeting=hello-there FOO=bar dir=" + work.getPath()));
    assertTrue(log, log.contains("hello.found=true"));
    assertTrue(log, log.contains("a verbose line"));
  }

  @Test
  public void badValuesAreRefusedWithTheirMessage() throws Exception
  {
    // A new project in its own folder gives a fresh context, so a refused value cannot leak into
    // another test's settings.
    final TraversableContext tc = ProjectPropertiesDialog.createContext(
      AntTestSupport.project(AntTestSupport.newFolder()), false);
    final AntRunConfiguration bad = new AntRunConfiguration();
    // An empty new folder given as Ant home is expected to be refused.
    bad.setAntHome(URLFactory.newDirURL(AntTestSupport.newFolder()));
    final AntMainPage main = new AntMainPage();
    // Each OK dismisses one of the two error messages in turn.
    List<String> said = AntTestSupport.answerDialogs("OK", "OK");
    // The pages are Swing components, so they are loaded and left on the event thread.
    SwingUtilities.invokeAndWait(() ->
    {
      main.loadFrom(bad);
      assertRefused(main, tc);
      // Clearing Ant home removes the first error, and turning on the input file with no file set
      // causes the second.
      bad.setAntHome(null);
      bad.setUseInputFile(true);
      main.loadFrom(bad);
      assertRefused(main, tc);
    });
    assertTrue(said.toString(), said.get(0).contains("You must specify a valid Ant home."));
    assertTrue(said.toString(), said.get(1).contains("You must specify an input file."));
    // Because both exits were refused, the context's configuration still has no Ant home.
    assertNull(AntRunConfiguration.getInstance(tc.getPropertyStorage()).getAntHome());

    // An empty property name or variable name keeps the Add dialog open with a message.
    final AntPropertiesPage properties = new AntPropertiesPage();
    // OK on the empty Add dialog raises the message, the next OK dismisses it, and Cancel then
    // closes the Add dialog.
    said = AntTestSupport.answerDialogs("OK", "OK", "Cancel");
    SwingUtilities.invokeAndWait(() ->
    {
      properties.loadFrom(new AntRunConfiguration());
      addButton(properties).doClick(0);
    });
    assertEquals(said.toString(), 3, said.size());
    assertTrue(said.toString(), said.get(1).contains("You must specify a property and a value."));
    final EnvironmentPanel environment = new EnvironmentPanel();
    // Add opens the Add dialog inside the environment dialog, OK on it raises the message, OK
    // dismisses it, and the two Cancels close both dialogs.
    said = AntTestSupport.answerDialogs("Add", "OK", "OK", "Cancel", "Cancel");
    SwingUtilities.invokeAndWait(() -> environment.runDialog());
    assertTrue(said.toString(), said.get(2).contains("You must specify a property and a value."));
    // Nothing entered through the refused dialog reaches the variable list.
    assertTrue(environment.getNames().isEmpty());
  }

  /**
   * Searches depth-first in component order for a button labelled "Add..." and returns the first
   * one found, or null when there is none.
   */
  private static AbstractButton addButton(Container container)
  {
    for (Component component : container.getComponents())
    {
      AbstractButton found = component instanceof AbstractButton &&
        "Add...".equals(((AbstractButton)component).getText()) ? (AbstractButton)component :
        component instanceof Container ? addButton((Container)component) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * Passes only when onExit throws TraversalException; a normal return reaches fail.
   */
  private static void assertRefused(AntMainPage page, TraversableContext tc)
  {
    try
    {
      page.onExit(tc);
      fail("accepted");
    }
    catch (TraversalException expected)
    {
    }
  }
}
