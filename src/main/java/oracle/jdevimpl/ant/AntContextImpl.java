package oracle.jdevimpl.ant;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.macro.MacroRegistry;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.VersionNumber;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.ant.Target;
import oracle.jdeveloper.library.JDK;
import oracle.jdevimpl.ant.parser.AntParser;
import oracle.jdevimpl.ant.parser.PropertyFilePropertyProvider;
import oracle.jdevimpl.ant.parser.PropertyProvider;
import oracle.jdevimpl.ant.parser.PropertyProviderListener;
import oracle.jdevimpl.ant.parser.SimplePropertyProvider;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.util.FileUtils;
import org.w3c.dom.Document;

/**
 * The implementation of {@link AntContext}.
 */
public class AntContextImpl implements AntContext, PropertyProviderListener
{
    private XmlContext          xmlContext;
    private AntParser	        parser;
    private String              projectName;
    private String              projectDescription;
    private File		baseDir;
    private String              defaultTarget;
    /**
     * Targets defined in this buildfile only; targetCache adds the imported ones and is rebuilt
     * lazily by loadTargets whenever targetsDirty is set.
     */
    private HashMap             targets = new HashMap();
    private HashMap             targetCache = new HashMap();
    private boolean             targetsDirty = true;
    /**
     * Provider order decides precedence, because the first value stored for a name wins.
     * Copy-on-write lets the loops in getProperties and reset walk a snapshot while providers are
     * added.
     */
    private CopyOnWriteArrayList<PropertyProvider> propertyProviders =
            new CopyOnWriteArrayList<PropertyProvider>();
    /**
     * Names map to the first value defined; idCache maps ids to the last value defined.
     */
    private HashMap             propertyCache = new HashMap();
    private HashMap	        idCache = new HashMap();
    /** Whether the consolidated properties need to be recreated. */
    private boolean             propertiesDirty = true;
    private ArrayList           imports = new ArrayList();
    private ArrayList           importingContexts = new ArrayList();
    private FileUtils           fileUtils;
    /**
     * Identifies files already processed.  Used
     * to guarantee loops don't occur during processing.
     */
    private HashSet		alreadySeen;
    
    
    /**
     * Create an AntContextImpl instance.
     * 
     * @param xmlContext the associated XmlContext.
     */
    public AntContextImpl(XmlContext xmlContext)
    {
        fileUtils = FileUtils.getFileUtils();
        alreadySeen = new HashSet();
        this.xmlContext = xmlContext;
        this.parser = new AntParser(this);
        // The listener is registered last, after the parser exists, so a model event can reset and
        // reparse this instance.
        xmlContext.getModel().addModelListener(new ModelListener());
    }
    
    /**
     * Retrieve the XmlContext.
     * 
     * @return the XmlContext.
     */
    public XmlContext getXmlContext()
    {
        return xmlContext;
    }

    /**
     * Add an AntContextImpl instance to the list of importing contexts (ie. the list
     * of AntContextImpl instances which have included a buildfile containing this
     * instance).
     * 
     * @param context the importing AntContextImpl instance.
     */
    private void addImportingContext(AntContextImpl context)
    {
        if (!importingContexts.contains(context))
            importingContexts.add(context);
    }

    /**
     * Remove the specified importing context.
     * 
     * @param context the importing AntContextImpl instance.
     * 
     * @see #addImportingContext
     */
    private void removeImportingContext(AntContextImpl context)
    {
        importingContexts.remove(context);
    }

    /**
     * Get the list to AntContextImpl instances importing this
     * buildfile.
     * 
     * @return the list of importing AntContextImpl instances.
     */
    private List getImportingContexts()
    {
        return importingContexts;
    }

    /**
     * Get the buildfile URL.
     * 
     * @return the buildfile URL.
     */
    public URL getBuildfile()
    {
        return ((JDevXmlContext)xmlContext).getIdeDocument().getURL();
    }
    
