package oracle.jdevimpl.ant.registry;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

/**
 * Stores the definition of an antlib.
 */
public class AntlibInfo extends HashStructureAdapter {
  // Keys used to identify attribute data.
  public static final String DISPLAY_NAME = "displayName";
  /**
   * These strings are the keys in the backing HashStructure. Changing one leaves previously saved
   * values unread. TaskInfo and TypeInfo use the same key names for the same attributes.
   */
  public static final String CLASSPATH    = "classpath";
  public static final String NAMESPACE    = "namespace";
  public static final String FILE         = "file";
  public static final String SCHEMA       = "schema";
  public static final String EXTENSION    = "extension";

  /**
   * Construct an empty AntlibInfo object.
   */
  public AntlibInfo() {
    // The backing structure is new and standalone. AntRegistry copies from such an object rather
    // than keeping it.
    super(HashStructure.newInstance());
  }

  /**
   * Construct an AntlibInfo object using a HashStructure as the storage.
   *
   * @param hash the HashStructure object to retrieve from.
   */
  public AntlibInfo(HashStructure hash) {
    // Wraps the given structure without copying, so setters write straight into it.
    // AntRegistry.getAntlibList relies on this to hand out live entries.
    super(hash);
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

  /**
   * Retrieve the display name.
   *
   * @return the display name.
   */
  public String getDisplayName() {
    return _hash.getString(DISPLAY_NAME);
  }

  /**
   * Set the display name.
   *
   * @param displayName the display name.
   */
  public void setDisplayName(String displayName) {
    _hash.putString(DISPLAY_NAME, displayName, true);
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
   * Retrieve the file.
   *
   * @return the file.
   */
  public String getFile() {
    return _hash.getString(FILE);
  }

  /**
   * Set the file.
   *
   * @param file the file.
   */
  public void setFile(String file) {
    _hash.putString(FILE, file, true);
  }

  /**
   * Retrieve the schema.
   *
   * @return the schema.
   */
  public String getSchema() {
    return _hash.getString(SCHEMA);
  }

  /**
   * Set the schema.
   *
   * @param schema the schema.
   */
  public void setSchema(String schema) {
    _hash.putString(SCHEMA, schema, true);
  }
}
