package oracle.jdevimpl.ant.generator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilter;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.compiler.BuildSystemConfiguration;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.compiler.CompilerOptionManager;
import oracle.jdevimpl.config.JProjectPaths;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JavaCompilationGenerator implements AntGenerator
{
  public static final String CLASSPATH = "classpath";
  private static final String COMPILE_TARGET = "compile";
  private static final String DEBUG_PROPERTY = "javac.debug";
  private static final String NOWARN_PROPERTY = "javac.nowarn";
  private static final String DEPRECATION_PROPERTY = "javac.deprecation";

  private boolean hasClasspath = false;
  private boolean hasSrcPath = false;
  private boolean hasSrcPatterns = false;
  
  /**
   * Generate the needed Ant statements for compiling java source code.
   */
  @Override
  public void generate(Project project, AntBuildfile buildfile)
  {
    // These flags are reset on every call so a reused generator starts clean. hasClasspath is set
    // in createClassPath and read in setJavacOptions, so createClassPath must run first.
    hasClasspath = false;
    hasSrcPath = false;
    hasSrcPatterns = false;

    createClassPath(project, buildfile);
    createCompileTarget(project, buildfile);
  }

  /**
   * Creates a element for the classpath. Any other element that needs the
   * classpath should reference the element with id=CLASSPATH.
   */
  private void createClassPath(Project project, AntBuildfile buildfile)
  {
    Document document = buildfile.getDocument();
    Element classpath = 
      document.createElementNS("antlib:org.apache.tools.ant", "path");
    classpath.setAttributeNS(null, "id", CLASSPATH);

    // first get the paths included in the project
    URLPath urlPath = new URLPath();
    //Obtain all of the additional library entries
    JProjectPaths paths = JProjectPaths.getInstance(project);
    urlPath.add(paths.getAdditionalClassPath().getEntries());

    // next get the libraries used by the project
    Iterator deps = DependencyConfiguration.getInstance(project).getDependencies();
    while(deps.hasNext())
    {
      Dependable dependency = (Dependable)deps.next();
      if(dependency instanceof Library)
      {
        Library lib = (Library)dependency;
        urlPath.add(lib.getClassPath());
      }
    }
    URL[] urls = urlPath.getEntries();
    // Each location is written relative to the buildfile.
    for (int i = 0; i < urls.length; i++)
    {
      Element pathElement =
        document.createElementNS("antlib:org.apache.tools.ant", "pathelement");
      URL url = urls[i];
      pathElement.setAttributeNS(null, "location", buildfile.getRelativePath(url));
      classpath.appendChild(pathElement);
    }

    JProjectLibraries settings = JProjectLibraries.getInstance(project);
    JLibrary[] libs = settings.getLibraries();
    for (int i = 0; i < libs.length; i++)
    {
      // The refid must match the path id that LibraryGenerator creates from the same library name.
      Element path =
        document.createElementNS("antlib:org.apache.tools.ant", "path");
      path.setAttributeNS(null, 
                          "refid", 
                          LibraryGenerator.getPathName(libs[i].getName()));
      classpath.appendChild(path);
    }
    
    // An empty path element is dropped and hasClasspath stays false. The javac tasks then get no
    // classpathref.
    if (classpath.hasChildNodes())
    {
      hasClasspath = true;
      buildfile.appendBeforeTargets(classpath);
    }
  }

  /**
   * Creates the compile target for a project. In case the project contains
   * multiple content sets all of them will be compiled. 
   */
  private void createCompileTarget(Project project, AntBuildfile buildfile)
  {
    ArrayList tasks = new ArrayList();

    // traverse the content set tree
    Stack stack = new Stack();
    PathsConfiguration config = PathsConfiguration.getInstance(project);
    // This is a depth-first walk. Children are pushed in index order, so they are popped in
    // reverse. For a root with children A and B, the tasks come out in the order root, B, A.
    stack.push(config.getJavaContentSet());

    while (!stack.isEmpty())
    {
      ContentSet cs = (ContentSet)stack.pop();
      Element task = getCompileTask(cs, project, buildfile);
      if (task != null)
      {
        tasks.add(task);
      }
      int size = cs.countContentSets();
      for (int i = 0; i < size; i++)
      {
        stack.push(cs.getContentSet(i));
      }
    }

    // When no content set has an existing source directory, no compile target or dependency is
    // added.
    if (!tasks.isEmpty())
    {
      Element compile = 
        buildfile.createTarget(COMPILE_TARGET, "Compile Java source files");
      Iterator iterator = tasks.iterator();
      while (iterator.hasNext())
      {
        Element task = (Element)iterator.next();
        compile.appendChild(task);    
      }

      buildfile.addDependency("all", COMPILE_TARGET);
      buildfile.addDependency(COMPILE_TARGET, "init");
    }
  }

  /**
   * Creates a javac ant task to compile a content set.
   */
  private Element getCompileTask(ContentSet cs, 
                                 Project project, AntBuildfile buildfile)
  {
    Document document = buildfile.getDocument();
    Element javac = 
      document.createElementNS("antlib:org.apache.tools.ant", "javac");
    javac.
      setAttributeNS(null, "destdir", 
                     buildfile.createPropertyReference("output.dir"));
    // Options are applied to each javac task, one task per content set.
    setJavacOptions(project, buildfile, javac);

    URLPath urlPath = cs.getURLPath();
    // A content set with no paths yields null.
    if (urlPath.size() > 0)
    {
      boolean hasContent = false;
      Iterator iterator = urlPath.iterator();
      while (iterator.hasNext())
      {
        URL url = (URL)iterator.next();

        // only compile if the src dir exists on disk
        if (URLFileSystem.exists(url))
        {
          Element src = 
            document.createElementNS("antlib:org.apache.tools.ant", "src");
          src.setAttributeNS(null, "path", buildfile.getRelativePath(url));
          javac.appendChild(src);

          // although we might not add any pattern in the next step, we can 
          // consider the task to have content and therefore it needs to be
          // added to the buildfile if there are any srcs defined.
          hasContent = true;
        }
      }

      if (hasContent)
      {
        PatternFilter[] patterns = cs.getPatternFilters().getFilters();
        // A null filter array means the task gets no include or exclude elements.
        if (patterns != null)
        {
          // add all includes/excludes to javac
          for (int i= 0; i < patterns.length; i++)
          {
            Element pattern = getPattern(patterns[i], document);
            if (pattern != null)
            {
              javac.appendChild(pattern);
            }
          }
        }
        return javac;
      }
    }
    return null;
  }

  /**
   * Created an ant <include/> or <exclude/> element from a PatternFilter
   */
  private Element getPattern(PatternFilter filter, Document document)
  {
    // fixPattern runs before the comparison with "**". "**" ends with '*', so it passes through
    // unchanged.
    String pattern = fixPattern(filter.getPattern());
    if (filter.isInclude())
    {
      // An include of "**" matches everything, so it is left out. Excludes are always emitted.
      if (!pattern.equals("**"))
      {
        Element include = 
          document.createElementNS("antlib:org.apache.tools.ant", "include");
        include.setAttributeNS(null, "name", pattern);
        return include;
      }
      else
      {
        return null;
      }
    }
    else
    {
      Element exclude = 
        document.createElementNS("antlib:org.apache.tools.ant", "exclude");
      exclude.setAttributeNS(null, "name", pattern);
      return exclude;
    }
  }

  /**
   * Coerces a given pattern into an Ant pattern. A pattern that does not
   * end with '/' or '*' is treated as a directory name:
   *   foo  ==> foo/
   */
  private String fixPattern(String pattern)
  {
    // check wildcard pattern
    if (pattern.endsWith("/") || pattern.endsWith("*"))
    {
      return pattern;
    }
    // Ant treats a pattern ending in '/' as if "**" were appended, so "foo" becomes "foo/" and
    // matches everything under foo.
    return pattern += '/';
  }

  /**
   * Set compiler options in the javac task element.
   */
  private void setJavacOptions(Project project, 
                               AntBuildfile buildfile,
                               Element javac)
  {
    if (hasClasspath)
    {
      javac.setAttributeNS(null, "classpathref", CLASSPATH);
    }
    
    BuildSystemConfiguration buildSysConfig = 
      BuildSystemConfiguration.getInstance(project);
    CompilerOptionManager optionManager = CompilerOptionManager.getInstance(project);

    if (optionManager.isUseOjc())
    {
      String adapter = "oracle.ojc.ant.taskdefs.OjcAdapter";
      // The build.compiler property makes Ant use this adapter. The compilerarg elements below
      // name the same adapter, so Ant passes them only when that compiler is in use.
      buildfile.addGlobalProperty("build.compiler", adapter);

      String[] options = optionManager.getCompilerOptionsAsArray("Ojc");
      for (String option : options)
        addCompilerArg(buildfile, javac, adapter, option);
    }
    buildfile.addGlobalProperty(DEBUG_PROPERTY, 
                                optionManager.isDebugInformation() ? "on" : "off");
    javac.setAttributeNS(null, "debug", 
                         buildfile.createPropertyReference(DEBUG_PROPERTY));

    buildfile.addGlobalProperty(NOWARN_PROPERTY, 
                                optionManager.isShowWarnings() ? "off" : "on");
    javac.setAttributeNS(null, "nowarn", 
                         buildfile.createPropertyReference(NOWARN_PROPERTY));

    buildfile.addGlobalProperty(DEPRECATION_PROPERTY, 
                                optionManager.isShowDeprecations() ? "on" : "off");
    javac.setAttributeNS(null, "deprecation", 
                         buildfile.createPropertyReference(DEPRECATION_PROPERTY));

    String encoding = buildSysConfig.getCurrentEncoding();
    // "Default" leaves the attribute unset, so javac's own default applies. The same rule holds
    // for source and target below.
    if (!"Default".equals(encoding))
    {
      javac.setAttributeNS(null, "encoding", encoding);
    }

    String source = buildSysConfig.getSource();
    if (!source.equals("Default"))
    {
      javac.setAttributeNS(null, "source", source);
    }

    String target = buildSysConfig.getTarget();
    if (!target.equals("Default"))
    {
      javac.setAttributeNS(null, "target", target);
    }
  }
  
  /**
   * Adds a compilerarg element for the given compiler adapter to the
   * javac task.
   *
   * @param javac The javac task element to add the arg to.
   * @param adapter The compiler adapter the arg applies to.
   * @param value The compiler arg.
   */
  private void addCompilerArg(AntBuildfile buildfile, Element javac, 
    String adapter, String value)
  {
    Document document = buildfile.getDocument();
    Element arg = document.createElementNS("antlib:org.apache.tools.ant", "compilerarg");
    arg.setAttributeNS(null, "compiler", adapter);
    arg.setAttributeNS(null, "value", value);
    javac.appendChild(arg);
  }
}