    /**
     * Resolve the specified filename.
     * 
     * @param file the filename to resolve.
     * 
     * @return the resolved file or null if no base directory is specified.
     */
    public File resolveFile(String file)
    {
        // An absolute path resolves without a base directory; only a relative one needs it.
        if (this.baseDir == null && ! FileUtils.isAbsolutePath(file))
            return null;  // just return null as we don't have a base dir
        
        try
        {
            return fileUtils.resolveFile(baseDir, file);
        }
        catch (BuildException be)
        {
            // A path FileUtils rejects is reported as null rather than as an exception.
            return null;
        }
    }
    
    /**
     * Resolve the specified import buildfile.
     * 
     * @param file the import buildfile name to resolve. 
     * 
     * @return the URL of the imported buildfile.
     */
    public URL resolveImport(String file)
    {
        // Resolve relative to the dir of the buildfile that has the import
        // statement.
        URL parent = URLFileSystem.getParent(getBuildfile());
        // A buildfile URL with no parent gives no import; a name FileUtils cannot resolve also
        // gives null.
        if (parent != null)
        {
            File dir = new File(URLFileSystem.getPlatformPathName(parent));
            try
            {
                File importFile = fileUtils.resolveFile(dir, file);
                return URLFactory.newFileURL(importFile);
            }
            catch (BuildException be)
            {
                return null;
            }
        }
        return null;
    }

    /**
     * Get the AntContext responsible for the specified buildfile.
     * 
     * @param url the buildfile whose AntContext is returned.
     * 
     * @return the AntContextImpl instance for the buildfile, or <b>null</b>
     *         if none is available.
     */
    public AntContextImpl getAntContext(URL url)
    {
        AntContextImpl context = null;
        try
        {
            // The URL may be any file type; only an AntNode whose XML model is an AntModel yields
            // a context. The node and IDE context lookup failures are swallowed and yield null.
            Node node = NodeFactory.findOrCreate(url);
            if (node instanceof AntNode)
            {
                // A fresh IDE context is built on each call, so setting its node here leaves other
                // callers' contexts unchanged.
                Context ideContext = getIdeContext();
                ideContext.setNode(node);
                XmlContext xmlContext = XMLSourceNode.getXmlContext(ideContext);
                if (xmlContext != null)
                {
                    XmlModel model = xmlContext.getModel();
                    if (model instanceof AntModel)
                        context = (AntContextImpl)(((AntModel)model).getAntContext());
                }
            }
        }
        catch (IllegalAccessException iae)
        {
        }
        catch (InstantiationException ie)
        {
        }
        return context;
    }
        
    /**
     * Get the project name.
     * 
     * @return the project name.
     */
    @Override
    public String getProjectName()
    {
        return projectName;
    }
    
    /**
     * Get the project description.
     * 
     * @return the project description.
     */
    @Override
    public String getProjectDescription()
    {
        return projectDescription;
    }
    
    /**
     * Get the default target for the buildfile.  This may be <b>null</b>.
     * 
     * @return the default target.
     */
    @Override
    public Target getDefaultTarget() 
    {
        // With no default target the name is null, and the lookup returns null unless a target is
        // stored under a null key.
        return getTarget(defaultTarget);
    }
    
    /**
     * Get the targets. The list may be empty if no targets are defined for the buildfile.
     * 
     * @return a list of {@link Target} instances.
     */
    @Override
    public List getTargets()
    {
        // Includes imported and prefixed targets. The order follows HashMap iteration and is
        // unspecified.
        loadTargets();
        
        ArrayList list = new ArrayList();
        Iterator iterator = targetCache.entrySet().iterator();
        while (iterator.hasNext())
            list.add(((Map.Entry)iterator.next()).getValue());
        list.trimToSize();

        return list;
    }

    /**
     * Get the target for the specified name.
     * 
     * @param name the target name.
     * 
     * @return the target.  If a target for the specified name does not exist
     *         then null is returned.
     */
    @Override
    public Target getTarget(String name)
    {
        // Local targets are checked first so that a local hit never triggers the walk over
        // imports.
        Target target = (Target)targets.get(name);
        if (target == null)
        {
            // It's not defined in the current buildfile. See if it's defined in
            // an imported buildfile.
            loadTargets();
            target = (Target)targetCache.get(name);
        }
        return target;
    }
    
