/*
 * Runs the new-buildfile gallery wizard end to end in a project folder that already holds
 * build.xml. Scripted dialog answers first try that name, which must be refused, and then new.xml.
 * The test then checks that new.xml holds a default init target with a tstamp task, and that the
 * project reported exactly one added child, the Ant node of that file.
 */
package oracle.jdevimpl.ant.wizard;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

import oracle.jdeveloper.ant.AntNode;

import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewBuildfileWizardTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  @Test
  public void galleryWizardWritesInitBuildfileAndKeepsRefusedName() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    // The existing build.xml makes the first name typed into the wizard collide, which triggers
    // the refusal being tested.
    AntTestSupport.write(dir, "build.xml", "<project/>");
    Project project = AntTestSupport.project(dir);
    final List<Object> added = new ArrayList<Object>();
    // Collects the objects of every CHILD_ADDED update the project sends, so the test can count
    // what the wizard added.
    project.attach((observed, change) ->
      {
        if (change.getMessageID() == UpdateMessage.CHILD_ADDED)
          added.addAll(change.getRemoveObjects());
      });
    Context context = new Context();
    context.setProject(project);

    // An existing file is refused (the message is answered), the wizard stays, a new name is taken.
    List<String> said = AntTestSupport.answerDialogs("=build.xml", "OK", "OK", "=new.xml", "OK");
    assertTrue(ExtensionRegistry.invokeGalleryItem(NewBuildfileWizard.class.getName(), context));
    assertTrue(said.toString(), said.get(2).contains("already exists"));

    File file = new File(dir, "new.xml");
    String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    assertTrue(text, text.contains("<project default=\"init\">"));
    assertTrue(text, text.contains("<target name=\"init\">"));
    assertTrue(text, text.contains("<tstamp/>"));
    Object node = NodeFactory.findOrCreate(AntTestSupport.url(file));
    assertTrue(node instanceof AntNode);
    // Exactly one addition shows that the refused name added nothing to the project.
    assertEquals(1, added.size());
    assertTrue(added.contains(node));
  }
}
