package oracle.jdevimpl.ant.grammar;

import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.LayeredGrammarProvider;
import oracle.bali.xml.grammar.schema.OracleSchema;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.registry.AntRegistry;
import oracle.jdevimpl.ant.registry.AntlibInfo;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

/**
 * GrammarProvider to load {@code AntGrammar} instances.<br>
 */
public class AntGrammarProvider extends LayeredGrammarProvider
{
  /**
   * Keyed by namespace, holding AntGrammar values. Insertion order puts the ant.xsd namespaces
   * first, then extension namespaces, then namespaces created on demand. The superclass reads this
   * live map, so later entries are visible without re-registration.
   */
  final LinkedHashMap grammars = new LinkedHashMap();

  /**
   * Soft-referenced Grammar array for the default Ant data types. The data
   * is statically held to make all provider instances use the base grammar
   * descriptions from the same Grammar instances.  When the grammars are
   * softened, they can be released for garbage collection by the virtual
   * machine if memory resources get tight.
   */
  private static SoftReference<Grammar[]> baseGrammarRef;
  /** Lock object for exclusive access to the base grammar reference. */
  private static final Object BASE_GRAMMAR_LOCK = new Object();

  /** Location of the ant schema. */
  private static final String ANT_SCHEMA = "/oracle/jdevimpl/ant/ant.xsd";

  private OracleSchemaFactory schemaFactory   = new OracleSchemaFactory();
  private JDevXmlContext      context;

  /**
   * Creates an AntGrammarProvider that sources its grammars in addition from
   * some parent GrammarProvider.  The parent provider will provide grammars
   * for any namespace not claimed by more recently added providers.
   * 
   * @param parent Parent base grammar provider.
   * @param xmlContext XML context to bind the grammar provider to.
   */
  public AntGrammarProvider(GrammarProvider parent, JDevXmlContext xmlContext)
  {
    super(parent);
    
    // Must be assigned before any AntGrammar is created below. The AntGrammar constructor reaches
    // getClassLoader, which reads this field.
    context = xmlContext;
    
    // Load Ant library grammars for the base grammars from ant.xsd
    Grammar[] baseGrammars = getBaseAntGrammars();
    for (Grammar grammar : baseGrammars) {
      String namespace = grammar.getTargetNamespace();
      AntGrammar ag = new AntGrammar(this, namespace);
      ag.setBaseGrammar(grammar);
      // put replaces any earlier entry, so a namespace that occurs twice in ant.xsd keeps only the
      // last grammar.
      grammars.put(namespace, ag);
    }
    
    // Load extension grammars from the Ant Registry
    loadExtensionGrammars();
  }

  public JDevXmlContext getContext()
  {
    return context;
  }

  protected Map getLayerGrammarMap()
  {
    return grammars;
  }
  
  protected Grammar getLayerGrammarForNamespace(String targetNamespace)
  {
    if (targetNamespace != null) {
      // Registers a grammar, possibly an empty one, for any namespace asked about before the
      // superclass looks in the map. A null namespace is skipped, so only a schema without a
      // target namespace registers a grammar for it.
      findOrCreateGrammar(targetNamespace);
    }
    
    return super.getLayerGrammarForNamespace(targetNamespace);
  }