    /**
     * Get the name of the defined properties. This must not be <b>null</b>.
     * 
     * @return the property names.
     */
    @Override
    public List getPropertyNames()
    {
        loadProperties();
        ArrayList list = new ArrayList();
        list.addAll(propertyCache.keySet());
        list.trimToSize();
        return list;
    }
    
    /**
     * Get the value of the specified property.
     * 
     * @param name the property name.
     * 
     * @return the property value (may be <b>null</b>).
     */
    @Override
    public String getProperty(String name)
    {
        loadProperties();
        return (String)propertyCache.get(name);
    }
    
    /**
     * Get the imported buildfiles.
     * 
     * @return the imports. This must not be <b>null</b> but may be empty if
     *           there are no imports.
     */
    @Override
    public List getImports()
    {
        // This is the live list, not a copy.
        return imports;
    }
    
    /**
     * Get the default target.
     * 
     * @return the name of the default target. This may be <b>null</b>.
     */
    public String getDefaultTargetName()
    {
        return defaultTarget;
    }
    
    /**
     * Get the targets.
     * 
     * @return a list of {@link Target} instances.
     */
    public List getTargetsInternal()
    {
        // Only this buildfile's own targets. Importing contexts read this rather than getTargets,
        // so one context's cache is never built from another's cache.
        ArrayList list = new ArrayList();
        Iterator iterator = targets.entrySet().iterator();
        while (iterator.hasNext())
            list.add(((Map.Entry)iterator.next()).getValue());
        list.trimToSize();
        return list;
    }
    
    /**
     * Resolve the property references for the given text.
     * 
     * @param str the text whose properties are to be resolved.
     * 
     * @return the text will the properties resolved.
     */
    @Override
    public String resolveProperties(String str)
    {
        return resolveProperties(str, false);
    }
    
    /**
     * Resolve the property references for the given text.
     * 
     * @param str the text whose properties are to be resolved.
     * 
     * @param mustResolve if true, then if there is any property that 
     *        cannot be resolved, then null is returned.
     *        
     * @return the text will the properties resolved.
     */
    @Override
    public String resolveProperties(String str, boolean mustResolve)
    {
        loadProperties();
        StringBuffer buffer = new StringBuffer();
        
        // Detect property reference but not $${foo}.
        Pattern pattern = Pattern.compile("(?<!\\$)(\\$\\{(.+?)\\})");
        Matcher matcher = pattern.matcher(str);
        int last = 0;
        while (matcher.find())
        {
            // The lookbehind matches nothing, so group 1 spans the whole match and start(1) marks
            // where the reference begins.
            buffer.append(str.substring(last, matcher.start(1)));
            String property = matcher.group(2);
            String value = getProperty(property);
            if (value != null)
                buffer.append(value);
            else
            {
                if (mustResolve)
                    return null;    // There's an unresolved property
                // An unresolved reference is copied through unchanged, for example "${missing}".
                buffer.append(matcher.group(1));
            }
            last = matcher.end(1);
        }
        buffer.append(str.substring(last, str.length()));

        return buffer.toString();
    }
    
    /**
     * Dump the cached values.
     */
	private void dumpCaches()
	{
		dumpPropertyCache();
		dumpTargetCache();
	}

	/**
	 * Dump the cached property values.
	 */	
	private void dumpPropertyCache()
        {
            // The maps are cleared even when the cache is already dirty, because parseDocument
            // fills them and leaves the cache marked dirty.
            propertiesDirty = true;
            propertyCache.clear();
            idCache.clear();
        }

	/**
	 * Dump the cached target values.
	 */
	private void dumpTargetCache()
        {
            if (!targetsDirty)
            {
                targetsDirty = true;
                targetCache.clear();
            }
        }

