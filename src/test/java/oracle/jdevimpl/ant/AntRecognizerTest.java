/*
 * Checks which files the IDE's node factory turns into Ant nodes once the add-in is loaded. Three
 * buildfile shapes must be recognized: a plain project element, the antlib namespace, and the Ant
 * DTD doctype. Five files must not be: a web.xml, a Maven POM namespace, a project element in a
 * file named maven.xml, a non-.xml file, and a file that does not exist.
 */
package oracle.jdevimpl.ant;

import java.io.File;

import oracle.ide.model.NodeFactory;

import oracle.jdeveloper.ant.AntNode;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AntRecognizerTest
{
  @BeforeClass
  public static void start()
  {
    // Runs once before any test in the class, so the add-in is loaded before the first node is
    // made.
    AntTestSupport.startIde();
  }

  @Test
  public void buildfilesOpenAsAntNodes() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    String[] ant = {
      "<project name='a'><target name='t'/></project>",
      "<project xmlns='antlib:org.apache.tools.ant' name='a'/>",
      "<?xml version='1.0'?>\n<!DOCTYPE project PUBLIC \"-//ANT//DTD project//EN\" \"ant.dtd\">\n<project/>"
    };
    for (int i = 0; i < ant.length; i++)
      assertTrue(ant[i], isAntNode(AntTestSupport.write(dir, "ant" + i + ".xml", ant[i])));

    assertFalse(isAntNode(AntTestSupport.write(dir, "web.xml", "<web-app/>")));
    assertFalse(isAntNode(AntTestSupport.write(dir, "pom.xml",
      "<project xmlns='http://maven.apache.org/POM/4.0.0'/>")));
    // maven.xml holds a plain project element just like ant0.xml, so the file name alone is what
    // keeps it from being recognized.
    assertFalse(isAntNode(AntTestSupport.write(dir, "maven.xml", "<project name='m'/>")));
    assertFalse(isAntNode(AntTestSupport.write(dir, "build.txt", "<project name='t'/>")));
    assertFalse(isAntNode(new File(dir, "missing.xml")));
  }

  private static boolean isAntNode(File file) throws Exception
  {
    return NodeFactory.findOrCreate(AntTestSupport.url(file)) instanceof AntNode;
  }
}
