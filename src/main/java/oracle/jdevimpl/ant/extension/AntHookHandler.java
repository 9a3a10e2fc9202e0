/*
 * Reads an extension's Ant hook XML, in a fixed namespace, into antlib, task, type and property
 * records and adds each record to the extension Ant registry when its element ends. start
 * registers visitors for the four element kinds and puts the extension's base directory in scope
 * data, plus the jar URL when the extension was loaded from a jar. Each element's start handler
 * builds an info object, stores it in scope data under its key, and registers nested visitors for
 * display name, group or classpath that fill in that same object. The end handler then attaches
 * the collected classpath and registers the record.
 */
package oracle.jdevimpl.ant.extension;

import java.net.MalformedURLException;
import java.net.URL;

import javax.ide.extension.ElementContext;
import javax.ide.extension.ElementEndContext;
import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ElementVisitor;
import javax.ide.extension.Extension;
import javax.ide.extension.ExtensionHook;
import javax.ide.extension.I18NStringVisitor;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.ant.registry.AntRegistry;
import oracle.jdevimpl.ant.registry.AntlibInfo;
import oracle.jdevimpl.ant.registry.PropertyInfo;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

/**
 * Handles the antlib extension hooks.
 */
public final class AntHookHandler
  extends ExtensionHook {

  //---------------------------------------------------------------
  // Constants
  private static final String NAMESPACE =
    "http://xmlns.oracle.com/jdeveloper/1013/jdev-ant";

  /**
   * Scope data keys shared by the start and end handlers and the nested visitors; the first four
   * hold the record being built for the current element, and the last two hold locations set in
   * start.
   */
  private static final String KEY_ANTLIB = "Ant-antlib";
  private static final String KEY_TASK = "Ant-task";
  private static final String KEY_TYPE = "Ant-type";
  private static final String KEY_PROPERTY = "Ant-property";
  private static final String KEY_CLASSPATH = "Ant-classpath";
  private static final String KEY_BASEDIR = "Ant-basedir";
  private static final String KEY_JARFILE = "Ant-jarfile";
  
  //---------------------------------------------------------------
  // Instance variables
  private final ElementVisitor antlibHandler = new AntlibHandler();
  /**
   * Each handler is one reused instance with no fields of its own, so all per-element state is
   * kept in scope data instead.
   */
  private final ElementVisitor taskHandler = new TaskHandler();
  private final ElementVisitor typeHandler = new TypeHandler();
  private final ElementVisitor propertyHandler = new PropertyHandler();
  private final ElementVisitor taskGroupHandler = new TaskGroupHandler();
  private final ElementVisitor typeGroupHandler = new TypeGroupHandler();
  private final ElementVisitor displayNameHandler = new DisplayNameHandler();
  private final ElementVisitor classPathHandler = new ClassPathHandler();

  //---------------------------------------------------------------
  // Construction
  public AntHookHandler() {
  }
  
  // -----------------------------------------------------------
  // Public methods
  /* (non-Javadoc)
  * @see javax.ide.extension.ExtensionHook#start(javax.ide.extension.ElementStartContext)
  */
  public void start(
    ElementStartContext ctx) {
    ctx.registerChildVisitor(ns("antlib"), this.antlibHandler);
    ctx.registerChildVisitor(ns("task"), this.taskHandler);
    // register handler for ant type declaration
    ctx.registerChildVisitor(ns("type"), this.typeHandler);
    ctx.registerChildVisitor(ns("property"), this.propertyHandler);
    try {
      // Base directory and jar URL are derived from where the extension source was loaded;
      // classpath entries resolve against them.
      URL u = ctx.getExtensionSourceURI().toURL();

      if (u != null) {
        // Stored so ClassPathHandler can resolve relative classpath entries against the parent of
        // the extension's jar or file URL.
        ctx.getScopeData().put(KEY_BASEDIR, this.getDirectory(u));
        if (JarUtil.isJarURL(u)) {
          // Set only for jar sources; when present, ClassPathHandler appends this jar to every
          // classpath it fills.
          ctx.getScopeData().put(KEY_JARFILE, JarUtil.getJarFileURL(u));
        }
      }
    } catch (MalformedURLException mue) {
      // ignore
    }
  }

  /**
   * Reduces the URL with JarUtil.getJarFileURL first, then takes its parent.
   */
  private URL getDirectory(
    URL f) {
    f = JarUtil.getJarFileURL(f);
    return URLFileSystem.getParent(f);
  }
  
  private void getURLPath(
    URLPath path,
    String text,
    URL baseDir) {

    // String.split drops trailing empty strings, so "a.jar;b.jar;" gives two entries, but
    // "a.jar;;b.jar" keeps an empty middle entry and empty text gives one empty entry; each is
    // still resolved.
    String[] arr = text.split(";");

    for (int i = 0; i < arr.length; i++) {
      // Entries are added in the order written, each resolved relative to baseDir.
      path.add(URLFactory.newURL(baseDir, arr[i]));
    }
  }

  // -----------------------------------------------------------
  // Inner classes
  
  private class AntlibHandler
    extends ElementVisitor {

    /* (non-Javadoc)
     * @see javax.ide.extension.ElementVisitor#start(javax.ide.extension.ElementStartContext)
     */
    public void start(
      ElementStartContext ctx) {
      ctx.registerChildVisitor(ns("displayName"), displayNameHandler);
      // A fresh empty path for each antlib, so nested classpath elements fill this element's own
      // path, which end then reads back.
      ctx.getScopeData().put(KEY_CLASSPATH, new URLPath()); // empty class path that we'll fill
      ctx.registerChildVisitor(ns("classpath"), classPathHandler);
      AntlibInfo info = new AntlibInfo();
      info.setNamespace(ctx.getAttributeValue("namespace"));
      info.setFile(ctx.getAttributeValue("file"));
      info.setSchema(ctx.getAttributeValue("schema"));
      Extension extension = ctx.getExtension();
      info.setExtension(extension.getName());
      // Stored so DisplayNameHandler and end work on this same object.
      ctx.getScopeData().put(KEY_ANTLIB, info);
    }

    public void end(ElementEndContext ctx) {
      AntRegistry registry = AntRegistry.getExtensionAntRegistry();
      AntlibInfo info = (AntlibInfo)ctx.getScopeData().get(KEY_ANTLIB);
      // The classpath is attached at end because nested classpath elements finish before their
      // parent ends.
      info.setClassPath((URLPath)ctx.getScopeData().get(KEY_CLASSPATH));
      registry.addAntlib(info);
    }
  }
  
  private class TaskHandler
    extends ElementVisitor {

    /* (non-Javadoc)
     * @see javax.ide.extension.ElementVisitor#start(javax.ide.extension.ElementStartContext)
     */
    public void start(
      ElementStartContext ctx) {
      ctx.registerChildVisitor(ns("group"), taskGroupHandler);
      // Same per-element classpath pattern as AntlibHandler: a new empty path that the nested
      // classpath element fills.
      ctx.getScopeData().put(KEY_CLASSPATH, new URLPath()); // empty class path that we'll fill
      ctx.registerChildVisitor(ns("classpath"), classPathHandler);
      TaskInfo info = new TaskInfo();
      info.setName(ctx.getAttributeValue("name"));
      info.setNamespace(ctx.getAttributeValue("namespace"));
      info.setClassName(ctx.getAttributeValue("class"));
      try {
        // The documentation attribute must be an absolute URL; if parsing fails, only the stack
        // trace is printed and the task is still stored without documentation.
        URL documentation =
          new URL(ctx.getAttributeValue("documentation"));
        info.setDocumentation(documentation);
      } catch (MalformedURLException mue) {
        mue.printStackTrace();
      }
      Extension extension = ctx.getExtension();
      info.setExtension(extension.getName());
      ctx.getScopeData().put(KEY_TASK, info);
    }

    public void end(ElementEndContext ctx) {
      AntRegistry registry = AntRegistry.getExtensionAntRegistry();
      TaskInfo task = (TaskInfo)ctx.getScopeData().get(KEY_TASK);
      task.setClassPath((URLPath)ctx.getScopeData().get(KEY_CLASSPATH));
      registry.addTask(task);
    }
  }

  private class TypeHandler
    extends ElementVisitor {

    /* (non-Javadoc)
     * @see javax.ide.extension.ElementVisitor#start(javax.ide.extension.ElementStartContext)
     */
    public void start(
      ElementStartContext ctx) {
      ctx.registerChildVisitor(ns("group"), typeGroupHandler);
      // Same per-element classpath pattern as for tasks and antlibs.
      ctx.getScopeData().put(KEY_CLASSPATH, new URLPath()); // empty class path that we'll fill
      ctx.registerChildVisitor(ns("classpath"), classPathHandler);
      TypeInfo info = new TypeInfo();
      info.setName(ctx.getAttributeValue("name"));
      info.setNamespace(ctx.getAttributeValue("namespace"));
      info.setClassName(ctx.getAttributeValue("class"));
      Extension extension = ctx.getExtension();
      info.setExtension(extension.getName());
      ctx.getScopeData().put(KEY_TYPE, info);
    }

    public void end(ElementEndContext ctx) {
      AntRegistry registry = AntRegistry.getExtensionAntRegistry();
      TypeInfo type = (TypeInfo)ctx.getScopeData().get(KEY_TYPE);
      type.setClassPath((URLPath)ctx.getScopeData().get(KEY_CLASSPATH));
      registry.addType(type);
    }
  }

  private class PropertyHandler
    extends ElementVisitor {

    /* (non-Javadoc)
     * @see javax.ide.extension.ElementVisitor#start(javax.ide.extension.ElementStartContext)
     */
    public void start(
      ElementStartContext ctx) {
      // Properties take no nested elements and no classpath; only name and value are read.
      PropertyInfo info = new PropertyInfo();
      info.setName(ctx.getAttributeValue("name"));
      info.setValue(ctx.getAttributeValue("value"));
      Extension extension = ctx.getExtension();
      info.setExtension(extension.getName());
      ctx.getScopeData().put(KEY_PROPERTY, info);
    }

    public void end(ElementEndContext ctx) {
      AntRegistry registry = AntRegistry.getExtensionAntRegistry();
      PropertyInfo prop = (PropertyInfo)ctx.getScopeData().get(KEY_PROPERTY);
      registry.addProperty(prop);
    }
  }

  private class DisplayNameHandler extends I18NStringVisitor {

    /* (non-Javadoc)
     * @see javax.ide.extension.I18NStringVisitor#string(javax.ide.extension.ElementContext, java.lang.String)
     */
    protected void string(
      ElementContext ctx,
      String string) {
      
      // Registered only under an antlib element, so the antlib record stored by
      // AntlibHandler.start is the one that gets the display name.
      AntlibInfo info = (AntlibInfo)ctx.getScopeData().get(KEY_ANTLIB);
      info.setDisplayName(string);
    }
    
  }

  private class TaskGroupHandler extends I18NStringVisitor {
    protected void string(
      ElementContext ctx,
      String string) {
      // Registered only under a task element, so the task record from TaskHandler.start is
      // present.
      TaskInfo task = (TaskInfo)ctx.getScopeData().get(KEY_TASK);
      task.setGroup(string);
    }
  }
  
  private class TypeGroupHandler extends I18NStringVisitor {
    protected void string(
      ElementContext ctx,
      String string) {
    // Registered only under a type element, so the type record from TypeHandler.start is present.
    TypeInfo type = (TypeInfo)ctx.getScopeData().get(KEY_TYPE);
    type.setGroup(string);
    }
  }
  
  private class ClassPathHandler
    extends ElementVisitor {

    /* (non-Javadoc)
     * @see javax.ide.extension.ElementVisitor#end(javax.ide.extension.ElementEndContext)
     */
    public void end(
      ElementEndContext ctx) {

      // Runs at end, once the element text is complete; the path it fills is the one the enclosing
      // antlib, task or type handler put in scope data.
      URL baseDir = (URL)ctx.getScopeData().get(KEY_BASEDIR);
      URLPath path =
        (URLPath)ctx.getScopeData().get(KEY_CLASSPATH);
      getURLPath(path, ctx.getText(), baseDir);
      // The jar goes after the listed entries: text "lib/a.jar;lib/b.jar" from a jar extension
      // gives three entries, the two resolved files and then the jar.
      URL jarURL = (URL)ctx.getScopeData().get(KEY_JARFILE);
      if(jarURL != null) {
        path.add(jarURL);
      }
    }
  }
  
  // -----------------------------------------------------------
  // Static methods
  private static final ElementName ns(
    String localname) {
    // Qualifies every element name with the hook namespace so only elements in that namespace
    // reach these visitors.
    return new ElementName(NAMESPACE, localname);
  }
}