	/**
	 * Load the values into the caches.
	 */
	private void loadProperties()
	{
            if (propertiesDirty)
            {
                // The flag is cleared before filling, so a getProperty call made while filling
                // reads the partial cache instead of starting the load again.
                propertiesDirty = false;

                // Order matters because addProperty keeps the first value for a name. Built-in,
                // Java, IDE and configuration values therefore win over anything the buildfile
                // defines, in line with Ant's immutable properties.
                addBuiltInProperties();
                addJavaProperties();
                addJDevProperties();
                // This is a local set seeded with this buildfile, separate from the alreadySeen
                // field used during parsing.
                Set<URL> alreadySeen = new HashSet<URL>();
                alreadySeen.add(getBuildfile());
                addConfigurationProperties(alreadySeen);
                getProperties(propertyCache, idCache, alreadySeen);
            }
        }

	/**
	 * Add the built-in Ant properties. These are:
	 * <ul><li>ant.file</li><li>ant.version</li><li>ant.java.version</li>
	 * <li>ant.home</li></ul>
	 */
	private void addBuiltInProperties()
	{
            File antFile = new File(URLFileSystem.getPlatformPathName(getBuildfile()));
            addProperty("ant.file", antFile.getAbsolutePath());

            String antVersion = "";
            String antJavaVersion = "";
            URL antHome = null;

            // Get the project
            JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
            Project project = jdevXmlContext.getProject();
            AntRunConfiguration arc = getAntRunConfiguration(); 
            if (arc != null)
            {
                // createAntVersion may give null for an unusable home. In that case both the
                // version and ant.home come from the default Ant.
                AntVersion ant = null;
                
                // Get the Ant version from the AntRunConfiguration
                antHome = arc.getAntHome();
                if (antHome != null)
                {
                    // Configuration Ant version
                    ant = AntVersion.createAntVersion(antHome);
                }
                if (ant == null)
                {
                    // default to the default Ant version
                    ant = AntVersion.getDefaultAntVersion();
                    antHome = ant.getAntHome();
                }
                antVersion = ant.getVersionString();
                
                // Get the JDK
                JDK jdk = arc.getJDK(project);
                VersionNumber number = jdk.getJavaVersion();
                // Only major.minor is kept. For a JDK version 1.8.0 this gives "1.8", and a
                // version with fewer than two parts leaves it empty. The buffer size is only an
                // initial capacity.
                if (number.countParts() >= 2)
                {
                    StringBuffer buffer = new StringBuffer(3);
                    buffer.append(number.getPart(0));
                    buffer.append('.');
                    buffer.append(number.getPart(1));
                    antJavaVersion = buffer.toString();
                }
            }
            // Without a run configuration these three properties are still defined, as empty
            // strings.
            addProperty("ant.version", antVersion);
            addProperty("ant.java.version", antJavaVersion);

            if (antHome != null)
            {
                String path = URLFileSystem.getPlatformPathName(antHome);
                addProperty("ant.home", path);
            }
            else
                addProperty("ant.home", "");
	}

