package oracle.jdeveloper.ant;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.library.LibraryReference;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.ant.AntVersion;
import oracle.jdevimpl.ant.registry.AntRegistry;

/**
 * Stores settings for running Ant.
 */
public class AntRunConfiguration extends HashStructureAdapter
{
  /** The key used to locate settings in PropertyStorage. */
  public static final String DATA_KEY =
    AntRunConfiguration.class.getName();

  // The key used to store the Ant home.
  public static final String ANT_HOME = "antHome";

  // The key used to store the buildfile to execute.
  public static final String BUILDFILE_URL = "buildfileURL";

  // The key used to store the list of targets to execute.
  public static final String TARGET_LIST = "targetList";

  // The key used to store the JDK version to use.
  public static final String JDK_VERSION = "jdkVersion";

  // The key used to store the classpath to search for Java classes (e.g.
  // Java tasks).
  public static final String CLASSPATH = "classpath";

  // The key used to store the list of property names.
  public static final String PROPERTY_NAMES = "propertyNames";

  // The key used to store the list of property values. Each property
  // value must have a property name in the list above.
  public static final String PROPERTY_VALUES = "propertyValues";

  // The key used to store the list of property files.
  public static final String PROPERTY_FILES = "propertyFiles";

  // The key used to store whether or not to run in-process.
  public static final String RUN_IN_PROCESS = "runInProcess";

  // The key used to store the output level.
  public static final String OUTPUT_LEVEL = "outputLevel";

  // The key used to store whether or not 'keepGoing' was specified, i.e.
  // if Ant should continue building if it encounters an error instead of
  // stopping.
  public static final String KEEP_GOING = "keepGoing";

  // The key used to store an alternate build input file.
  public static final String INPUT_FILE = "inputFile";

  // The key used to store whether or not to use the alternate build input
  // file.
  public static final String USE_INPUT_FILE = "useInputFile";

  // The key used to store Java arguments.
  public static final String JAVA_ARGS = "javaArgs";

  // The key used to store the working directory.
  public static final String WORKING_DIR = "workingDir";

  // The key used to store environment variable names.
  public static final String ENV_NAMES = "envNames";

  // The key used to store environment variable values.
  public static final String ENV_VALUES = "envValues";

  // The key used to store whether user jars should be used.
  public static final String USER_JARS = "userJars";

  // The key used to store whether the log tab should be cleared before
  // each run.
  public static final String CLEAR_LOG = "clearLog";
 
  // The relative path to ant-rt.jar from the Oracle home.
  private static final String JDEV_ANT_JAR = "jdev/lib/ant-rt.jar";

  // The relative path to ~/.ant/lib
  private static final String USER_LIBDIR = ".ant/lib";

  // The filename of the SAXParserFactory service.
  private static final String SAX_PARSER_FACTORY =
    "META-INF/services/javax.xml.parsers.SAXParserFactory";

  // The filename of the DocumentBuilderFactory service.
  private static final String DOCUMENT_BUILDER_FACTORY =
    "META-INF/services/javax.xml.parsers.DocumentBuilderFactory";

  // The filename of the TransformerFactory service.
  private static final String TRANSFORMER_FACTORY =
    "META-INF/services/javax.xml.transform.TransformerFactory";

  // The name of the MimeMailer class, present in Ant.
  private static final String MIME_MAILER =
    "org.apache.tools.ant.taskdefs.email.MimeMailer";

  // The name of the MessagingException class.
  private static final String MESSAGING_EXCEPTION =
    "javax.mail.MessagingException";

  // The name of the DataSource class.
  private static final String DATA_SOURCE =
    "javax.activation.DataSource";

  // The JDK currently in use
  private JDK jdk;

  /**
   * Creates an AntRunConfiguration with an empty data store.
   */
  public AntRunConfiguration()
  {
    // The new structure belongs to no project's properties.
    this(HashStructure.newInstance());
  }

