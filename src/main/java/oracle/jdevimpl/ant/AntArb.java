/*
 * Maps each message, label, file extension and image path of the Ant integration to a fixed int
 * index, and serves those entries through static getters. Each int constant is a position in the
 * private contents array, and getContents hands that array to the ArrayResourceBundle base. Every
 * static getter reads through the shared resources bundle instead, which BundleLoader loads once,
 * when the class initialises, from this class's name and class loader. Callers pass a constant
 * such as ANT_FAILED to getString, format, getIcon or another getter, and never compute an index
 * themselves. The constants and the array must change together so that each position and the total
 * count stay equal.
 */
package oracle.jdevimpl.ant;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * English base strings for the Ant integration, looked up by position. Each int constant below is
 * the index of its entry in contents, and AntArb_ja holds the same constants and order.
 */
public final class AntArb extends ArrayResourceBundle
{
  /**
   * The static getters read from this loaded bundle (the one for the default locale) and never
   * read contents directly.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
    BundleLoader.getBundle(AntArb.class.getName(), AntArb.class.getClassLoader());

  /**
   * Indices start at zero and rise by one, with no gaps, up to ANT_BUILDFILE_FILTER at 230. Each
   * index names exactly one entry of contents, in the same order. A constant added in the middle
   * means renumbering every later constant and putting its text at the same place in contents.
   * Otherwise every later lookup returns its neighbour's text.
   */
  public static final int BUILDFILE_ICON = 0;
  /**
   * NEW_BUILDFILE_TITLE and BUILDFILE_TYPE currently hold the same text, "Ant Buildfile", but they
   * are separate indices. Editing one entry leaves the other unchanged.
   */
  public static final int NEW_BUILDFILE_TITLE = 1;
  public static final int CHOOSE_BUILDFILE_TITLE = 2;
  public static final int XML_FILTER_NAME = 3;
  public static final int UNTITLED = 4;
  /**
   * The extension entry keeps its leading dot, and DEFAULT_BUILDFILE_NAME at 7 has none. Joining
   * "build" and ".xml" therefore gives "build.xml" without any extra separator.
   */
  public static final int BUILDFILE_EXTENSION = 5;
  public static final int BUILDFILE_TYPE = 6;
  public static final int DEFAULT_BUILDFILE_NAME = 7;
  /**
   * CONFIGURATION_NAME and ANT_SETTINGS_PANEL_NAME at 127 both read "Ant". They are still looked
   * up by different indices.
   */
  public static final int CONFIGURATION_NAME = 8;
  public static final int GENERATE_ERROR_TITLE = 9;
  /**
   * The entry has one {0} slot. format(GENERATE_WRITE_ERROR, "build.xml") yields "Error writing
   * build.xml", while getString returns the text with "{0}" still in it.
   */
  public static final int GENERATE_WRITE_ERROR = 10;
  public static final int GENERATE_SET_PROJECT_BUILDFILE = 11;
  public static final int GENERATE_INCLUDE_DEPLOYMENT_TASKS = 12;
  public static final int CONFIGURATION_BUILDFILE_LABEL = 13;
  /**
   * The entry has two slots, filled in argument order. format(CONFIGURATION_BUILDFILE_LIST_FORMAT,
   * "build.xml", "compile") gives "build.xml - compile".
   */
  public static final int CONFIGURATION_BUILDFILE_LIST_FORMAT = 14;
  public static final int CONFIGURATION_TARGET_LABEL = 15;
  public static final int CONFIGURATION_BUTTON_BROWSE = 16;
  public static final int BUILDFILE_HEADER = 17;
  /**
   * The entry has one slot after "Created: ", so it is meant for format with a single argument.
   */
  public static final int BUILDFILE_GENERATED = 18;
  public static final int ANT_ERROR = 19;
  /**
   * ANT_CANCELED ("Build canceled by user") and ANT_CANCELLED at 112 ("Ant build cancelled") are
   * two distinct entries with different text. Choosing between them changes the message shown.
   */
  public static final int ANT_CANCELED = 20;
  public static final int ANT_FAILED = 21;
  public static final int ANT_EXT_GROUP_NAME = 22;
  public static final int ANT_EXT_GROUP_DESCRIPTION = 23;
  public static final int ANT_LAYOUT_NAME = 24;
  public static final int UNDO_ANT_PROPERTY_INSIGHT = 25;
  /**
   * Like BUILDFILE_ICON, this entry holds a path with no leading slash, which getIcon and getImage
   * resolve against this bundle.
   */
  public static final int TARGET_ICON = 26;
  public static final int SHOW_ONLY_MAIN_TARGETS = 27;
  public static final int SHOW_PROPERTIES = 28;
  public static final int SHOW_TOP_LEVEL = 29;
  public static final int ANT_STRUCTURE = 30;
  public static final int SORT_ALPHABETICALLY = 31;
  public static final int SORT_BY_LOCATION = 32;
  public static final int SORT_BY_TYPE = 33;
  /**
   * Unlike the other image entries, this path begins with a slash and names a directory outside
   * the images folder used by BUILDFILE_ICON and TARGET_ICON.
   */
  public static final int SHOW_TOP_LEVEL_ICON = 34;
  /**
   * The text at this index is "Advanced...", not "Run Ant", which sits at RUN_ANT_TITLE.
   * RUN_ANT_MNEMONIC holds "A", the first letter of that text.
   */
  public static final int RUN_ANT = 35;
  public static final int RUN_ANT_MNEMONIC = 36;
  public static final int RUN_ANT_TITLE = 37;
  /**
   * The quotation marks belong to the stored text. format(RUN_TARGET, "compile") gives Run Target
   * "compile" with the quotes already in place, so callers pass only the bare target name.
   */
  public static final int RUN_TARGET = 38;
  public static final int RUN_TARGET_MNEMONIC = 39;
  public static final int TARGET_TAB_NAME = 40;
  public static final int TARGET_LIST_INSTRUCTIONS = 41;
  public static final int TARGET_LIST_FROM_HEADER = 42;
  public static final int TARGET_LIST_TO_HEADER = 43;
  public static final int BUILDFILE_TAB_NAME = 44;
  public static final int BUILDFILE_INSTRUCTIONS = 45;
  public static final int BUILDFILE_LABEL = 46;
  public static final int BUILDFILE_BROWSE = 47;
  /**
   * Indices 48 to 65 cover the property table and the property-file list. Names such as
   * PROPERTY_ADD and PROPERTY_FILE_ADD are separate entries with their own text ("&Add..." and
   * "A&dd...").
   */
  public static final int PROPERTY_TAB_NAME = 48;
  public static final int PROPERTY_INSTRUCTIONS = 49;
  public static final int PROPERTY_TABLE_LABEL = 50;
  public static final int PROPERTY_TABLE_NAME_COLUMN = 51;
  public static final int PROPERTY_TABLE_VALUE_COLUMN = 52;
  public static final int PROPERTY_ADD = 53;
  public static final int PROPERTY_REMOVE = 54;
  public static final int PROPERTY_EDIT = 55;
  public static final int PROPERTY_ADD_TITLE = 56;
  public static final int PROPERTY_EDIT_TITLE = 57;
  public static final int PROPERTY_NAME_LABEL = 58;
  public static final int PROPERTY_VALUE_LABEL = 59;
  public static final int PROPERTY_VALUE_INSERT_MACRO = 60;
  public static final int PROPERTY_FILES_LABEL = 61;
  public static final int PROPERTY_FILE_ADD = 62;
  public static final int PROPERTY_FILE_REMOVE = 63;
  public static final int PROPERTY_FILE_ADD_TITLE = 64;
  public static final int PROPERTY_FILE_FILTER_NAME = 65;
  public static final int JAVA_TAB_NAME = 66;
  public static final int JAVA_INSTRUCTIONS = 67;
  public static final int RUN_IN_SEPARATE_PROCESS = 68;
  public static final int CLASSPATH_TAB_NAME = 69;
  public static final int CLASSPATH_INSTRUCTIONS = 70;
  /**
   * ANT_TOOL_NAME and ANT_TOOL_DESCRIPTION are plain text with no slots, so getString is enough
   * for them.
   */
  public static final int ANT_TOOL_NAME = 71;
  public static final int ANT_TOOL_DESCRIPTION = 72;
  public static final int NO_BUILDFILE = 73;
  public static final int NO_BUILDFILE_TITLE = 74;
  public static final int NO_TARGET = 75;
  public static final int NO_TARGET_TITLE = 76;
  public static final int NO_NAME_OR_VALUE = 77;
  public static final int NO_NAME_OR_VALUE_TITLE = 78;
  /**
   * This image entry is a .gif path, while BUILDFILE_ICON, TARGET_ICON and RUN_ANT_ICON name .png
   * files. All four are read through the same getIcon and getImage methods.
   */
  public static final int RUN_WIZARD_IMAGE = 79;
  public static final int ANT_RUN_ERROR = 80;
  /**
   * ANT_VERSION ("&Ant Version:") is a field label. ANT_VERSION_TITLE at 133 ("Ant Version") and
   * EDIT_ANT_VERSION and NEW_ANT_VERSION are separate entries for titles.
   */
  public static final int ANT_VERSION = 81;
  public static final int NEW_ANT_BUTTON_LABEL = 82;
  public static final int EDIT_ANT_BUTTON_LABEL = 83;
  public static final int ANT_HOME = 84;
  public static final int BROWSE_ANT_HOME = 85;
  public static final int ANT_CLASSPATH = 86;
  public static final int EDIT_ANT_CLASSPATH = 87;
  public static final int EDIT_ANT_VERSION = 88;
  public static final int NEW_ANT_VERSION = 89;
  public static final int ANT_CLASSPATH_TITLE = 90;
  public static final int ANT_INSTRUCTIONS = 91;
  /**
   * The four output levels follow OUTPUT_LEVEL in the order quiet, normal, verbose, debug, at
   * indices 93 to 96.
   */
  public static final int OUTPUT_LEVEL = 92;
  public static final int OUTPUT_LEVEL_QUIET = 93;
  public static final int OUTPUT_LEVEL_NORMAL = 94;
  public static final int OUTPUT_LEVEL_VERBOSE = 95;
  public static final int OUTPUT_LEVEL_DEBUG = 96;
  public static final int KEEP_GOING = 97;
  public static final int INPUT_TITLE = 98;
  public static final int INPUT_FILE = 99;
  public static final int INPUT_FILE_LABEL = 100;
  public static final int NO_INPUT_FILE = 101;
  public static final int NO_INPUT_FILE_TITLE = 102;
  public static final int BROWSE_INPUT_FILE = 103;
  public static final int CHANGE_JDK = 104;
  public static final int WORKING_DIRECTORY = 105;
  public static final int BROWSE_WORKING_DIRECTORY = 106;
  public static final int JAVA_ARGS = 107;
  public static final int OPTIONS_TAB_NAME = 108;
  /**
   * The entry has one slot inside parentheses. format(DEFAULT_ANT_VERSION_NAME, "1.10") gives
   * "Default (1.10)".
   */
  public static final int DEFAULT_ANT_VERSION_NAME = 109;
  public static final int PROJECT_BUILDFILE_ERROR = 110;
  public static final int PROJECT_BUILDFILE_ERROR_TITLE = 111;
  public static final int ANT_CANCELLED = 112;
  public static final int PROPERTY_FILE_TYPE = 113;
  /**
   * Indices 114 to 126 mirror the property table's entries (add, remove, edit, name, value,
   * insert) for environment variables. Their texts can differ, as in "&Name" here against
   * "&Property:" there.
   */
  public static final int ENVIRONMENT_BUTTON_LABEL = 114;
  public static final int ENVIRONMENT_TITLE = 115;
  public static final int ENVIRONMENT_TABLE_LABEL = 116;
  public static final int ENVIRONMENT_TABLE_NAME_COLUMN = 117;
  public static final int ENVIRONMENT_TABLE_VALUE_COLUMN = 118;
  public static final int ENVIRONMENT_ADD = 119;
  public static final int ENVIRONMENT_REMOVE = 120;
  public static final int ENVIRONMENT_EDIT = 121;
  public static final int ENVIRONMENT_VARIABLE_ADD_TITLE = 122;
  public static final int ENVIRONMENT_VARIABLE_EDIT_TITLE = 123;
  public static final int ENVIRONMENT_VARIABLE_NAME_LABEL = 124;
  public static final int ENVIRONMENT_VARIABLE_VALUE_LABEL = 125;
  public static final int ENVIRONMENT_VARIABLE_VALUE_INSERT_MACRO = 126;
  public static final int ANT_SETTINGS_PANEL_NAME = 127;
  /**
   * The five colour labels run from error down to debug, in the same order as the output levels at
   * 93 to 96.
   */
  public static final int ERROR_COLOR_LABEL = 128;
  public static final int WARNING_COLOR_LABEL = 129;
  public static final int INFO_COLOR_LABEL = 130;
  public static final int VERBOSE_COLOR_LABEL = 131;
  public static final int DEBUG_COLOR_LABEL = 132;
  public static final int ANT_VERSION_TITLE = 133;
  public static final int USE_DEFAULT_ANT_VERSION = 134;
  public static final int USE_ANT_HOME = 135;
  public static final int INVALID_ANT_HOME = 136;
  public static final int INVALID_ANT_HOME_TITLE = 137;
  public static final int PROJECT_BUILDFILE_DIALOG_MESSAGE = 138;
  public static final int PROJECT_BUILDFILE_DIALOG_TITLE = 139;
  /**
   * RUN_PROJECT_BUILDFILE is plain text, while RUN_PROJECT_BUILDFILE_ON at 142 has one slot.
   * format(RUN_PROJECT_BUILDFILE_ON, "build.xml") gives "Run Ant on build.xml".
   */
  public static final int RUN_PROJECT_BUILDFILE = 140;
  public static final int RUN_PROJECT_BUILDFILE_MNEMONIC = 141;
  public static final int RUN_PROJECT_BUILDFILE_ON = 142;
  public static final int RUN_ANT_ICON = 143;
  public static final int CONFIGURE_TARGETS = 144;
  public static final int CONFIGURE_TARGETS_MNEMONIC = 145;
  public static final int INVALID_WORKING_DIR = 146;
  public static final int INVALID_WORKING_DIR_TITLE = 147;
  /**
   * Indices 148 to 211, together with 217 and 219, are messages about a missing attribute. Most of
   * them spell out the element's name. GZIP, JAVADOC_DESTDIR, JAVADOC_SOURCEPATH, MAPPER,
   * TYPEDEF_NAME, TYPEDEF_CLASSNAME, UNZIP, XSLT, ATTRIB and STARTEAM instead take the element
   * name as {0}, so those ten entries must go through format.
   */
  public static final int AVAILABLE_ATTRIBUTE_MISSING = 148;
  /**
   * format(GZIP_ATTRIBUTE_MISSING, "gzip") gives Element "gzip" is missing attribute "destfile".
   * The element name comes from the argument, not the entry.
   */
  public static final int GZIP_ATTRIBUTE_MISSING = 149;
  public static final int CHECKSUM_ATTRIBUTE_MISSING = 150;
  public static final int CHMOD_ATTRIBUTE_MISSING = 151;
  public static final int COPY_ATTRIBUTE_MISSING = 152;
  public static final int CVSTAGDIFF_START_ATTRIBUTE_MISSING = 153;
  public static final int CVSTAGDIFF_END_ATTRIBUTE_MISSING = 154;
  public static final int DEFAULTEXCLUDES_ATTRIBUTE_MISSING = 155;
  public static final int DELETE_ATTRIBUTE_MISSING = 156;
  public static final int EAR_DESTFILE_ATTRIBUTE_MISSING = 157;
  public static final int EAR_APPXML_ATTRIBUTE_MISSING = 158;
  public static final int ECHO_ATTRIBUTE_MISSING = 159;
  public static final int EXEC_ATTRIBUTE_MISSING = 160;
  public static final int FILTER_ATTRIBUTE_MISSING = 161;
  public static final int GENKEY_ATTRIBUTE_MISSING = 162;
  public static final int GET_ATTRIBUTE_MISSING = 163;
  public static final int JAR_ATTRIBUTE_MISSING = 164;
  public static final int JAVA_ATTRIBUTE_MISSING = 165;
  public static final int JAVAC_ATTRIBUTE_MISSING = 166;
  public static final int JAVAH_CLASS_ATTRIBUTE_MISSING = 167;
  public static final int JAVAH_DESTDIR_ATTRIBUTE_MISSING = 168;
  /**
   * Both javadoc entries take the element name as {0}. The second one lists several attributes and
   * nested elements in a single fixed sentence.
   */
  public static final int JAVADOC_DESTDIR_ATTRIBUTE_MISSING = 169;
  public static final int JAVADOC_SOURCEPATH_ATTRIBUTE_MISSING = 170;
  public static final int LOADPROPERTIES_ATTRIBUTE_MISSING = 171;
  public static final int MAIL_FROM_ATTRIBUTE_MISSING = 172;
  public static final int MAIL_TOLIST_ATTRIBUTE_MISSING = 173;
  public static final int MAIL_MESSAGE_ATTRIBUTE_MISSING = 174;
  /**
   * format(MAPPER_ATTRIBUTE_MISSING, "mapper") gives Element "mapper" is missing attribute "type"
   * or "classname". JUNIT_FOMRATTER_ATTRIBUTE_MISSING at 201 holds the same wording with
   * "formatter" fixed in the text.
   */
  public static final int MAPPER_ATTRIBUTE_MISSING = 175;
  public static final int MOVE_ATTRIBUTE_MISSING = 176;
  public static final int PROPERTY_VALUE_ATTRIBUTE_MISSING = 177;
  public static final int PROPERTY_RESOURCE_ATTRIBUTE_MISSING = 178;
  public static final int REPLACE_FILE_ATTRIBUTE_MISSING = 179;
  public static final int REPLACE_TOKEN_ATTRIBUTE_MISSING = 180;
  public static final int SIGNJAR_ATTRIBUTE_MISSING = 181;
  public static final int TAR_DESTFILE_ATTRIBUTE_MISSING = 182;
  public static final int TAR_BASEDIR_ATTRIBUTE_MISSING = 183;
  public static final int TOUCH_ATTRIBUTE_MISSING = 184;
  /**
   * The two typedef entries take the element name as {0}, so one entry can report the same missing
   * attribute for more than one element name.
   */
  public static final int TYPEDEF_NAME_ATTRIBUTE_MISSING = 185;
  public static final int TYPEDEF_CLASSNAME_ATTRIBUTE_MISSING = 186;
  public static final int UNZIP_ATTRIBUTE_MISSING = 187;
  public static final int UPTODATE_SRCFILE_ATTRIBUTE_MISSING = 188;
  public static final int UPTODATE_TARGETFILE_ATTRIBUTE_MISSING = 189;
  public static final int WAR_DESTFILE_ATTRIBUTE_MISSING = 190;
  public static final int WAR_WEBXML_ATTRIBUTE_MISSING = 191;
  public static final int WHICH_RESOURCE_ATTRIBUTE_MISSING = 192;
  /**
   * format(XSLT_ATTRIBUTE_MISSING, "xslt") gives Element "xslt" is missing attribute "destdir", or
   * attributes "in" and "out".
   */
  public static final int XSLT_ATTRIBUTE_MISSING = 193;
  public static final int ZIP_DESTFILE_ATTRIBUTE_MISSING = 194;
  public static final int ZIP_BASEDIR_ATTRIBUTE_MISSING = 195;
  public static final int ATTRIB_ATTRIBUTE_MISSING = 196;
  public static final int CCMCHECKOUT_ATTRIBUTE_MISSING = 197;
  public static final int JARLIB_AVAILABLE_ATTRIBUTE_MISSING = 198;
  public static final int JARLIB_DISPLAY_ATTRIBUTE_MISSING = 199;
  public static final int JLINK_ATTRIBUTE_MISSING = 200;
  /**
   * The entry names the element "formatter" in its fixed text and takes no argument.
   */
  public static final int JUNIT_FOMRATTER_ATTRIBUTE_MISSING = 201;
  public static final int MIMEMAIL_TOLIST_ATTRIBUTE_MISSING = 202;
  public static final int MIMEMAIL_MESSAGE_ATTRIBUTE_MISSING = 203;
  public static final int P4FSTAT_ATTRIBUTE_MISSING = 204;
  public static final int PROPERTYFILE_ENTRY_ATTRIBUTE_MISSING = 205;
  public static final int REPLACEREGEXP_FILESET_ATTRIBUTE_MISSING = 206;
  public static final int REPLACEREGEXP_MATCH_ATTRIBUTE_MISSING = 207;
  public static final int REPLACEREGEXP_REPLACE_ATTRIBUTE_MISSING = 208;
  public static final int SCP_ATTRIBUTE_MISSING = 209;
  /**
   * The entry takes the element name as {0}, followed by a fixed list of five attribute names.
   */
  public static final int STARTEAM_ATTRIBUTE_MISSING = 210;
  public static final int TELNET_ATTRIBUTE_MISSING = 211;
  /**
   * format(INVALID_DEFAULT_TARGET, "dist") gives Default target "dist" does not exist.
   */
  public static final int INVALID_DEFAULT_TARGET = 212;
  public static final int GO_TO_IMPORT = 213;
  public static final int GO_TO_IMPORT_MNEMONIC = 214;
  public static final int MANAGE_ANT_SETTINGS = 215;
  public static final int MANAGE_ANT_SETTINGS_MNEMONIC = 216;
  /**
   * LENGTH_ATTRIBUTE_MISSING and ANTCALL_ATTRIBUTE_MISSING at 219 belong with the
   * missing-attribute messages but sit outside the 148 to 211 run. Any check by index range has to
   * include them separately.
   */
  public static final int LENGTH_ATTRIBUTE_MISSING = 217;
  public static final int INCLUDE_USER_JARS = 218;
  public static final int ANTCALL_ATTRIBUTE_MISSING = 219;
  /**
   * format(DEFAULT_TARGET, "compile") gives "compile (default)".
   */
  public static final int DEFAULT_TARGET = 220;
  public static final int RUN_ANT_TARGET = 221;
  public static final int RUN_ANT_TARGET_MNEMONIC = 222;
  /**
   * The two target-menu labels at 223 and 224 are option texts. TARGET_MENU at 229 holds the plain
   * title "Target Menu".
   */
  public static final int TARGET_MENU_SHOW_MAIN = 223;
  public static final int TARGET_MENU_SHOW_IMPORTED = 224;
  /**
   * DEBUG_ANT_TARGET ("Debug Ant Target") has no slot. DEBUG_TARGET at 227 takes the target name,
   * so format(DEBUG_TARGET, "test") gives Debug Target "test".
   */
  public static final int DEBUG_ANT_TARGET = 225;
  public static final int DEBUG_ANT_TARGET_MNEMONIC = 226;
  public static final int DEBUG_TARGET = 227;
  public static final int DEBUG_TARGET_MNEMONIC = 228;
  public static final int TARGET_MENU = 229;
  /**
   * This is the last index. contents has one entry per index from 0 through 230, so an entry
   * appended at the end gets 231.
   */
  public static final int ANT_BUILDFILE_FILTER = 230;