	/**
	 * Add the Ant Java properties. These are:
	 * <ul><li>file.separator</li><li>line.separator</li><li>path.separator</li>
	 * <li>os.arch</li><li>os.name</li><li>os.version</li><li>user.dir</li>
	 * <li>user.home</li><li>user.name</li>
	 * <li>java.class.path (empty)</li><li>java.class.version (empty)</li>
	 * <li>java.version</li><li>java.vendor (empty)</li>
	 * <li>java.vendor.url (empty)</li><li>java.home</li></ul>
	 */
	private void addJavaProperties()
	{
            // OS and user values come from the IDE's own JVM. java.version and java.home come from
            // the configured JDK, and they stay empty when there is no configuration.
            String javaVersion = "";
            String javaHome = "";
            
            AntRunConfiguration arc = getAntRunConfiguration(); 
            if (arc != null)
            {
                JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
                Project project = jdevXmlContext.getProject();

                JDK jdk = arc.getJDK(project);
                VersionNumber number = jdk.getJavaVersion();
                javaVersion = number.toString();
                // java.home is taken as the parent of the JDK bin directory, for example /jdk/bin
                // gives /jdk.
                URL parent = URLFileSystem.getParent(jdk.getSDKBinDir());
                if (parent != null)
                    javaHome = URLFileSystem.getPlatformPathName(parent);
            }

	    addProperty("file.separator", System.getProperty("file.separator"));
	    addProperty("line.separator", System.getProperty("line.separator"));
	    addProperty("path.separator", System.getProperty("path.separator"));
            
	    addProperty("os.arch", System.getProperty("os.arch"));
	    addProperty("os.name", System.getProperty("os.name"));
	    addProperty("os.version", System.getProperty("os.version"));

	    addProperty("user.dir", System.getProperty("user.dir"));
	    addProperty("user.home", System.getProperty("user.home"));
	    addProperty("user.name", System.getProperty("user.name"));

            addProperty("java.home", javaHome);
	    addProperty("java.version", javaVersion);
            
            // Always set to ""
	    addProperty("java.class.path", "");
	    addProperty("java.class.version", "");
	    addProperty("java.vendor", "");
	    addProperty("java.vendor.url", "");
        }

	/**
	 * Add the JDeveloper properties. These are:
	 * <ul><li>oracle.home</li></ul>
	 */
	private void addJDevProperties()
        {
            // oracle.home
            addProperty("oracle.home", Ide.getOracleHomeDirectory());
        }
    
	/**
	 * Add the configuration properties. These are properties
	 * defined in the AntRunConfiguration
	 * 
	 * @param alreadySeen which property files have already been
	 *        processed.  A new set of properties files is added
	 *        into this set.
	 */
	private void addConfigurationProperties(Set<URL> alreadySeen)
        {
            AntRunConfiguration arc = getAntRunConfiguration(); 
            if (arc != null)
            {
                List names = arc.getPropertyNames();
                List files = arc.getPropertyFiles();
                
                if (!names.isEmpty() || !files.isEmpty())
                {
                    // The properties' values may contain IDE macros.
                    Context context = getIdeContext();
                    ExternalToolManager etm = ExternalToolManager.getExternalToolManager();
                    MacroRegistry mr = etm.getMacroRegistry();
                    Iterator iterator = names.iterator();
                    // Values are consumed in step with names, so the two lists must pair by
                    // position.
                    Iterator values = arc.getPropertyValues().iterator();
                    while (iterator.hasNext())
                    {
                        String name = (String)iterator.next();
                        String value = (String)values.next();
                        // Macros are expanded against the buildfile's document, workspace and
                        // project.
                        String expandedValue = mr.expand(value, context);
                        addProperty(name, expandedValue);
                    }
                    
                    iterator = files.iterator();
                    while (iterator.hasNext())
                    {
                        // Each property file becomes its own provider. Its URL goes into the given
                        // set so that later providers skip it.
                        URL url = URLFactory.newFileURL((String)iterator.next());
                        addPropertyProvider(new PropertyFilePropertyProvider(url, null));
                        alreadySeen.add(url);
                    }
                }
            }
        }
        
        /**
         * Get the project's IDE context.
         * 
         * @return a Context instance.
         */
        private Context getIdeContext()
        {
            JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
            // A new context each time, so callers may change it, for example with setNode, without
            // side effects.
            Context context = Context.newIdeContext(jdevXmlContext.getIdeDocument());
            context.setWorkspace(jdevXmlContext.getWorkspace());
            context.setProject(jdevXmlContext.getProject());
            return context;
        }
    
        /**
         * Get the configuration for which the project's
         * buildfile will be executed.
         * 
         * @return the AntRunConfiguration (may be null).
         */
        private AntRunConfiguration getAntRunConfiguration()
        {
            AntRunConfiguration arc = null;
            JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
            Project project = jdevXmlContext.getProject();
            // A buildfile outside any project has no configuration. Callers then fall back to
            // empty or default values.
            if (project != null)
                arc = AntRunConfiguration.getInstance(project);
            return arc;
        }
        