  private AntRunConfiguration(HashStructure hash)
  {
    super (hash);
  }

  /**
   * Creates an AntRunConfiguration wrapped around a HashStructure.
   */
  public static AntRunConfiguration getInstance(HashStructure hs)
  {
    return new AntRunConfiguration(hs);
  }

  /**
   * Creates an AntRunConfiguration stored in project properties.
   */
  public static AntRunConfiguration getInstance(PropertyStorage project)
  {
    // The settings live in the project's own properties under DATA_KEY and are created empty on
    // first use. Writes through this wrapper change the project directly.
    return new AntRunConfiguration(project.getProperties()
                                          .getOrCreateHashStructure(DATA_KEY));
  }

  /**
   * Indicates whether or not the log view should be cleared when the
   * user re-runs Ant.
   * @return <code>true</code> == clear, <code>false</code> otherwise
   */
  public boolean isClearLogBeforeRun()
  {
    // Defaults to true when unset.
    return _hash.getBoolean(CLEAR_LOG, true);
  }

  /**
   * Sets whether or not the log view should be cleared when the
   * user re-runs Ant.
   * @param clearLogBeforeRun
   * <code>true</code> == clear, <code>false</code> otherwise
   */
  public void setClearLogBeforeRun(boolean clearLogBeforeRun)
  {
    _hash.putBoolean(CLEAR_LOG, clearLogBeforeRun);
  }

  /**
   * Indicates whether or not Ant should be run in-process.
   * @return <code>true</code> == in-process, <code>false</code> otherwise
   */
  public boolean isInProcess()
  {
    // Defaults to true when unset.
    return _hash.getBoolean(RUN_IN_PROCESS, true);
  }

  /**
   * Sets whether or not Ant should be run in-process.
   * @param inProcess
   * <code>true</code> == in-process, <code>false</code> otherwise
   */
  public void setInProcess(boolean inProcess)
  {
    _hash.putBoolean(RUN_IN_PROCESS, inProcess);
  }

  /**
   * Retrieves the output level.
   * @return the output level
   */
  public int getOutputLevel()
  {
    // Defaults to Ant's info level when unset.
    return _hash.getInt(OUTPUT_LEVEL, org.apache.tools.ant.Project.MSG_INFO);
  }
 
  /**
   * Sets the output level
   * @param outputLevel the output level
   */
  public void setOutputLevel(int outputLevel)
  {
    _hash.putInt(OUTPUT_LEVEL, outputLevel);
  }

  /**
   * Indicates whether 'keepGoing' was specified, i.e. if Ant should
   * continue building if it encounters an error instead of stopping.
   * @return <code>true</code> == built should continue if error occurs
   * <code>false</code> otherwise.
   */
  public boolean getKeepGoing()
  {
    // Defaults to false when unset.
    return _hash.getBoolean(KEEP_GOING, false);
  }

  /**
   * Sets whether or not builds should continue even if an error occurs.
   * @param keepGoing
   * <code>true</code> == continue if error occurs
   * <code>false</code> otherwise.
   */
  public void setKeepGoing(boolean keepGoing)
  {
    _hash.putBoolean(KEEP_GOING, keepGoing);
  }

  /**
   * Indicates whether an alternate build input file is in use.
   * @return <code>true</code> == use alternate file for input
   * <code>false</code> otherwise.
   */
  public boolean getUseInputFile()
  {
    return _hash.getBoolean(USE_INPUT_FILE, false);
  }

  /**
   * Sets whether an alternate build input file is in use.
   * @param useInputFile
   * <code>true</code> == use alternate file for input
   * <code>false</code> otherwise.
   */
  public void setUseInputFile(boolean useInputFile)
  {
    _hash.putBoolean(USE_INPUT_FILE, useInputFile);
  }

  /**
   * Retrieves the alternate build input file's URL.
   * @return the alternate build input file's URL, null if not specified.
   */
  public URL getInputFile()
  {
    return _hash.getURL(INPUT_FILE, null);
  }

