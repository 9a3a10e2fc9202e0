package oracle.jdevimpl.ant.registry;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

/**
 * Stores information about a type.
 */
public class TypeInfo extends HashStructureAdapter {
  // Keys used to identify attribute data.
  public static final String NAME       = "name";
  /**
   * These strings are the keys in the backing HashStructure. Changing one leaves previously saved
   * values unread. AntlibInfo and TaskInfo share the same names for the same attributes.
   */
  public static final String NAMESPACE  = "namespace";
  public static final String CLASSNAME  = "classname";
  public static final String CLASSPATH  = "classpath";
  public static final String GROUP      = "group";
  public static final String EXTENSION  = "extension";

  /**
   * Construct an empty TypeInfo object.
   */
  public TypeInfo() {
    super(HashStructure.newInstance());
  }

  /**
   * Construct a TypeInfo object using a HashStructure as the storage.
   *
   * @param hash the HashStructure object to retrieve from.
   */
  public TypeInfo(HashStructure hash) {
    // Wraps the given structure without copying, so setters write straight into it.
    // AntRegistry.getTypeList relies on this to hand out live entries.
    super(hash);
  }

  /**
   * Retrieve the name of the type.
   *
   * @return the name of the type.
   */
  public String getName() {
    return _hash.getString(NAME);
  }

  /**
   * Set the name of the type.
   *
   * @param name the name of the type.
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
   * Retrieve the classpath.
   *
   * @return the classpath.
   */
  public URLPath getClassPath() {
    // A new URLPath is built from the stored list on each call. When no classpath was ever set,
    // null is passed to the URLPath constructor.
    ListStructure data = _hash.getListStructure(CLASSPATH);
    return new URLPath(data);
  }

  /**
   * Set the classpath.
   *
   * @param path the classpath.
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