	/**
	 * Load the available targets from imported buildfiles.
	 */
	private void loadTargets()
        {
            if (targetsDirty)
            {
                // Local targets go in first, so they keep their plain names over any imported
                // target of the same name.
                targetCache.putAll(targets);  // load the current buildfile's targets

                // Load target from imported buildfiles.  Simulate Ant's loading
                // by appending imports from the imported buildfiles at the front
                // of the resolution list.  This ensures correct precedence when
                // targets share the same name.  When a duplicate name is found,
                // prefix it with the project name.  It is not clear how to handle
                // this corner case.

                // Create set of buildfiles we've seen already.
                // Bootstrap with this buildfile.
                HashSet importsSeen = new HashSet();
                importsSeen.add(getBuildfile());

                // Initialize the list of import files to process with the imports
                // of this buildfile.
                LinkedList toDoImports = new LinkedList();
                toDoImports.addAll(imports);
                while (!toDoImports.isEmpty())
                {
                    // Retrieve the next file.  Check to see if we've already
                    // seen this one.
                    URL url = (URL)(toDoImports.removeFirst());
                    // Each buildfile is visited once, which stops import cycles. A URL is marked
                    // seen even when no context is found for it.
                    if (!importsSeen.contains(url))
                    {
                        // Get the AntContext instance for this file.
                        AntContextImpl context = getAntContext(url);
                        if (context != null)
                        {
                            // Load target names.  In case of duplicate, prefix
                            // with project name.
                            Iterator iterator = context.getTargetsInternal().iterator();
                            while (iterator.hasNext())
                            {
                                Target target = (Target)iterator.next();
                                // The copy is owned by this context, and its name and imported
                                // flag can change without touching the imported context's target.
                                TargetImpl newTarget = new TargetImpl(this, target);
                                // A clash is renamed to project.target. For example, build
                                // imported from project common becomes common.build. A clash from
                                // an unnamed project is dropped, and a renamed key that already
                                // exists is replaced.
                                if (targetCache.containsKey(newTarget.getName()))
                                {
                                    String projectName = context.getProjectName();
                                    if (projectName == null)
                                        continue;
                                    newTarget.setName(projectName + "." + newTarget.getName());
                                }
                                newTarget.setImported(true);
                                targetCache.put(newTarget.getName(), newTarget);
                            }
                            
                            // Add the newly opened context's imported files
                            // to the list of files to process.  This must
                            // be the first set of values in the list to
                            // ensure correct precedence.
                            toDoImports.addAll(0, context.getImports());
                        }
                        importsSeen.add(url);
                    }
                }

                // Cleared only after the walk completes, unlike loadProperties, which clears its
                // flag first.
                targetsDirty = false;
            }
        }

        /**
         * Retrieve the properties (both Ant properties and ids) in the
         * specified file.
         * 
         * @param properties the property map into which the properties are put.
         * @param ids  the id map into which the ids are put.
         * @param alreadySeen  the URLs of the files processed to get the properties
         *        and ids. The URLs are use to ensure that circular paths between
         *        includes do not occur.
         */
        public void getProperties(Map properties, 
                                  Map ids, 
                                  Set alreadySeen)
        {
            // Providers are asked in the order they were added. All of them share the same maps
            // and seen-set.
            for (PropertyProvider provider: propertyProviders)
                provider.getProperties(this, properties, ids, alreadySeen);
        }
        
        /**
         * Set the project name.
         * 
         * @param name the name.
         */
	public void setProjectName(String name)
        {
            this.projectName = name;
            // The project name is also published as ant.project.name. A null name stores a null
            // value.
            addProperty("ant.project.name", name, null);
        }

        /**
         * Set the project description.
         * 
         * @param description the description.
         */
	public void setProjectDescription(String description)
        {
            this.projectDescription = description;
        }
        
