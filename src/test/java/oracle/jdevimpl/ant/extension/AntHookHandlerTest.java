/*
 * Checks that the test extension's manifest entries reach the add-in. The extension registry must
 * hold the sample antlib with its display name and schema path, and a task and a type in the tasks
 * namespace. The Ant class path computed for a new project must contain the extension's antlib
 * folder and both task jars.
 */
package oracle.jdevimpl.ant.extension;

import java.io.File;

import oracle.ide.model.Project;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntTestSupport;
import oracle.jdevimpl.ant.registry.AntRegistry;
import oracle.jdevimpl.ant.registry.AntlibInfo;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AntHookHandlerTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  /**
   * The test extension's manifest (src/test/resources/META-INF/extension.xml) is on the class
   * path; AntGrammarProviderTest checks that the grammar knows its namespaces.
   */
  @Test
  public void manifestHookFillsRegistryAndAntClassPath() throws Exception
  {
    // Each list is searched by namespace; find fails the test, printing the whole list, when
    // nothing matches.
    AntRegistry registry = AntRegistry.getExtensionAntRegistry();
    AntlibInfo antlib = (AntlibInfo) find(registry.getAntlibList(), "antlib:org.example.sample");
    assertEquals("Sample Antlib", antlib.getDisplayName());
    assertEquals("org/example/sample/sample.xsd", antlib.getSchema());
    // The task and the type share one namespace, so each is found in its own list rather than by
    // namespace alone.
    TaskInfo task = (TaskInfo) find(registry.getTaskList(), "antlib:org.example.tasks");
    assertEquals("hello", task.getName());
    assertEquals("org.example.tasks.Hello", task.getClassName());
    assertEquals("Sample", task.getGroup());
    TypeInfo type = (TypeInfo) find(registry.getTypeList(), "antlib:org.example.tasks");
    assertEquals("greeting", type.getName());

    File dir = AntTestSupport.newFolder();
    Project project = AntTestSupport.project(dir);
    // A new configuration and a fresh project with nothing set on either, so these entries come
    // from the extension.
    String classPath = new AntRunConfiguration().getAntClassPath(project).toString();
    // contains works on the joined string, so each entry is matched as a path fragment rather than
    // as a whole element.
    for (String entry : new String[] { "sample-antlib", "sample-tasks/hello.jar", "sample-tasks/greeting.jar" })
      assertTrue(classPath, classPath.contains(entry));
  }

  private static Object find(java.util.List infos, String namespace)
  {
    for (Object info : infos)
    {
      // Each info class has its own getNamespace, so the type is tested before the cast; anything
      // that is neither an antlib nor a task is cast to TypeInfo.
      String ns = info instanceof AntlibInfo ? ((AntlibInfo) info).getNamespace() :
                  info instanceof TaskInfo ? ((TaskInfo) info).getNamespace() : ((TypeInfo) info).getNamespace();
      if (namespace.equals(ns))
        return info;
    }
    // The message carries the list's contents so a failure shows what the registry did hold.
    throw new AssertionError(namespace + " not in " + infos);
  }
}