  /**
   * Retrieves the base grammar descriptions for the default Ant data types
   * (the ones that come with Ant and don't require any custom loading) by
   * parsing the ant.xsd scheme.
   * 
   * @return Array of grammars that describe the default Ant data types.
   */
  private Grammar[] getBaseAntGrammars()
  {
    // Guards both the read and the write of the static reference. Concurrent providers then share
    // one parse of ant.xsd, and a cleared soft reference causes exactly one reparse.
    synchronized (BASE_GRAMMAR_LOCK) {
      Grammar[] baseGrammars =
        baseGrammarRef == null ? null : baseGrammarRef.get();
      if (baseGrammars == null) {
        URL url = AntGrammar.class.getResource(ANT_SCHEMA);
        try {
          baseGrammars = schemaFactory.buildSchemas(url);
          // The reference is stored only after a successful build. After a failure it stays as it
          // was, and the next call tries again.
          baseGrammarRef = new SoftReference(baseGrammars);
        } catch (GrammarException ge) {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ge);
        }
      }
      return baseGrammars;
    }
  }

  /**
   * Find or create an AntGrammar for a given namespace
   * 
   * @param namespace Name of the namespace to create the grammar for.
   * 
   * @return AntGrammar for the given namespace.
   */
  private AntGrammar findOrCreateGrammar(String namespace)
  {
    AntGrammar grammar = (AntGrammar)grammars.get(namespace);
    if (grammar == null) {
      grammar = new AntGrammar(this, namespace);
      grammars.put(namespace, grammar);
    }
    return grammar;
  }
  
  private void loadExtensionGrammars()
  {
    AntRegistry registry = AntRegistry.getExtensionAntRegistry();
    
    // Process all registered antlibs
    List antlibs = registry.getAntlibList();
    // Antlibs are processed before tasks and types, so schema-based base grammars are in place
    // before tasks and types are added to the same namespaces.
    for (Iterator it = antlibs.iterator(); it.hasNext();) {
      AntlibInfo antlib = (AntlibInfo)it.next();
      loadAntlib(antlib);
    }

    // Process all defined tasks
    List tasks = registry.getTaskList();
    for (Iterator it = tasks.iterator(); it.hasNext();) {
      TaskInfo task = (TaskInfo)it.next();
      String namespace = task.getNamespace();
      // The default antlib goes into "the" antlib:org.apache.tools.ant
      if (namespace == null)
        namespace = "antlib:org.apache.tools.ant";
      
      AntGrammar grammar = findOrCreateGrammar(namespace);
      grammar.addTask(task);
    }

    // Process all defined types
    List types = registry.getTypeList();
    for (Iterator it = types.iterator(); it.hasNext();) {
      TypeInfo type = (TypeInfo)it.next();
      String namespace = type.getNamespace();
      // The default antlib goes into "the" antlib:org.apache.tools.ant
      if (namespace == null)
        namespace = "antlib:org.apache.tools.ant";
      
      AntGrammar grammar = findOrCreateGrammar(namespace);
      grammar.addType(type);
    }
  }

  /**
   * Load an antlib configuration into the grammar, either from its schema
   * or from its antlib.xml file.
   * 
   * @param antlib The extension antlib to load.
   */
  private void loadAntlib(AntlibInfo antlib)
  {
    URLPath classpath = antlib.getClassPath();

    // There is either a schema or an antlib.xml file defined.
    String schema = antlib.getSchema();
    // A schema takes precedence: an antlib with one never reads its antlib.xml. An antlib with
    // neither a schema nor a namespace is ignored.
    if (schema != null) {
      loadSchema(schema, classpath);
    } else {
      String namespace = antlib.getNamespace();
      if (namespace != null) {
        AntGrammar grammar = findOrCreateGrammar(namespace);
  
        // Determine antlib.xml file to read into the specific grammar
        URL url = null;
        String file = antlib.getFile();
        if (file != null) {
          // There is an explicit antlib.xml file specified. Let's use it.
          url = getClassLoader(classpath).getResource(file);
        } else {
          // Get the default antlib.xml file
          url = getAntlibFile(namespace, classpath);
        }
        
        if (url != null) {
          grammar.loadAntLib(url, classpath);
        }
      }
    }
  }

  private void loadSchema(String schema, URLPath classpath)
  {
    ClassLoader loader = getClassLoader(classpath);
    URL url = loader.getResource(schema);
    if (url != null) {
      try {
        // Use each schema as the base grammar of its namespace
        OracleSchema[] schemas = schemaFactory.buildSchemas(url);
        // One schema file may yield several target namespaces. Each becomes the base grammar of
        // its own namespace.
        for (int i = 0; i < schemas.length; ++i) {
          String namespace = schemas[i].getTargetNamespace();
          AntGrammar grammar = findOrCreateGrammar(namespace);
          grammar.setBaseGrammar(schemas[i]);
        }
      } catch (GrammarException ge) {
        // A broken extension schema is only logged. Grammars already registered keep their
        // previous base.
        ge.printStackTrace();
      }
    }
  }

  /**
   * Retrieve a ClassLoader for a project context and a specific classpath.
   * This is required to access resources that the Ant runtime would also
   * locate.
   * 
   * @param classpath An optional ClassPath to use for resource lookup.
   * 
   * @return ClassLoader for lookup of Ant-defined resources.
   */
  protected ClassLoader getClassLoader(URLPath classpath)
  {
    // Use the run configuration of this project as a startpoint
    AntRunConfiguration config = new AntRunConfiguration();
    
    // If we can get this, get the project from the editor context
    Project project = context.getProject();
    if (project != null) {
      AntRunConfiguration projectConfig =
        AntRunConfiguration.getInstance(project);
      projectConfig.copyTo(config);
    }
   
    // Claim this file to be the build file
    config.setBuildfile(context.getIdeDocument().getURL());

    // Get a default classloader and, if we were given a special classpath,
    // we create a URLClassLoader using that classpath below
    ClassLoader parent = config.getAntClassLoader(project);
    // A new loader is created on every call. The Ant loader is its parent, so the given classpath
    // entries are searched in addition to it.
    return (classpath != null ? new URLClassLoader(classpath.getEntries(), parent)
                              : parent);
  }

  /**
   * Work out the URL of a specific antlib.xml file for a given namespace
   * and probably classpath.  For {@code antlib:} namespaces, the default
   * antlib.xml file lives at {@code $package/antlib.xml}.
   * 
   * @param namespace Namespace to retrieve the antlib.xml for.
   * @param classpath An optional ClassPath to use for resource lookup.
   * 
   * @return {@link URL} of an {@code antlib.xml} file.
   */
  protected URL getAntlibFile(String namespace, URLPath classpath)
  {
    if (namespace != null && namespace.startsWith("antlib:")) {
      // Strips the 7 characters of "antlib:". For example, "antlib:org.apache.tools.ant" becomes
      // "org/apache/tools/ant/antlib.xml", a resource name without a leading slash.
      String file = namespace.substring(7).replace('.', '/') + "/antlib.xml";
      ClassLoader loader = getClassLoader(classpath);
      return loader.getResource(file);
    }
    
    // Namespaces that are plain URIs have no default antlib.xml.
    return null;
  }
}