  /**
   * Returns the same shared bundle that every static getter reads. Code that wants an
   * ArrayResourceBundle object therefore sees the same loaded entries as getString does.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * The ArrayResourceBundle base reaches this class's entries through this method. It returns the
   * private array itself, not a copy, so writes into the returned array would change the stored
   * entries.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Reads through resources, not contents, so the text comes from whichever bundle the loader
   * chose. key should be one of the index constants above.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Suits the one-letter mnemonic entries, such as RUN_ANT_MNEMONIC ("A") and
   * DEBUG_TARGET_MNEMONIC ("D"), whose stored text is a single character.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Goes through the loaded bundle like the other getters, with key taken from the index
   * constants.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * The entry with its {0}, {1}... slots filled with the arguments.
   */
  public static String format(int key, Object... args)
  {
    // Arguments fill the slots in order, starting at {0}. For example,
    // format(CONFIGURATION_BUILDFILE_LIST_FORMAT, "a.xml", "jar") gives "a.xml - jar". For an
    // entry with no slot, such as ANT_FAILED, the result is its plain text.
    return resources.formatImpl(key, args);
  }

  /**
   * The image whose path, relative to this bundle, the entry holds.
   */
  public static Icon getIcon(int key)
  {
    // Intended for entries that hold an image path, such as BUILDFILE_ICON
    // ("images/ant_buildfile.png") or RUN_ANT_ICON, rather than for message entries.
    return resources.getIconImpl(key);
  }

