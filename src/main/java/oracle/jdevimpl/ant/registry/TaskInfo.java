package oracle.jdevimpl.ant.registry;

import java.net.URL;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

/**
 * Stores information about a task.
 */
public class TaskInfo extends HashStructureAdapter {
  // Keys used to identify attribute data.
  public static final String NAME           = "name";
  /**
   * These strings are the keys in the backing HashStructure. Changing one leaves previously saved
   * values unread. AntlibInfo and TypeInfo share the same names for the same attributes.
   */
  public static final String NAMESPACE      = "namespace";
  public static final String CLASSNAME      = "classname";
  public static final String CLASSPATH      = "classpath";
  public static final String GROUP          = "group";
  public static final String DOCUMENTATION  = "documentation";
  public static final String EXTENSION      = "extension";

  /**
   * Construct an empty TaskInfo object.
   */
  public TaskInfo() {
    super(HashStructure.newInstance());
  }

  /**
   * Construct a TaskInfo object using a HashStructure as the storage.
   *
   * @param hash the HashStructure object to retrieve from.
   */
  public TaskInfo(HashStructure hash) {
    // Wraps the given structure without copying, so setters write straight into it.
    // AntRegistry.getTaskList relies on this to hand out live entries.
    super(hash);
  }

  /**
   * Retrieve the name of the task.
   *
   * @return the name of the task.
   */
  public String getName() {
    return _hash.getString(NAME);
  }

  /**
   * Set the name of the task.
   *
   * @param name the name of the task.
   */
  public void setName(String name) {
    _hash.putString(NAME, name, true);
  }

  /**
   * Retrieve the namespace.
   *
   * @return the namespace.
   */
  public String getNamespace() {
    return _hash.getString(NAMESPACE);
  }

  /**
   * Set the namespace.
   *
   * @param namespace the namespace.
   */
  public void setNamespace(String namespace) {
    _hash.putString(NAMESPACE, namespace, true);
  }

  /**
   * Retrieve the class name.
   *
   * @return the class name.
   */
  public String getClassName() {
    return _hash.getString(CLASSNAME);
  }

  /**
   * Set the class name.
   *
   * @param classname the class name.
   */
  public void setClassName(String classname) {
    _hash.putString(CLASSNAME, classname, true);
  }

  /**
   * Retrieve the class path.
   *
   * @return the class path.
   */
  public URLPath getClassPath() {
    // A new URLPath is built from the stored list on each call. When no classpath was ever set,
    // null is passed to the URLPath constructor. AntRegistry.getClassPath merges this result.
    ListStructure data = _hash.getListStructure(CLASSPATH);
    return new URLPath(data);
  }

  /**
   * Set the class path.
   *
   * @param path the class path.
   */
  public void setClassPath(URLPath path) {
    // Null deletes the stored classpath. Any other path replaces the stored entries with those of
    // path.asList().
    if (path == null) {
      _hash.remove(CLASSPATH);
    } else {
      ListStructure data = _hash.getOrCreateListStructure(CLASSPATH);
      data.mirror(path.asList());
    }
  }

  /**
   * Retrieve the group.
   *
   * @return the group.
   */
  public String getGroup() {
    return _hash.getString(GROUP);
  }

  /**
   * Set the group.
   *
   * @param group the group.
   */
  public void setGroup(String group) {
    _hash.putString(GROUP, group, true);
  }

  /**
   * Retrieve the documentation.
   *
   * @return the documentation.
   */
  public URL getDocumentation() {
    // Unlike the other attributes, documentation is stored and read as a URL rather than a string.
    return _hash.getURL(DOCUMENTATION);
  }

  /**
   * Set the documentation.
   *
   * @param documentation the documentation.
   */
  public void setDocumentation(URL documentation) {
    _hash.putURL(DOCUMENTATION, documentation, true);
  }

  /**
   * Retrieve the extension.
   *
   * @return the extension.
   */
  public String getExtension() {
    return _hash.getString(EXTENSION);
  }

  /**
   * Set the extension.
   *
   * @param extension the extension.
   */
  public void setExtension(String extension) {
    _hash.putString(EXTENSION, extension, true);
  }
}
