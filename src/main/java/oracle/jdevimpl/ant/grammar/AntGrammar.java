package oracle.jdevimpl.ant.grammar;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarIdentifier;
import oracle.bali.xml.grammar.Type;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

/**
 * Ant grammar for a single namespace. Grammar queries are delegated to an
 * optional base grammar, such as one built from
 * {@code oracle/jdevimpl/ant/ant.xsd}.
 */
public class AntGrammar
    implements Grammar
{
  private AntGrammarProvider provider;
  private String             namespace;
  private Grammar            base;
  
  /**
   * Creates a grammar for an Ant library.
   * 
   * @param provider The parent grammar provider.  
   * @param namespace  Namespace to create the grammar for.
   */
  public AntGrammar(AntGrammarProvider provider, String namespace)
  {
    this.provider  = provider;
    this.namespace = namespace;
    
    // The provider's context must already be set here, because getAntlibFile builds a class loader
    // from it. A namespace without the "antlib:" prefix yields null, and nothing is loaded.
    URL file = provider.getAntlibFile(namespace, null);
    if (file != null) {
      // Load the default antlib file without an extra classpath
      loadAntLib(file, null);
    }
  }

  /**
   * Set the Grammar to delegate calls to.
   * 
   * @param base The base grammar.
   */
  public void setBaseGrammar(Grammar base)
  {
    // A later call replaces the earlier base. loadSchema relies on this to put an extension schema
    // in place of a grammar set earlier for the same namespace, for example one from ant.xsd.
    this.base = base;
  }

  /**
   * Load the Ant library of which this {@code AntGrammar} represents the
   * namespace. Currently does nothing.
   * 
   * @param file The URL of the {@code antlib.xml} file.
   * @param classpath A classpath to use for looking up other resources.
   */
  public void loadAntLib(URL file, URLPath classpath)
  {
  }

  /**
   * Adds a task to the grammar. Currently does nothing.
   * @param task
   */
  public void addTask(TaskInfo task)
  {
  }

  /**
   * Adds a type to the grammar. Currently does nothing.
   * @param type
   */
  public void addType(TypeInfo type)
  {
  }
  
  //
  // Implementation of Grammar
  // -------------------------
  //
  
  public Collection getElementDefs()
  {
    // Without a base grammar every query answers empty or null. An unknown namespace therefore
    // gets an empty grammar instead of an error.
    return base != null ? base.getElementDefs() : Collections.EMPTY_SET;
  }

  public ElementDef getElementDefByName(String elementName)
  {
    return base != null ? base.getElementDefByName(elementName) : null;
  }

  public Collection getAttributeDefs()
  {
    return base != null ? base.getAttributeDefs() : Collections.EMPTY_SET;
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    return base != null ? base.getAttributeDefByName(attributeName) : null;
  }

  public Collection getTypes()
  {
    return base != null ? base.getTypes() : Collections.EMPTY_SET;
  }

  public Type getTypeByName(String typeName)
  {
    return base != null ? base.getTypeByName(typeName) : null;
  }

  public int getGrammarVariety()
  {
    return 3;
  }

  public GrammarIdentifier getGrammarIdentifier()
  {
    // The identifier depends only on the namespace, so two grammars for the same namespace get the
    // same identifier.
    return GrammarIdentifier.getGrammarIdentifier(namespace, null);
  }

  public URL getLocation()
  {
    return null;
  }

  public String getName()
  {
    return namespace;
  }

  public String getTargetNamespace()
  {
    return namespace;
  }

  public Annotation getAnnotation()
  {
    return base != null ? base.getAnnotation() : null;
  }
}
