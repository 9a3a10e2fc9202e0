package oracle.jdevimpl.ant;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Base (English) resource bundle for Ant metadata labels and deprecation messages. Every key in
 * contents must match one of the constants below and an entry in AntMetadataBundle_ja.
 */
public class AntMetadataBundle extends ListResourceBundle
{

  // Localized contents of the bundle.
  static final Object[][] contents = {
      // Format: {key, value}

      // =============== Localizable ================
      { "DISPLAY_NAME", "Apache Ant" },
      { "CORE_TASKS", "Core Ant Tasks" },
      { "OPTIONAL_TASKS", "Optional Ant Tasks" },
      { "CORE_TYPES", "Core Ant Types" },
      { "OPTIONAL_TYPES", "Optional Ant Types" },
      { "SELECTORS", "Ant Selectors" },
      { "RESOURCES", "Resources" },
      { "RESOURCE_COLLECTIONS", "Resource Collections" },
      { "RESOURCE_SELECTORS", "Resource Selectors" },
      { "RESOURCE_COMPARATORS", "Resource Comparators" },
      { "TASK", "Task" },
      { "COPYDIR_DEPRECATION", "The \"copydir\" task is deprecated, use \"copy\" instead" },
      { "COPYFILE_DEPRECATION", "The \"copyfile\" task is deprecated, use \"copy\" instead" },
      { "DELTREE_DEPRECATION", "The \"deltree\" task is deprecated, use \"delete\" instead" },
      { "EXECON_DEPRECATION", "The \"execon\" task is deprecated, use \"apply\" instead" },
      { "JAVADOC2_DEPRECATION", "The \"javadoc2\" task is deprecated, use \"javadoc\" instead" },
      { "JLINK_DEPRECATION", "The \"jlink\" task is deprecated, use \"jar\" or \"zip\" instead" },
      { "MIMEMAIL_DEPRECATION", "The \"mimemail\" task is deprecated, use \"mail\" instead" },
      { "RENAME_DEPRECATION", "The \"rename\" task is deprecated, use \"move\" instead" },
      { "RENAMEEXTENSIONS_DEPRECATION", "The \"renameextensions\" task is deprecated, use \"move\" instead" },
      { "JARFILE_DEPRECATION", "The \"jarfile\" attribute is deprecated, use \"destfile\" instead" },
      { "WARFILE_DEPRECATION", "The \"warfile\" attribute is deprecated, use \"destfile\" instead" },
      { "ZIPFILE_DEPRECATION", "The \"zipfile\" attribute is deprecated, use \"destfile\" instead" },
      { "FILE_DEPRECATION", "The \"file\" attribute is deprecated, use \"destfile\" instead" },
      { "DOT_NET_DEPRECATION", "The .NET tasks are deprecated, use the .NET antlib instead" },
      { "TIMEDIFFMILLIS_DEPRECATION", "The \"timediffmillis\" attribute is deprecated, use \"serverTimeZoneConfig\" instead" },
      { "STYLE_DEPRECATION", "The \"style\" task is deprecated, use \"xslt\" instead" },
      { "GALLERY_FOLDER_ANT", "Ant" }, 
  //=============== Non localizable ================
      // (no keys here!)

  }; // End of bundle's contents
      
  /**
   * Loaded lazily without synchronization. Two threads calling at first use may both call
   * ResourceBundle.getBundle, and each gets a usable bundle.
   */
  private static ResourceBundle instance;
  
  public static final ResourceBundle getBundle() {
    if (instance == null)
    {
      // The base name picks the variant for the default locale at the first call, for example
      // AntMetadataBundle_ja in a Japanese locale, and falls back to this class. Later changes to
      // the default locale are not picked up, because the result is cached.
      instance = ResourceBundle.getBundle("oracle.jdevimpl.ant.AntMetadataBundle");
    }
    return instance;
  }
  
  public static String get(String key) {
    // getString throws MissingResourceException for a key that is absent from the resolved bundle
    // and all of its parents.
    return getBundle().getString(key);
  }
  
  /**
   * Same lookup as get, under a second name.
   */
  public static String res(String key) {
    return get(key);
  }
  
  public static String format(String key, Object... arguments) {
    // The value is used as a MessageFormat pattern, so single quotes and braces in it are treated
    // as syntax. No current value has placeholders, so format(TASK) simply yields "Task".
    return MessageFormat.format(get(key), arguments);
  }
  