        /**
         * Set the base directory of the file.  If the directory
         * is relative then it is resolved relative to the directory
         * containing the file.  The base directory can be retrieved via the
         * ${basedir} property.
         * @param baseDir the base directory.
         */
	public void setBaseDir(String baseDir)
        {
            // basedir is resolved against the buildfile's directory, not the IDE's working
            // directory. For /p/sub/build.xml with basedir "..", this gives /p.
            URL parent = URLFileSystem.getParent(getBuildfile());
            File dir = new File(URLFileSystem.getPlatformPathName(parent));
            if (baseDir == null)
                this.baseDir = dir;
            else {
                try
                {
                    this.baseDir = fileUtils.resolveFile(dir, baseDir);
                }
                catch (BuildException be)
                {
                    // An unresolvable basedir leaves resolveFile unable to handle relative paths,
                    // while ${basedir} still holds the raw text.
                    this.baseDir = null;
                }
            }
            if (this.baseDir != null)
                addProperty("basedir", this.baseDir.getPath(), null);
            else
                addProperty("basedir", baseDir, null);
        }

        /**
         * Set the default target. This has no impact on the caches.
         * @param defaultTarget the name of the default target.
         */
	public void setDefaultTarget(String defaultTarget)
        {
            this.defaultTarget = defaultTarget;
        }

        /**
         * Add a the specified target.
         * 
         * @param target the target.
         */
	public void addTarget(Target target)
        {
            targets.put(target.getName(), target);
        }

        /**
         * Add a the specified import buildfile.
         * The import cannot be the current file.
         * 
         * @param file the name of the import file.
         */
	public void addImport(URL file)
        {
            // A self-import is ignored, because it would make this file its own importer.
            if (!file.equals(getBuildfile()))  // make sure that we can't import ourselves
            {
                imports.add(file);
                AntContextImpl context = getAntContext(file);
                if (context != null)
                {
                    // Registering as an importer lets edits to the imported file dump this
                    // context's caches. It also records ant.file.<project> as Ant does for
                    // imports.
                    context.addImportingContext(this);
                    String projectName = context.getProjectName();
                    if (projectName != null)
                    {
                        String path = URLFileSystem.getPlatformPathName(file);
                        addProperty("ant.file." + projectName, path);
                    }
                }
            }
        }

    /**
     * Resolve a (refid) id to a property value.
     * 
     * @param id the id value. 
     * 
     * @return the retrieved Property.
     */
    public String resolveId(String id)
    {
        loadProperties();
        return (String)idCache.get(id);
    }

    /**
     * Add an id to the list of properties.
     * @param id the id property.
     * @param value the property's value.
     */
	public void addId(String id, String value)
        {
            addProperty(null, value, id);
        }

        /**
         * Add the specified (non id) property.
         * @param name the property name.
         * @param value the property value.
         */
	public void addProperty(String name, String value)
        {
            addProperty(name, value, null);
        }
        
        /**
         * Add the specified property.
         * 
         * @param name the property name.
         * @param value the property value.
         * @param id the id value.
         */
	public void addProperty(String name, String value, String id)
        {
            SimplePropertyProvider provider;
            // Consecutive inline properties share the trailing simple provider. A property added
            // after a file provider starts a new simple provider, so relative order between the
            // two kinds is kept.
            if (!propertyProviders.isEmpty() &&
                propertyProviders.get(propertyProviders.size() - 1) instanceof SimplePropertyProvider)
                provider = (SimplePropertyProvider)propertyProviders.get(propertyProviders.size() - 1);
            else
            {
                provider = new SimplePropertyProvider();
                propertyProviders.add(provider);
            }
            provider.addProperty(name, value, id);
            // The first value for a name is kept, so redefinitions are ignored. An id is
            // overwritten, so the last value wins.
            if (name != null && !propertyCache.containsKey(name))
                propertyCache.put(name, value);
            if (id != null)
                idCache.put(id, value);
        }
        