  /**
   * Sets the alternate build input file's URL.
   * @param inputFile the alternate build input file's URL.
   */
  public void setInputFile(URL inputFile)
  {
    _hash.putURL(INPUT_FILE, inputFile, true);
  }

  /**
   * Retrieves the Ant home.
   * @return the Ant home, null if not specified.
   */
  public URL getAntHome()
  {
    return _hash.getURL(ANT_HOME, null);
  }

  /**
   * Sets the Ant home.
   * @param antHome the Ant home.
   */
  public void setAntHome(URL antHome)
  {
    _hash.putURL(ANT_HOME, antHome, true);
  }

  /**
   * Sets the JDKReference to use when running Ant.
   * @param jdkRef JDK reference to use, or null if the default
   *        JDK for the project should be used.
   */
  public void setJDKReference(LibraryReference jdkRef)
  {
    // Only the stored reference changes here. A JDK already cached in the jdk field by setJDK
    // still takes precedence in getJDK. The reference is copied, so later changes
    // to jdkRef are not seen.
    if(jdkRef != null)
    {
      HashStructure struct = _hash.getOrCreateHashStructure(JDK_VERSION);
      LibraryReference copy = new LibraryReference(struct);
      jdkRef.copyTo(copy);
    }
    else
    {
      _hash.remove(JDK_VERSION);
    }
  }

  /**
   * Returns the JDKReference to use when running Ant.
   * @return JDK reference to use, or null
   */
  public LibraryReference getJDKReference()
  {
    HashStructure struct = _hash.getHashStructure(JDK_VERSION);
    if(struct != null)
    {
      return new LibraryReference(struct);
    }
    return null;
  }

  /**
   * Sets the JDK to use when running Ant.
   * @param jdk JDK to use, or null if the default JDK for
   *        the project should be used.
   */
  public void setJDK(JDK jdk)
    throws TransientMarker
  {
    // The cached JDK is held only by this instance. Another wrapper over the same storage resolves
    // the JDK from the stored reference instead. Null clears both the cache and the stored
    // reference.
    this.jdk = jdk;
    if(jdk == null)
    {
      _hash.remove(JDK_VERSION);
    }
    else
    {
      HashStructure struct = _hash.getOrCreateHashStructure(JDK_VERSION);
      LibraryReference ref = new LibraryReference(struct);
      ref.setLibrary(jdk);
    }
  }

  /**
   * Retrieves the JDK to use when running Ant.
   * @param project the project, may be null
   */
  public JDK getJDK(Project project)
    throws TransientMarker
  {
    // A JDK cached by setJDK wins over anything stored. Otherwise the stored
    // reference is looked up in the project's library list by ID first, then resolved on its own
    // if it names a JDK. Failing both, the project's JDK is used, or the global default when
    // project is null. A JDK found this way is not cached.
    JDK jdk = this.jdk;
    if(jdk == null)
    {
      HashStructure struct = _hash.getHashStructure(JDK_VERSION);
      if(struct != null)
      {
        LibraryReference ref = new LibraryReference(struct);
        if(ref != null)
        {
          if(project != null)
          {
            LibraryList list = JProjectLibraries.getInstance(project).
              getProjectLibraryList();
            jdk = list != null ? list.findJDK(ref.getID()) : null;
          }
          if(jdk == null && ref.isJDK())
          {
            jdk = (JDK)ref.getLibrary();
          }
        }
      }
      if(jdk == null)
      {
        jdk = project != null ? JProjectLibraries.getInstance(project).
                  getJDK() :
                  JLibraryManager.getDefaultJDK();
      }
    }
    return jdk;
  }

  /**
   * Returns the buildfile.
   * @return the buildfile, null if none
   */
  public URL getBuildfile()
  {
    return _hash.getURL(BUILDFILE_URL, null);
  }