  /**
   * ResourceBundle.getBundle creates bundles reflectively, so a public no-argument constructor is
   * required.
   */
  public AntMetadataBundle() {
  }
  public Object[][]
  getContents() {
    // Returns the shared static array itself; changing its entries would change every later
    // lookup.
    return contents;
  }

  

  
  
  /** Key for: Apache Ant. */
  public static final String DISPLAY_NAME = "DISPLAY_NAME";
  /** Key for: Core Ant Tasks. */
  public static final String CORE_TASKS = "CORE_TASKS";
  /** Key for: Optional Ant Tasks. */
  public static final String OPTIONAL_TASKS = "OPTIONAL_TASKS";
  /** Key for: Core Ant Types. */
  public static final String CORE_TYPES = "CORE_TYPES";
  /** Key for: Optional Ant Types. */
  public static final String OPTIONAL_TYPES = "OPTIONAL_TYPES";
  /** Key for: Ant Selectors. */
  public static final String SELECTORS = "SELECTORS";
  /** Key for: Resources. */
  public static final String RESOURCES = "RESOURCES";
  /** Key for: Resource Collections. */
  public static final String RESOURCE_COLLECTIONS = "RESOURCE_COLLECTIONS";
  /** Key for: Resource Selectors. */
  public static final String RESOURCE_SELECTORS = "RESOURCE_SELECTORS";
  /** Key for: Resource Comparators. */
  public static final String RESOURCE_COMPARATORS = "RESOURCE_COMPARATORS";
  /** Key for: Task. */
  public static final String TASK = "TASK";
  /** Key for: The "copydir" task is deprecated, use "copy" instead. */
  public static final String COPYDIR_DEPRECATION = "COPYDIR_DEPRECATION";
  /** Key for: The "copyfile" task is deprecated, use "copy" instead. */
  public static final String COPYFILE_DEPRECATION = "COPYFILE_DEPRECATION";
  /** Key for: The "deltree" task is deprecated, use "delete" instead. */
  public static final String DELTREE_DEPRECATION = "DELTREE_DEPRECATION";
  /** Key for: The "execon" task is deprecated, use "apply" instead. */
  public static final String EXECON_DEPRECATION = "EXECON_DEPRECATION";
  /** Key for: The "javadoc2" task is deprecated, use "javadoc" instead. */
  public static final String JAVADOC2_DEPRECATION = "JAVADOC2_DEPRECATION";
  /** Key for: The "jlink" task is deprecated, use "jar" or "zip" instead. */
  public static final String JLINK_DEPRECATION = "JLINK_DEPRECATION";
  /** Key for: The "mimemail" task is deprecated, use "mail" instead. */
  public static final String MIMEMAIL_DEPRECATION = "MIMEMAIL_DEPRECATION";
  /** Key for: The "rename" task is deprecated, use "move" instead. */
  public static final String RENAME_DEPRECATION = "RENAME_DEPRECATION";
  /** Key for: The "renameextensions" task is deprecated, use "move" instead. */
  public static final String RENAMEEXTENSIONS_DEPRECATION = "RENAMEEXTENSIONS_DEPRECATION";
  /** Key for: The "jarfile" attribute is deprecated, use "destfile" instead. */
  public static final String JARFILE_DEPRECATION = "JARFILE_DEPRECATION";
  /** Key for: The "warfile" attribute is deprecated, use "destfile" instead. */
  public static final String WARFILE_DEPRECATION = "WARFILE_DEPRECATION";
  /** Key for: The "zipfile" attribute is deprecated, use "destfile" instead. */
  public static final String ZIPFILE_DEPRECATION = "ZIPFILE_DEPRECATION";
  /** Key for: The "file" attribute is deprecated, use "destfile" instead. */
  public static final String FILE_DEPRECATION = "FILE_DEPRECATION";
  /** Key for: The .NET tasks are deprecated, use the .NET antlib instead. */
  public static final String DOT_NET_DEPRECATION = "DOT_NET_DEPRECATION";
  /** Key for: The "timediffmillis" attribute is deprecated, use "serverTimeZoneConfig" instead. */
  public static final String TIMEDIFFMILLIS_DEPRECATION = "TIMEDIFFMILLIS_DEPRECATION";
  /** Key for: The "style" task is deprecated, use "xslt" instead. */
  public static final String STYLE_DEPRECATION = "STYLE_DEPRECATION";
  /** Key for: "Ant". */
  public static final String GALLERY_FOLDER_ANT = "GALLERY_FOLDER_ANT";
}
