package oracle.jdevimpl.ant.registry;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * Stores information about a property.
 */
public class PropertyInfo extends HashStructureAdapter {
  // Keys used to identify attribute data.
  public static final String NAME       = "name";
  /**
   * Values are stored under these strings. Changing one leaves values saved under the old string
   * unread.
   */
  public static final String VALUE      = "namespace";
  public static final String EXTENSION  = "extension";

  /**
   * Construct an empty PropertyInfo object.
   */
  public PropertyInfo() {
    super(HashStructure.newInstance());
  }

  /**
   * Construct a PropertyInfo object using a HashStructure as the storage.
   *
   * @param hash the HashStructure object to retrieve from.
   */
  public PropertyInfo(HashStructure hash) {
    // Wraps the given structure without copying, so setters write straight into it.
    // AntRegistry.getPropertyList relies on this to hand out live entries.
    super(hash);
  }

  /**
   * Retrieve the name.
   *
   * @return the name.
   */
  public String getName() {
    return _hash.getString(NAME);
  }

  /**
   * Set the name.
   *
   * @param name the name.
   */
  public void setName(String name) {
    _hash.putString(NAME, name, true);
  }

  /**
   * Retrieve the value.
   *
   * @return the value.
   */
  public String getValue() {
    return _hash.getString(VALUE);
  }

  /**
   * Set the value.
   *
   * @param value the value.
   */
  public void setValue(String value) {
    _hash.putString(VALUE, value, true);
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