  /**
   * Sets the buildfile.
   * @param buildfile buildfile to execute, null if None
   */
  public void setBuildfile(URL buildfile)
  {
    _hash.putURL(BUILDFILE_URL, buildfile, true);
  }

  /**
   * Returns the list of targets to run.
   * @return a non-null list
   */
  public List getTargetList()
  {
    // This returns a detached copy, so changing it does not alter the stored list; use
    // setTargetList for that. The result is empty, never null, when nothing is stored.
    ListStructure list = _hash.getListStructure(TARGET_LIST);
    List copy = new ArrayList();
    if(list != null)
    {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Sets the list of targets to run.
   * @param targets the targets, null removes the list
   */
  public void setTargetList(List targets)
  {
    if(targets == null)
    {
      _hash.remove(TARGET_LIST);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(TARGET_LIST);
      // An empty list leaves an empty stored list, whereas null removes the key.
      list.mirror(targets);
    }
  }

  /**
   * Adds a target to be run.
   * @param target name of target to run
   */
  public void addTarget(String target)
  {
    // Targets keep insertion order and are never duplicated. Adding a target that is already
    // listed does nothing.
    ListStructure list = _hash.getOrCreateListStructure(TARGET_LIST);
    if(!list.contains(target))
    {
      list.add(target);
    }
  }

  /**
   * Removes a target to be run.
   * @param target name of target to run
   */
  public void removeTarget(String target)
  {
    ListStructure list = _hash.getListStructure(TARGET_LIST);
    if(list != null)
    {
      list.remove(target);
    }
  }

  /**
   * Sets the classpath to use to locate Java classes (e.g. Java tasks).
   * @param classpath classpath to use, null or empty removes it
   */
  public void setClassPath(URLPath classpath)
  {
    // An empty path also removes the key, so an unset classpath and an empty one read back the
    // same.
    if(classpath == null || classpath.size() == 0)
    {
      _hash.remove(CLASSPATH);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(CLASSPATH);
      list.mirror(classpath.asList());
    }
  }

  /**
   * Gets the classpath to use to locate Java classes.
   * @return classpath to use
   */
  public URLPath getClassPath()
  {
    return new URLPath(_hash.getListStructure(CLASSPATH));
  }

  /**
   * Indicates whether user jars should be included in the jars that
   * Ant uses.
   * @return true if user jars should be included, otherwise false
   */
  public boolean getIncludeUserJars()
  {
    // Defaults to true when unset, so ~/.ant/lib jars are added to the Ant class path unless
    // turned off.
    return _hash.getBoolean(USER_JARS, true);
  }

  /**
   * Sets whether user jars should be included in the jars that
   * Ant uses.
   * @param includeUserJars true if user jars should be included, otherwise false
   */
  public void setIncludeUserJars(boolean includeUserJars)
  {
    _hash.putBoolean(USER_JARS, includeUserJars);
  }

  /**
   * Adds a property to set before builds are run.
   * @param name name of property
   * @param value value of property
   */
  public void addProperty(String name, String value)
  {
    // Names and values are parallel lists kept aligned by index: the value for names[i] is
    // values[i]. A name already present has its value replaced in place, so names stay unique.
    ListStructure names = _hash.getOrCreateListStructure(PROPERTY_NAMES);
    ListStructure values = _hash.getOrCreateListStructure(PROPERTY_VALUES);

    int index = names.indexOf(name);
    if(index >= 0)
    {
      values.set(index, value);
    }
    else
    {
      names.add(name);
      values.add(value);
    }
  }

  /**
   * Removes a property from the list of properties previously added via
   * addProperty().
   * @param name name of property
   */
  public void removeProperty(String name)
  {
    // The same index is removed from both lists to keep them aligned. Empty lists are created in
    // storage when none exist yet.
    ListStructure names = _hash.getOrCreateListStructure(PROPERTY_NAMES);
    ListStructure values = _hash.getOrCreateListStructure(PROPERTY_VALUES);
    int index = names.indexOf(name);
    if(index >= 0)
    {
      names.remove(index);
      values.remove(index);
    }

  }

  /**
   * Returns the names of the properties to add.
   * @return names of the properties to add as a list of non-null String objects
   */
  public List getPropertyNames()
  {
    ListStructure list = _hash.getListStructure(PROPERTY_NAMES);
    List copy = new ArrayList();
    if (list != null)
    {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Sets the names of the properties to add.
   * @param names names of the properties to add as a list of String objects
   * that may not be null
   */
  public void setPropertyNames(List names)
  {
    // Names and values are set independently. Callers must give both lists the same length and
    // order, or addProperty and removeProperty will pair names with the wrong values.
    if(names == null)
    {
      _hash.remove(PROPERTY_NAMES);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(PROPERTY_NAMES);
      list.mirror(names);
    }
  }

  /**
   * Returns the values of the properties to add.
   * @return values of the properties to add as a list of non-null String objects
   */
  public List getPropertyValues()
  {
    ListStructure list = _hash.getListStructure(PROPERTY_VALUES);
    List copy = new ArrayList();
    if(list != null)
    {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Sets the property values, corresponding to the property names to add.
   * @param values values of the properties to add as a list of String objects
   * that may not be null
   */
  public void setPropertyValues(List values)
  {
    if(values == null)
    {
      _hash.remove(PROPERTY_VALUES);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(PROPERTY_VALUES);
      list.mirror(values);
    }
  }

  /**
   * Adds a property file to load before builds are run.
   * @param propFile property file to load
   */
  public void addPropertyFile(String propFile)
  {
    // Unlike addTarget, duplicates are kept here. removePropertyFile removes only the first match.
    _hash.getOrCreateListStructure(PROPERTY_FILES).add(propFile);
  }

  /**
   * Removes a property file from the list of property files previously
   * added via addPropertyFile().
   * @param propFile file name of property file
   */
  public void removePropertyFile(String propFile)
  {
    ListStructure files = _hash.getListStructure(PROPERTY_FILES);
    if(files != null)
    {
      int index = files.indexOf(propFile);
      if(index >= 0)
      {
        files.remove(index);
      }
    }
  }

  /**
   * Returns the property files to load.
   * @return property files to load as a list of non-null String objects
   */
  public List getPropertyFiles()
  {
    ListStructure list = _hash.getListStructure(PROPERTY_FILES);
    List copy = new ArrayList();
    if(list != null)
    {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Sets the property files to load.
   * @param files property files to load as a list of String objects
   * that may not be null
   */
  public void setPropertyFiles(List files)
  {
    if(files == null)
    {
      _hash.remove(PROPERTY_FILES);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(PROPERTY_FILES);
      list.mirror(files);
    }
  }

  /**
   * Sets the Java arguments to use when executing Ant.
   * @param javaArgs the Java arguments, or null if no javaArgs are to be used
   */
  public void setJavaArgs(String javaArgs)
  {
    _hash.putString(JAVA_ARGS, javaArgs, true);
  }

  /**
   * Gets the Java arguments to use when executing Ant.
   * @return the Java arguments, or null if no javaArgs are to be used
   */
  public String getJavaArgs()
  {
    return _hash.getString(JAVA_ARGS, null);
  } 

  /**
   * Sets the working directory when executing Ant.
   * @param workingDir the working dir, or null if no working dir is to be used
   */
  public void setWorkingDirectory(URL workingDir)
  {
    _hash.putURL(WORKING_DIR, workingDir, true);
  }

  /**
   * Gets the working directory when executing Ant.
   * @return the working directory, or null if no working directory is to be used
   */
  public URL getWorkingDirectory()
  {
    return _hash.getURL(WORKING_DIR, null);
  }

  /**
   * Get the names of the environment variables
   * @return environment variable names
   */
  public List getEnvironmentNames()
  {
    ListStructure list = _hash.getListStructure(ENV_NAMES);
    List copy = new ArrayList();
    if(list != null)
    {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Set the names of the environment variables
   * @param environmentNames list of environment variable names
   */
  public void setEnvironmentNames(List environmentNames)
  {
    // These names must line up by index with the list given to setEnvironmentValues.
    if(environmentNames == null)
    {
      _hash.remove(ENV_NAMES);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(ENV_NAMES);
      list.mirror(environmentNames);
    }
  }

  /**
   * Get the values of the environment variables
   * @return environment variable values
   */
  public List getEnvironmentValues()
  {
    ListStructure list = _hash.getListStructure(ENV_VALUES);
    List copy = new ArrayList();
    if(list != null)
    {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Set the values of the environment variables
   * @param environmentValues list of environment variable values
   */
  public void setEnvironmentValues(List environmentValues)
  {
    if(environmentValues == null)
    {
      _hash.remove(ENV_VALUES);
    }
    else
    {
      ListStructure list = _hash.getOrCreateListStructure(ENV_VALUES);
      list.mirror(environmentValues);
    }
  }

  /**
   * Set the value of an environment variable
   * @param name name of the environment variable
   * @param value value of the environment variable
   */
  public void setEnvironmentVariable(String name, String value)
  {
    // This uses the same index-aligned scheme as the property lists: an existing name keeps its
    // slot and only its value is replaced.
    ListStructure names = _hash.getOrCreateListStructure(ENV_NAMES);
    ListStructure values = _hash.getOrCreateListStructure(ENV_VALUES);

    int index = names.indexOf(name);
    if(index >= 0)
    {
      values.set(index, value);
    }
    else
    {
      names.add(name);
      values.add(value);
    }
  }

  /**
   * Get the value of an environment variable
   * @param name name of the environment variable
   * @return value of the variable
   */
  public String getEnvironmentVariable(String name)
  {
    // Even this read creates empty name and value lists in storage when they are absent. An
    // unknown name returns null.
    ListStructure names = _hash.getOrCreateListStructure(ENV_NAMES);
    int index = names.indexOf(name);
    if(index >= 0)
    {
      ListStructure values = _hash.getOrCreateListStructure(ENV_VALUES);
      return (String)values.get(index);
    }
    return null;
  }

  /**
   * Gets the Ant ClassLoader based on the current configuration.
   * @param project the project to get used JARs and zips from,
   * may be null
   * @return the Ant ClassLoader
   */
  public ClassLoader getAntClassLoader(Project project)
  {
    URLPath classPath = getAntClassPath(project);
    // A URLClassLoader over the Ant class path with no parent loader.
    return new URLClassLoader(classPath.getEntries(), null)
    {
      @Override
      protected Class findClass(String name)
        throws ClassNotFoundException
      {
        // Because the two dependencies are loaded first, a missing javax.mail or javax.activation
        // makes the ClassNotFoundException propagate, and MimeMailer is reported as not found.
        if(MIME_MAILER.equals(name))
        {
          // MIME_MAILER depends on MESSAGING_EXCEPTION and DATA_SOURCE
          findClass(MESSAGING_EXCEPTION);
          findClass(DATA_SOURCE);
        }
        return super.findClass(name);
      }

      // Supply an empty service file for the XML factories when none
      // is found on the class path.
      @Override
      public InputStream getResourceAsStream(String name)
      {
        // With a null parent only the bootstrap loader stands behind this one, so the IDE's own
        // XML factory service files are not visible. An empty stream names no provider class, so
        // the factory lookup falls through to the platform default.
        InputStream stream = super.getResourceAsStream(name);
        if(stream == null &&
           (SAX_PARSER_FACTORY.equals(name) ||
            DOCUMENT_BUILDER_FACTORY.equals(name) ||
            TRANSFORMER_FACTORY.equals(name)))
        {
          return new ByteArrayInputStream(new byte[0]);
        }
        return stream;
      }
    };
    
  }

  /**
   * Gets the Ant-specific part of the classpath.
   * @param project the project from which to retrieve
   * specific elements of the classpath
   * @return the Ant-specific part of the classpath
   */
  public URLPath getAntClassPath(Project project)
  {
    // Entries are searched in the order added. A class on the configured class path therefore
    // shadows the same class in user jars, then extensions, then ant-rt.jar, then the Ant
    // distribution, then tools.jar.
    URLPath classPath = new URLPath();
    // Add the class path set via setClassPath.
    classPath.add(getClassPath());

    // Add user JARs to the classpath.
    if(getIncludeUserJars())
    {
      classPath.add(getUserJars());
    }

    // Add extensions to the classpath.
    classPath.add(AntRegistry.getExtensionAntRegistry().getClassPath());

    // Add the jdev/lib/ant-rt.jar to the classpath.
    URL jdevAntJar = URLFactory.newFileURL(new File(Ide.getOracleHomeDirectory(), 
                                                    JDEV_ANT_JAR));
    classPath.add(jdevAntJar);        

    // If no version can be built from the Ant home, this stays null and the default Ant version is
    // used, just as when no Ant home is set.
    AntVersion version = null;
    URL antHome = getAntHome();
    if(antHome != null)
    {
      version = AntVersion.createAntVersion(antHome);
    }

    if(version == null)
    {
      version = AntVersion.getDefaultAntVersion();
    }

    classPath.add(version.getClassPath());

    // Add the JDK's tools.jar, falling back to the default JDK. The JDK is not cached, so later
    // getJDK calls still follow the stored reference.
    JDK jdk = getJDK(project);

    if(jdk == null)
    {
      jdk = JLibraryManager.getDefaultJDK();
    }

    classPath.add(getJDKToolsJar(jdk));

    return classPath;
  }

  /**
   * Gets the jars in the ~/.ant/lib directory.
   * @return the paths to the jars in the user lib directory
   */
  private URLPath getUserJars()
  {
    URLPath path = new URLPath();
    String userHome = System.getProperty("user.home");
    // Resolves to .ant/lib under the user's home directory. A missing directory, or a plain file
    // in its place, contributes no entries.
    File userLibDir = new File(userHome, USER_LIBDIR);
    if(userLibDir.isDirectory())
    {
      File[] matches = userLibDir.listFiles(new FilenameFilter()
        {
          @Override
          public boolean accept(File dir, String name)
          {
            // The match ignores case, so Foo.JAR is included. listFiles gives no defined order, so
            // the order among these jars is not fixed.
            return name.toLowerCase().endsWith(".jar");
          }
        }
      );
      for(int i = 0; i < matches.length; i++)
      {
        try
        {
          path.add(matches[i].toURL());
        }
        catch(MalformedURLException mue)
        {
          // Ignore - won't happen
        }
      }
    }
    return path;
  }

  /**
   * Gets the JDK's tools.jar.
   * @param jdk the JDK
   * @return the tools.jar URL, or null if the JDK has no SDK bin
   * directory or it has no parent
   */
  private URL getJDKToolsJar(JDK jdk)
  {
    // Derived by path and not checked for existence: a bin directory /opt/jdk/bin gives
    // /opt/jdk/lib/tools.jar. Null comes back when the JDK has no bin directory or that directory
    // has no parent.
    URL toolsJar = null;
    URL sdkBinDir = jdk.getSDKBinDir();
    if(sdkBinDir != null)
    {
      URL sdkDir = URLFileSystem.getParent(sdkBinDir);
      if(sdkDir != null)
      {
        URL sdkLibDir = URLFactory.newURL(sdkDir, "lib");
        toolsJar =
               URLFactory.newURL(sdkLibDir, "tools.jar");
      }
    }
    return toolsJar;
  }

  @Override
  public HashStructure getHashStructure()
  {
    // This exposes the backing structure, so changes made to it are changes to this configuration.
    return super.getHashStructure();
  }

}