    /**
     * Add a new property provider.
     * 
     * @param provider the new provider.
     */
    public void addPropertyProvider(PropertyProvider provider)
    {
        propertyProviders.add(provider);
        // The listener lets later changes in the provider dump this and all importing caches. The
        // provider then fills the current caches immediately.
        provider.addPropertyProviderListener(this);
        provider.getProperties(this, propertyCache, idCache, alreadySeen);
    }
    
    /**
     * Reset all members and dump the caches.
     */
    private void reset()
    {
        projectName = null;
        projectDescription = null;
        baseDir = null;
        defaultTarget = null;
        targets.clear();
        dumpCaches();
        // Importers are unregistered before imports is cleared, because this list is the only way
        // to reach them.
        Iterator iterator = imports.iterator();
        while (iterator.hasNext())
        {
            URL file = (URL)iterator.next();
            AntContextImpl context = getAntContext(file);
            if (context != null)
                context.removeImportingContext(this);
        }
        imports.clear();
        
        // Listeners are removed before disposal, so a disposed provider cannot trigger
        // propertiesChanged.
        for (PropertyProvider provider: propertyProviders)
        {
            provider.removePropertyProviderListener(this);
            provider.dispose();
        }
        propertyProviders.clear();
        alreadySeen.clear();
    }
    
    /**
     * Parse the document. To get a consistent view of the XmlModel, this
     * operation must be contained within an XmlModel ReadLock.
     */
    public void parseDocument()
    {
        XmlModel xmlModel = this.xmlContext.getModel();
        xmlModel.acquireReadLock();
        try
        {
            // During parsing the cache counts as loaded, so property lookups from the parser read
            // values defined so far instead of running loadProperties. The finally block marks it
            // dirty again for the next read.
            propertiesDirty = false;
            alreadySeen.add(getBuildfile());
            addBuiltInProperties();
            addJavaProperties();
            addJDevProperties();
            addConfigurationProperties(alreadySeen);
            Document document = xmlModel.getDocument();
            // With no DOM, only the built-in, Java, IDE and configuration properties are defined.
            if (document != null)
                parser.parse(document);
        }
        finally
        {
            xmlModel.releaseReadLock();
            propertiesDirty = true;
        }
    }
    
    /**
     * Dump the caches of all importing contexts.
     */
    private void dumpImportingContextCaches()
    {
        // Importers are dumped transitively, because a change here can alter what any indirect
        // importer sees. Each buildfile URL is visited once, which stops cycles.
        HashSet alreadySeen = new HashSet();
        LinkedList toDoImportingContexts = new LinkedList();
        toDoImportingContexts.addAll(importingContexts);
        while (!toDoImportingContexts.isEmpty())
        {
            AntContextImpl context = (AntContextImpl)toDoImportingContexts.removeFirst();
            URL buildfile = context.getBuildfile();
            if (!alreadySeen.contains(buildfile))
            {
                context.dumpCaches();
                toDoImportingContexts.addAll(context.getImportingContexts());
                alreadySeen.add(buildfile);
            }
        }
    }

    /**
     * Implement the XmlModelListener interface. When the document changes
     * then mark all Ant material as changed.
     */
    private class ModelListener extends XmlModelAdapter
    {
        @Override
        public void modelChanged(XmlModelEvent xmlModelEvent)
        {
            // Only DOM changes cause a rebuild; other model events are ignored.
            if (xmlModelEvent.isDomDocumentChanged() ||
                xmlModelEvent.isDomTreeChanged())
            {
                // The order matters. Reset unregisters from old imports, the parse registers new
                // ones, and importers are dumped last so that they reload the new values.
                reset();
                parseDocument();
                dumpImportingContextCaches(); // importing contexts must reload their caches
            }
        }
    }
    
    // Implement the PropertyProviderListener interface.
    @Override
    public void propertiesChanged(PropertyProvider provider)
    {
        // The changed property provider affects all contexts that import
        // this buildfile. These will all need to be marked as dirty.
        dumpCaches();
        // Importers cache targets and properties derived from this file, so they are dumped too.
        dumpImportingContextCaches();
    }
}