  /**
   * Reads the same image-path entries as getIcon, such as RUN_WIZARD_IMAGE, but returns an AWT
   * Image rather than a Swing Icon.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /**
   * Entries stay in the same order as the index constants.
   */
  private static final Object[] contents =
  {
    // BUILDFILE_ICON
    "images/ant_buildfile.png",
    // NEW_BUILDFILE_TITLE
    "Ant Buildfile",
    // CHOOSE_BUILDFILE_TITLE
    "Select Ant Buildfile",
    // XML_FILTER_NAME
    "XML Files",
    // UNTITLED
    "Untitled",
    // BUILDFILE_EXTENSION
    ".xml",
    // BUILDFILE_TYPE
    "Ant Buildfile",
    // DEFAULT_BUILDFILE_NAME
    "build",
    // CONFIGURATION_NAME
    "Ant",
    // GENERATE_ERROR_TITLE
    "Error Generating Ant Buildfile",
    // GENERATE_WRITE_ERROR
    "Error writing {0}",
    // GENERATE_SET_PROJECT_BUILDFILE
    "Make This the Project &Buildfile",
    // GENERATE_INCLUDE_DEPLOYMENT_TASKS
    "Include &Packaging Tasks",
    // CONFIGURATION_BUILDFILE_LABEL
    "&Project Buildfile:",
    // CONFIGURATION_BUILDFILE_LIST_FORMAT
    "{0} - {1}",
    // CONFIGURATION_TARGET_LABEL
    "&Default Target:",
    // CONFIGURATION_BUTTON_BROWSE
    "Bro&wse...",
    // BUILDFILE_HEADER
    "Ant buildfile generated by the IDE",
    // BUILDFILE_GENERATED
    "Created: {0}",
    // ANT_ERROR
    "Unable to run Ant",
    // ANT_CANCELED
    "Build canceled by user",
    // ANT_FAILED
    "Build failed. See the Ant output for details",
    // ANT_EXT_GROUP_NAME
    "Ant Integration",
    // ANT_EXT_GROUP_DESCRIPTION
    "Adds existing Apache Ant buildfiles to projects, creates new Ant buildfiles, runs Ant buildfiles, and sets Ant as the default build system of a project.",
    // ANT_LAYOUT_NAME
    "Ant Buildfile Editing",
    // UNDO_ANT_PROPERTY_INSIGHT
    "Ant Property Completion",
    // TARGET_ICON
    "images/ant_target.png",
    // SHOW_ONLY_MAIN_TARGETS
    "Show Only Main Targets",
    // SHOW_PROPERTIES
    "Show Properties",
    // SHOW_TOP_LEVEL
    "Show Top-Level Elements",
    // ANT_STRUCTURE
    "Source",
    // SORT_ALPHABETICALLY
    "Sort Alphabetically",
    // SORT_BY_LOCATION
    "Sort by Location",
    // SORT_BY_TYPE
    "Sort by Type",
    // SHOW_TOP_LEVEL_ICON
    "/oracle/bali/xml/addin/icons/node.gif",
    // RUN_ANT
    "Advanced...",
    // RUN_ANT_MNEMONIC
    "A",
    // RUN_ANT_TITLE
    "Run Ant",
    // RUN_TARGET
    "Run Target \"{0}\"",
    // RUN_TARGET_MNEMONIC
    "T",
    // TARGET_TAB_NAME
    "Targets",
    // TARGET_LIST_INSTRUCTIONS
    "Select the targets to run.",
    // TARGET_LIST_FROM_HEADER
    "&Available Targets:",
    // TARGET_LIST_TO_HEADER
    "&Selected Targets:",
    // BUILDFILE_TAB_NAME
    "Buildfile",
    // BUILDFILE_INSTRUCTIONS
    "Select the Ant buildfile to run.",
    // BUILDFILE_LABEL
    "&Ant Buildfile:",
    // BUILDFILE_BROWSE
    "B&rowse...",
    // PROPERTY_TAB_NAME
    "Properties",
    // PROPERTY_INSTRUCTIONS
    "Specify the Ant properties to define or the property files to load.",
    // PROPERTY_TABLE_LABEL
    "&Properties:",
    // PROPERTY_TABLE_NAME_COLUMN
    "Property",
    // PROPERTY_TABLE_VALUE_COLUMN
    "Value",
    // PROPERTY_ADD
    "&Add...",
    // PROPERTY_REMOVE
    "&Remove",
    // PROPERTY_EDIT
    "&Edit...",
    // PROPERTY_ADD_TITLE
    "Add Ant Property",
    // PROPERTY_EDIT_TITLE
    "Edit Ant Property",
    // PROPERTY_NAME_LABEL
    "&Property:",
    // PROPERTY_VALUE_LABEL
    "&Value:",
    // PROPERTY_VALUE_INSERT_MACRO
    "&Insert...",
    // PROPERTY_FILES_LABEL
    "Property &Files:",
    // PROPERTY_FILE_ADD
    "A&dd...",
    // PROPERTY_FILE_REMOVE
    "Re&move",
    // PROPERTY_FILE_ADD_TITLE
    "Add Ant Property File",
    // PROPERTY_FILE_FILTER_NAME
    "Property Files",
    // JAVA_TAB_NAME
    "Process",
    // JAVA_INSTRUCTIONS
    "Specify options for the Ant process, including the Java version and environment variables.",
    // RUN_IN_SEPARATE_PROCESS
    "Run Ant in a &Separate Process",
    // CLASSPATH_TAB_NAME
    "Classpath",
    // CLASSPATH_INSTRUCTIONS
    "Select any additional entries to add to the Ant classpath.",
    // ANT_TOOL_NAME
    "Apache Ant",
    // ANT_TOOL_DESCRIPTION
    "Creates an external tool that runs an Apache Ant buildfile. You can specify the list of targets to run and the Ant options.",
    // NO_BUILDFILE
    "You must specify an Ant buildfile.",
    // NO_BUILDFILE_TITLE
    "No Ant Buildfile",
    // NO_TARGET
    "You must specify at least one target.",
    // NO_TARGET_TITLE
    "No Ant Target",
    // NO_NAME_OR_VALUE
    "You must specify a property and a value.",
    // NO_NAME_OR_VALUE_TITLE
    "No Property or Value",
    // RUN_WIZARD_IMAGE
    "images/ant_run_wizard.gif",
    // ANT_RUN_ERROR
    "An error occurred while running Ant.",
    // ANT_VERSION
    "&Ant Version:",
    // NEW_ANT_BUTTON_LABEL
    "&New...",
    // EDIT_ANT_BUTTON_LABEL
    "&Edit...",
    // ANT_HOME
    "&Ant Home:",
    // BROWSE_ANT_HOME
    "&Browse...",
    // ANT_CLASSPATH
    "A&dditional Classpath Entries:",
    // EDIT_ANT_CLASSPATH
    "&Edit...",
    // EDIT_ANT_VERSION
    "Edit Ant Version",
    // NEW_ANT_VERSION
    "New Ant Version",
    // ANT_CLASSPATH_TITLE
    "Classpath",
    // ANT_INSTRUCTIONS
    "Specify the Ant version to use and the Ant options.",
    // OUTPUT_LEVEL
    "&Output Level:",
    // OUTPUT_LEVEL_QUIET
    "Quiet",
    // OUTPUT_LEVEL_NORMAL
    "Normal",
    // OUTPUT_LEVEL_VERBOSE
    "Verbose",
    // OUTPUT_LEVEL_DEBUG
    "Debug",
    // KEEP_GOING
    "&Keep Going After Failure",
    // INPUT_TITLE
    "Ant Input",
    // INPUT_FILE
    "Read User &Input from File",
    // INPUT_FILE_LABEL
    "&File:",
    // NO_INPUT_FILE
    "You must specify an input file.",
    // NO_INPUT_FILE_TITLE
    "No Input File",
    // BROWSE_INPUT_FILE
    "B&rowse...",
    // CHANGE_JDK
    "C&hange...",
    // WORKING_DIRECTORY
    "&Working Directory:",
    // BROWSE_WORKING_DIRECTORY
    "&Browse...",
    // JAVA_ARGS
    "Java &Options:",
    // OPTIONS_TAB_NAME
    "Options",
    // DEFAULT_ANT_VERSION_NAME
    "Default ({0})",
    // PROJECT_BUILDFILE_ERROR
    "You must specify a valid Ant buildfile.",
    // PROJECT_BUILDFILE_ERROR_TITLE
    "Invalid Ant Buildfile",
    // ANT_CANCELLED
    "Ant build cancelled",
    // PROPERTY_FILE_TYPE
    "Ant Property File",
    // ENVIRONMENT_BUTTON_LABEL
    "&Environment...",
    // ENVIRONMENT_TITLE
    "Edit Ant Environment",
    // ENVIRONMENT_TABLE_LABEL
    "E&nvironment Variables:",
    // ENVIRONMENT_TABLE_NAME_COLUMN
    "Name",
    // ENVIRONMENT_TABLE_VALUE_COLUMN
    "Value",
    // ENVIRONMENT_ADD
    "&Add...",
    // ENVIRONMENT_REMOVE
    "&Remove",
    // ENVIRONMENT_EDIT
    "&Edit...",
    // ENVIRONMENT_VARIABLE_ADD_TITLE
    "Add Environment Variable",
    // ENVIRONMENT_VARIABLE_EDIT_TITLE
    "Edit Environment Variable",
    // ENVIRONMENT_VARIABLE_NAME_LABEL
    "&Name",
    // ENVIRONMENT_VARIABLE_VALUE_LABEL
    "&Value",
    // ENVIRONMENT_VARIABLE_VALUE_INSERT_MACRO
    "&Insert...",
    // ANT_SETTINGS_PANEL_NAME
    "Ant",
    // ERROR_COLOR_LABEL
    "&Error Output Color:",
    // WARNING_COLOR_LABEL
    "&Warning Output Color:",
    // INFO_COLOR_LABEL
    "&Info Output Color:",
    // VERBOSE_COLOR_LABEL
    "&Verbose Output Color:",
    // DEBUG_COLOR_LABEL
    "&Debug Output Color:",
    // ANT_VERSION_TITLE
    "Ant Version",
    // USE_DEFAULT_ANT_VERSION
    "Use Default Ant &Version",
    // USE_ANT_HOME
    "&Specify Ant Version",
    // INVALID_ANT_HOME
    "You must specify a valid Ant home.",
    // INVALID_ANT_HOME_TITLE
    "Invalid Ant Home",
    // PROJECT_BUILDFILE_DIALOG_MESSAGE
    "The project has no default Ant buildfile. Select the buildfile and target to run.",
    // PROJECT_BUILDFILE_DIALOG_TITLE
    "Select Project Buildfile",
    // RUN_PROJECT_BUILDFILE
    "Run Ant on Project",
    // RUN_PROJECT_BUILDFILE_MNEMONIC
    "A",
    // RUN_PROJECT_BUILDFILE_ON
    "Run Ant on {0}",
    // RUN_ANT_ICON
    "images/ant_run_project.png",
    // CONFIGURE_TARGETS
    "Configure Project Targets...",
    // CONFIGURE_TARGETS_MNEMONIC
    "C",
    // INVALID_WORKING_DIR
    "You must specify a valid working directory.",
    // INVALID_WORKING_DIR_TITLE
    "Invalid Working Directory",
    // AVAILABLE_ATTRIBUTE_MISSING
    "Element \"available\" is missing attribute \"classname\", \"file\" or \"resource\"",
    // GZIP_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"destfile\"",
    // CHECKSUM_ATTRIBUTE_MISSING
    "Element \"checksum\" is missing attribute \"file\" or nested element \"fileset\"",
    // CHMOD_ATTRIBUTE_MISSING
    "Element \"chmod\" is missing attribute \"file\" or \"dir\", or nested element \"fileset\" or \"list\"",
    // COPY_ATTRIBUTE_MISSING
    "Element \"copy\" is missing attribute \"file\" or nested element \"fileset\"",
    // CVSTAGDIFF_START_ATTRIBUTE_MISSING
    "Element \"cvstagdiff\" is missing attribute \"startTag\" or \"startDate\"",
    // CVSTAGDIFF_END_ATTRIBUTE_MISSING
    "Element \"cvstagdiff\" is missing attribute \"endTag\" or \"endDate\"",
    // DEFAULTEXCLUDES_ATTRIBUTE_MISSING
    "Element \"defaultexcludes\" is missing attribute \"echo\", \"default\", \"add\" or \"remove\"",
    // DELETE_ATTRIBUTE_MISSING
    "Element \"delete\" is missing attribute \"file\" or \"dir\", or nested element \"fileset\"",
    // EAR_DESTFILE_ATTRIBUTE_MISSING
    "Element \"ear\" is missing attribute \"destfile\"",
    // EAR_APPXML_ATTRIBUTE_MISSING
    "Element \"ear\" is missing attribute \"appxml\"",
    // ECHO_ATTRIBUTE_MISSING
    "Element \"echo\" is missing attribute \"message\"",
    // EXEC_ATTRIBUTE_MISSING
    "Element \"exec\" is missing attribute \"command\" or \"executable\"",
    // FILTER_ATTRIBUTE_MISSING
    "Element \"filter\" is missing attribute \"filtersfile\", or attributes \"token\" and \"value\"",
    // GENKEY_ATTRIBUTE_MISSING
    "Element \"genkey\" is missing attribute \"dname\" or nested element \"dname\"",
    // GET_ATTRIBUTE_MISSING
    "Element \"get\" is missing attribute \"username\" or \"password\"",
    // JAR_ATTRIBUTE_MISSING
    "Element \"jar\" is missing attribute \"destfile\"",
    // JAVA_ATTRIBUTE_MISSING
    "Element \"java\" is missing attribute \"classname\" or \"jar\"",
    // JAVAC_ATTRIBUTE_MISSING
    "Element \"javac\" is missing attribute \"srcdir\" or nested element \"srcdir\"",
    // JAVAH_CLASS_ATTRIBUTE_MISSING
    "Element \"javah\" is missing attribute \"class\" or nested element \"class\"",
    // JAVAH_DESTDIR_ATTRIBUTE_MISSING
    "Element \"javah\" is missing attribute \"destdir\" or \"outputfile\"",
    // JAVADOC_DESTDIR_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"destdir\" or \"doclet\", or nested element \"doclet\"",
    // JAVADOC_SOURCEPATH_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"sourcepath\", \"sourcepathref\" or \"sourcefiles\", or nested element \"sourcepath\", \"fileset\" or \"packageset\"",
    // LOADPROPERTIES_ATTRIBUTE_MISSING
    "Element \"loadproperties\" is missing attribute \"srcFile\" or \"resource\"",
    // MAIL_FROM_ATTRIBUTE_MISSING
    "Element \"mail\" is missing attribute \"from\" or nested element \"from\"",
    // MAIL_TOLIST_ATTRIBUTE_MISSING
    "Element \"mail\" is missing attribute \"tolist\", \"cclist\" or \"bcclist\", or nested element \"to\", \"cc\" or \"bcc\"",
    // MAIL_MESSAGE_ATTRIBUTE_MISSING
    "Element \"mail\" is missing attribute \"message\" or \"messagefile\", or nested element \"message\"",
    // MAPPER_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"type\" or \"classname\"",
    // MOVE_ATTRIBUTE_MISSING
    "Element \"move\" is missing attribute \"file\" or nested element \"fileset\"",
    // PROPERTY_VALUE_ATTRIBUTE_MISSING
    "Element \"property\" is missing attribute \"value\", \"location\" or \"refid\"",
    // PROPERTY_RESOURCE_ATTRIBUTE_MISSING
    "Element \"property\" is missing attribute \"resource\", \"file\", \"url\" or \"environment\"",
    // REPLACE_FILE_ATTRIBUTE_MISSING
    "Element \"replace\" is missing attribute \"file\" or \"dir\"",
    // REPLACE_TOKEN_ATTRIBUTE_MISSING
    "Element \"replace\" is missing attribute \"token\" or \"replacefilterfile\", or nested element \"replacetoken\" or \"replacefilter\"",
    // SIGNJAR_ATTRIBUTE_MISSING
    "Element \"signjar\" is missing attribute \"jar\" or nested element \"fileset\"",
    // TAR_DESTFILE_ATTRIBUTE_MISSING
    "Element \"tar\" is missing attribute \"destfile\"",
    // TAR_BASEDIR_ATTRIBUTE_MISSING
    "Element \"tar\" is missing attribute \"basedir\" or nested element \"fileset\"",
    // TOUCH_ATTRIBUTE_MISSING
    "Element \"touch\" is missing attribute \"file\" or nested element \"fileset\"",
    // TYPEDEF_NAME_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"name\", \"file\" or \"resource\"",
    // TYPEDEF_CLASSNAME_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"classname\"",
    // UNZIP_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"src\" or nested element \"fileset\"",
    // UPTODATE_SRCFILE_ATTRIBUTE_MISSING
    "Element \"uptodate\" is missing attribute \"srcfile\" or nested element \"srcfiles\"",
    // UPTODATE_TARGETFILE_ATTRIBUTE_MISSING
    "Element \"uptodate\" is missing attribute \"targetfile\" or nested element \"mapper\"",
    // WAR_DESTFILE_ATTRIBUTE_MISSING
    "Element \"war\" is missing attribute \"destfile\"",
    // WAR_WEBXML_ATTRIBUTE_MISSING
    "Element \"war\" is missing attribute \"webxml\"",
    // WHICH_RESOURCE_ATTRIBUTE_MISSING
    "Element \"whichresource\" is missing attribute \"class\" or \"resource\"",
    // XSLT_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"destdir\", or attributes \"in\" and \"out\"",
    // ZIP_DESTFILE_ATTRIBUTE_MISSING
    "Element \"zip\" is missing attribute \"destfile\"",
    // ZIP_BASEDIR_ATTRIBUTE_MISSING
    "Element \"zip\" is missing attribute \"basedir\" or nested element \"fileset\", \"zipfileset\" or \"zipgroupfileset\"",
    // ATTRIB_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"file\", or nested element \"fileset\" or \"list\"",
    // CCMCHECKOUT_ATTRIBUTE_MISSING
    "Element \"ccmcheckout\" is missing attribute \"file\" or \"fileset\"",
    // JARLIB_AVAILABLE_ATTRIBUTE_MISSING
    "Element \"jarlib-available\" is missing attribute \"file\", or nested element \"fileset\" or \"extensionset\"",
    // JARLIB_DISPLAY_ATTRIBUTE_MISSING
    "Element \"jarlib-display\" is missing attribute \"file\" or nested element \"fileset\"",
    // JLINK_ATTRIBUTE_MISSING
    "Element \"jlink\" is missing attribute \"mergefiles\" or \"addfiles\"",
    // JUNIT_FOMRATTER_ATTRIBUTE_MISSING
    "Element \"formatter\" is missing attribute \"type\" or \"classname\"",
    // MIMEMAIL_TOLIST_ATTRIBUTE_MISSING
    "Element \"mimemail\" is missing attribute \"tolist\", \"cclist\" or \"bcclist\"",
    // MIMEMAIL_MESSAGE_ATTRIBUTE_MISSING
    "Element \"mimemail\" is missing attribute \"message\" or \"messagefile\", or nested element \"fileset\"",
    // P4FSTAT_ATTRIBUTE_MISSING
    "Element \"p4fstat\" is missing attribute \"fileset\" or nested element \"fileset\"",
    // PROPERTYFILE_ENTRY_ATTRIBUTE_MISSING
    "Element \"entry\" is missing attribute \"value\" or \"default\"",
    // REPLACEREGEXP_FILESET_ATTRIBUTE_MISSING
    "Element \"replaceregexp\" is missing attribute \"file\" or nested element \"fileset\"",
    // REPLACEREGEXP_MATCH_ATTRIBUTE_MISSING
    "Element \"replaceregexp\" is missing attribute \"match\" or nested element \"regexp\"",
    // REPLACEREGEXP_REPLACE_ATTRIBUTE_MISSING
    "Element \"replaceregexp\" is missing attribute \"replace\" or nested element \"substitution\"",
    // SCP_ATTRIBUTE_MISSING
    "Element \"scp\" is missing attribute \"fileset\" or nested element \"fileset\"",
    // STARTEAM_ATTRIBUTE_MISSING
    "Element \"{0}\" is missing attribute \"url\", or attributes \"servername\", \"serverport\", \"projectname\" and \"viewname\"",
    // TELNET_ATTRIBUTE_MISSING
    "Element \"telnet\" is missing attribute \"userid\" or \"password\"",
    // INVALID_DEFAULT_TARGET
    "Default target \"{0}\" does not exist",
    // GO_TO_IMPORT
    "Go to Imported File",
    // GO_TO_IMPORT_MNEMONIC
    "M",
    // MANAGE_ANT_SETTINGS
    "Manage Ant Settings...",
    // MANAGE_ANT_SETTINGS_MNEMONIC
    "A",
    // LENGTH_ATTRIBUTE_MISSING
    "Element \"length\" is missing attribute \"file\" or \"string\", or nested element \"fileset\"",
    // INCLUDE_USER_JARS
    "&Include JAR Files from User Home",
    // ANTCALL_ATTRIBUTE_MISSING
    "Element \"antcall\" is missing attribute \"target\" or nested element \"target\"",
    // DEFAULT_TARGET
    "{0} (default)",
    // RUN_ANT_TARGET
    "Run Ant Target",
    // RUN_ANT_TARGET_MNEMONIC
    "U",
    // TARGET_MENU_SHOW_MAIN
    "Show Only &Main Targets in Target Menu",
    // TARGET_MENU_SHOW_IMPORTED
    "&Show Imported Targets in Target Menu",
    // DEBUG_ANT_TARGET
    "Debug Ant Target",
    // DEBUG_ANT_TARGET_MNEMONIC
    "G",
    // DEBUG_TARGET
    "Debug Target \"{0}\"",
    // DEBUG_TARGET_MNEMONIC
    "D",
    // TARGET_MENU
    "Target Menu",
    // ANT_BUILDFILE_FILTER
    "Ant Buildfiles (*.xml)",
  };
}
