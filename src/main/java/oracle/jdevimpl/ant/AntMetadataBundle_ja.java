package oracle.jdevimpl.ant;

import java.util.ListResourceBundle;

/**
 * Japanese variant. It extends ListResourceBundle rather than AntMetadataBundle, so only the
 * contents below and the parent set by ResourceBundle.getBundle serve lookups. Every base key is
 * repeated here, so a Japanese lookup never falls through to English text. The key constants below
 * hold the same strings as the base class, so either set of constants can be used. A key added to
 * the base must also be added here, or Japanese users see the English value.
 */
public class AntMetadataBundle_ja extends ListResourceBundle
{

  // Localized contents of the bundle.
  static final Object[][] contents = {
      // Format: {key, value}

      // =============== Localizable ================
      { "DISPLAY_NAME", "Apache Ant" },
      { "CORE_TASKS", "コアAntタスク" },
      { "OPTIONAL_TASKS", "オプションのAntタスク" },
      { "CORE_TYPES", "コアAntタイプ" },
      { "OPTIONAL_TYPES", "オプションのAntタイプ" },
      { "SELECTORS", "Antセレクタ" },
      { "RESOURCES", "リソース" },
      { "RESOURCE_COLLECTIONS", "リソース・コレクション" },
      { "RESOURCE_SELECTORS", "リソース・セレクタ" },
      { "RESOURCE_COMPARATORS", "リソース・コンパレータ" },
      { "TASK", "タスク" },
      { "COPYDIR_DEPRECATION", "\"copydir\"タスクは推奨されていません。かわりに\"copy\"を使用してください" },
      { "COPYFILE_DEPRECATION", "\"copyfile\"タスクは推奨されていません。かわりに\"copy\"を使用してください" },
      { "DELTREE_DEPRECATION", "\"deltree\"タスクは推奨されていません。かわりに\"delete\"を使用してください" },
      { "EXECON_DEPRECATION", "\"execon\"タスクは推奨されていません。かわりに\"apply\"を使用してください" },
      { "JAVADOC2_DEPRECATION", "\"javadoc2\"タスクは推奨されていません。かわりに\"javadoc\"を使用してください" },
      { "JLINK_DEPRECATION", "\"jlink\"タスクは推奨されていません。かわりに\"jar\"や\"zip\"を使用してください" },
      { "MIMEMAIL_DEPRECATION", "\"mimemail\"タスクは推奨されていません。かわりに\"mail\"を使用してください" },
      { "RENAME_DEPRECATION", "\"rename\"タスクは推奨されていません。かわりに\"move\"を使用してください" },
      { "RENAMEEXTENSIONS_DEPRECATION", "\"renameextensions\"タスクは推奨されていません。かわりに\"move\"を使用してください" },
      { "JARFILE_DEPRECATION", "\"jarfile\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
      { "WARFILE_DEPRECATION", "\"warfile\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
      { "ZIPFILE_DEPRECATION", "\"zipfile\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
      { "FILE_DEPRECATION", "\"file\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
      { "DOT_NET_DEPRECATION", ".NETタスクは推奨されていません。かわりに.NET antlibを使用してください" },
      { "TIMEDIFFMILLIS_DEPRECATION",
        "\"timediffmillis\"属性は推奨されていません。かわりに\"serverTimeZoneConfig\"を使用してください" },
      { "STYLE_DEPRECATION", "\"style\"タスクは推奨されていません。かわりに\"xslt\"を使用してください" },
      { "GALLERY_FOLDER_ANT", "Ant" }, 
  //=============== Non localizable ================
      // (no keys here!)

  }; // End of bundle's contents
      
  
  /**
   * Must stay public with no arguments so that ResourceBundle.getBundle can create the class
   * reflectively.
   */
  public AntMetadataBundle_ja() {
  }
  public Object[][]
  getContents() {
    // Returns the shared static array itself, without copying it.
    return contents;
  }

  

  
  
  /** Key for: Apache Ant. */
  public static final String DISPLAY_NAME = "DISPLAY_NAME";
  /** Key for: コアAntタスク. */
  public static final String CORE_TASKS = "CORE_TASKS";
  /** Key for: オプションのAntタスク. */
  public static final String OPTIONAL_TASKS = "OPTIONAL_TASKS";
  /** Key for: コアAntタイプ. */
  public static final String CORE_TYPES = "CORE_TYPES";
  /** Key for: オプションのAntタイプ. */
  public static final String OPTIONAL_TYPES = "OPTIONAL_TYPES";
  /** Key for: Antセレクタ. */
  public static final String SELECTORS = "SELECTORS";
  /** Key for: リソース. */
  public static final String RESOURCES = "RESOURCES";
  /** Key for: リソース・コレクション. */
  public static final String RESOURCE_COLLECTIONS = "RESOURCE_COLLECTIONS";
  /** Key for: リソース・セレクタ. */
  public static final String RESOURCE_SELECTORS = "RESOURCE_SELECTORS";
  /** Key for: リソース・コンパレータ. */
  public static final String RESOURCE_COMPARATORS = "RESOURCE_COMPARATORS";
  /** Key for: タスク. */
  public static final String TASK = "TASK";
  /** Key for: "copydir"タスクは推奨されていません。かわりに"copy"を使用してください. */
  public static final String COPYDIR_DEPRECATION = "COPYDIR_DEPRECATION";
  /** Key for: "copyfile"タスクは推奨されていません。かわりに"copy"を使用してください. */
  public static final String COPYFILE_DEPRECATION = "COPYFILE_DEPRECATION";
  /** Key for: "deltree"タスクは推奨されていません。かわりに"delete"を使用してください. */
  public static final String DELTREE_DEPRECATION = "DELTREE_DEPRECATION";
  /** Key for: "execon"タスクは推奨されていません。かわりに"apply"を使用してください. */
  public static final String EXECON_DEPRECATION = "EXECON_DEPRECATION";
  /** Key for: "javadoc2"タスクは推奨されていません。かわりに"javadoc"を使用してください. */
  public static final String JAVADOC2_DEPRECATION = "JAVADOC2_DEPRECATION";
  /** Key for: "jlink"タスクは推奨されていません。かわりに"jar"や"zip"を使用してください. */
  public static final String JLINK_DEPRECATION = "JLINK_DEPRECATION";
  /** Key for: "mimemail"タスクは推奨されていません。かわりに"mail"を使用してください. */
  public static final String MIMEMAIL_DEPRECATION = "MIMEMAIL_DEPRECATION";
  /** Key for: "rename"タスクは推奨されていません。かわりに"move"を使用してください. */
  public static final String RENAME_DEPRECATION = "RENAME_DEPRECATION";
  /** Key for: "renameextensions"タスクは推奨されていません。かわりに"move"を使用してください. */
  public static final String RENAMEEXTENSIONS_DEPRECATION = "RENAMEEXTENSIONS_DEPRECATION";
  /** Key for: "jarfile"属性は推奨されていません。かわりに"destfile"を使用してください. */
  public static final String JARFILE_DEPRECATION = "JARFILE_DEPRECATION";
  /** Key for: "warfile"属性は推奨されていません。かわりに"destfile"を使用してください. */
  public static final String WARFILE_DEPRECATION = "WARFILE_DEPRECATION";
  /** Key for: "zipfile"属性は推奨されていません。かわりに"destfile"を使用してください. */
  public static final String ZIPFILE_DEPRECATION = "ZIPFILE_DEPRECATION";
  /** Key for: "file"属性は推奨されていません。かわりに"destfile"を使用してください. */
  public static final String FILE_DEPRECATION = "FILE_DEPRECATION";
  /** Key for: .NETタスクは推奨されていません。かわりに.NET antlibを使用してください. */
  public static final String DOT_NET_DEPRECATION = "DOT_NET_DEPRECATION";
  /** Key for: "timediffmillis"属性は推奨されていません。かわりに"serverTimeZoneConfig"を使用してください. */
  public static final String TIMEDIFFMILLIS_DEPRECATION = "TIMEDIFFMILLIS_DEPRECATION";
  /** Key for: "style"タスクは推奨されていません。かわりに"xslt"を使用してください. */
  public static final String STYLE_DEPRECATION = "STYLE_DEPRECATION";
  /** Key for: "Ant". */
  public static final String GALLERY_FOLDER_ANT = "GALLERY_FOLDER_ANT";
}
