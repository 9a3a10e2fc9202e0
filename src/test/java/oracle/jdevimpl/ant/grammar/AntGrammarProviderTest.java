package oracle.jdevimpl.ant.grammar;

import java.io.File;

import oracle.bali.xml.grammar.ElementDef;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AntGrammarProviderTest
{
  @BeforeClass
  public static void start()
  {
    AntTestSupport.startIde();
  }

  /**
   * The test extension (src/test/resources/META-INF/extension.xml) declares the sample antlib
   * (with a schema), a schema without a target namespace, and a task and a type in another
   * namespace.
   */
  @Test
  public void answersAntElementsAndExtensionSchema() throws Exception
  {
    File dir = AntTestSupport.newFolder();
    Project project = AntTestSupport.project(dir);
    File file = AntTestSupport.write(dir, "build.xml", "<project default='a'><target name='a'/></project>\n");
    AntNode node = (AntNode) NodeFactory.findOrCreate(AntTestSupport.url(file));
    AntGrammarProvider grammars =
      (AntGrammarProvider) node.findOrCreateXmlContext(project, null).getGrammarProvider();
    // the extension's task and type namespace is known before anyone asks for it
    assertTrue(grammars.grammars.containsKey("antlib:org.example.tasks"));

    ElementDef javac = grammars.getGrammar(AntNode.NAMESPACE).getElementDefByName("javac");
    assertNotNull(javac.getAttributeDefByName("srcdir"));
    assertNull(javac.getAttributeDefByName("nosuchattribute"));
    ElementDef greet = grammars.getGrammar("antlib:org.example.sample").getElementDefByName("greet");
    assertNotNull(greet.getAttributeDefByName("message"));
    // a schema without a target namespace answers elements in no namespace
    assertNotNull(grammars.getGrammar(null).getElementDefByName("plain").getAttributeDefByName("note"));
  }
}
