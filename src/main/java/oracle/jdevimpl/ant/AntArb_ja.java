/*
 * Holds a fixed table of display text and image paths for the Ant integration, looked up by
 * integer position rather than by string key. Each public int constant gives the position of one
 * entry in the private contents array, and getContents, the only method, returns that array to the
 * ArrayResourceBundle superclass. The constants and the array are linked only by position, so the
 * two must change together. Inserting, deleting or reordering an entry shifts every later position
 * while the constants stay the same. Entries are plain String values, some with {0} or {1}
 * placeholders, plus a few image path strings.
 */
package oracle.jdevimpl.ant;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can override getContents and swap in a different table. A
 * subclass that did would break the link between these constants and the entries they point at.
 */
public final class AntArb_ja extends ArrayResourceBundle
{
  /**
   * Overrides the superclass hook that supplies the bundle's entries. It returns the shared static
   * array directly, with no copy. Any change a caller made to the returned array's slots would be
   * seen by every later lookup through this class.
   */
  protected Object[] getContents()
  {
    // No lazy building or per-call work happens here. The array is filled once by its static
    // initializer when the class is initialized, so every call returns the same reference.
    return contents;
  }
  /**
   * Each constant's value is a zero-based position in contents. BUILDFILE_ICON is 0, so it names
   * the first entry, the string after the comment BUILDFILE_ICON. That entry is a relative image
   * path ending in .png rather than display text. The table mixes resource paths and user-visible
   * strings at the same level, so code reading an entry has to know which kind its index holds.
   */
  public static final int BUILDFILE_ICON = 0;
  public static final int NEW_BUILDFILE_TITLE = 1;
  public static final int CHOOSE_BUILDFILE_TITLE = 2;
  public static final int XML_FILTER_NAME = 3;
  /**
   * Entries 4, 5, 7 and 8 (UNTITLED, BUILDFILE_EXTENSION, DEFAULT_BUILDFILE_NAME,
   * CONFIGURATION_NAME) are plain ASCII literals with no escapes. Changing them changes the
   * literal value that code using these indices receives.
   */
  public static final int UNTITLED = 4;
  /**
   * The stored extension includes its leading dot. A base name such as the DEFAULT_BUILDFILE_NAME
   * entry "build" therefore needs no separator added: "build" + ".xml" gives "build.xml". Dropping
   * the dot here would produce "buildxml" for any caller that concatenates the two.
   */
  public static final int BUILDFILE_EXTENSION = 5;
  /**
   * Entries 1 and 6 hold identical escaped text. They stay at separate indices, so either can
   * change on its own without touching the other's users.
   */
  public static final int BUILDFILE_TYPE = 6;
  public static final int DEFAULT_BUILDFILE_NAME = 7;
  public static final int CONFIGURATION_NAME = 8;
  public static final int GENERATE_ERROR_TITLE = 9;
  /**
   * Entry 10 contains the placeholder {0} inside its text. Whoever shows it has to substitute one
   * argument for that slot. Any edit to the text must keep {0} intact, or the argument has nowhere
   * to go.
   */
  public static final int GENERATE_WRITE_ERROR = 10;
  public static final int GENERATE_SET_PROJECT_BUILDFILE = 11;
  public static final int GENERATE_INCLUDE_DEPLOYMENT_TASKS = 12;
  public static final int CONFIGURATION_BUILDFILE_LABEL = 13;
  /**
   * Entry 14 is the pattern "{0} - {1}", which takes two arguments. Substituting A for {0} and B
   * for {1} yields "A - B". Swapping the placeholders in the pattern would swap which argument
   * appears first. It carries no escaped text at all.
   */
  public static final int CONFIGURATION_BUILDFILE_LIST_FORMAT = 14;
  public static final int CONFIGURATION_TARGET_LABEL = 15;
  public static final int CONFIGURATION_BUTTON_BROWSE = 16;
  public static final int BUILDFILE_HEADER = 17;
  /**
   * Entry 18 wraps its single {0} slot in escaped text, with the slot at the end after a colon.
   * Whatever value is substituted appears verbatim at that point.
   */
  public static final int BUILDFILE_GENERATED = 18;
  public static final int ANT_ERROR = 19;
  /**
   * ANT_CANCELED (20) and ANT_CANCELLED (112) are two different constants with different spellings
   * and different escaped texts. Code using one does not see the other, and both positions must
   * keep an entry.
   */
  public static final int ANT_CANCELED = 20;
  public static final int ANT_FAILED = 21;
  public static final int ANT_EXT_GROUP_NAME = 22;
  public static final int ANT_EXT_GROUP_DESCRIPTION = 23;
  public static final int ANT_LAYOUT_NAME = 24;
  public static final int UNDO_ANT_PROPERTY_INSIGHT = 25;
  /**
   * Entry 26 is another relative image path ending in .png, like entry 0. It is a resource
   * location, not text meant to be formatted.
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
   * Entry 34 is an image path that starts with a slash and ends in .gif. The other image entries
   * (0, 26, 79, 143) have no leading slash. This entry differs in form from its neighbours, so
   * moving or renaming the file it names means updating this exact string.
   */
  public static final int SHOW_TOP_LEVEL_ICON = 34;
  public static final int RUN_ANT = 35;
  /**
   * Entries whose constants end in _MNEMONIC hold a single ASCII letter. Here entry 36 is "A", and
   * 39 "T", 141 "A", 145 "C", 214 "M", 216 "A", 222 "U", 226 "G" and 228 "D" follow the same
   * pattern. Each sits at the index right after the constant it is named alongside, such as
   * RUN_ANT at 35 and RUN_ANT_MNEMONIC at 36.
   */
  public static final int RUN_ANT_MNEMONIC = 36;
  public static final int RUN_ANT_TITLE = 37;
  /**
   * Entry 38 places its {0} slot inside escaped double quotes, written as \" in the literal. The
   * quotes are part of the stored text, so a substituted value appears quoted.
   */
  public static final int RUN_TARGET = 38;
  public static final int RUN_TARGET_MNEMONIC = 39;
  /**
   * Entries 40 to 65 form one consecutive run of constants whose names share the TARGET_,
   * BUILDFILE_ and PROPERTY_ prefixes. A new entry placed in the middle of this run would renumber
   * every later constant, from 41 upward.
   */
  public static final int TARGET_TAB_NAME = 40;
  public static final int TARGET_LIST_INSTRUCTIONS = 41;
  public static final int TARGET_LIST_FROM_HEADER = 42;
  public static final int TARGET_LIST_TO_HEADER = 43;
  public static final int BUILDFILE_TAB_NAME = 44;
  public static final int BUILDFILE_INSTRUCTIONS = 45;
  public static final int BUILDFILE_LABEL = 46;
  public static final int BUILDFILE_BROWSE = 47;
  public static final int PROPERTY_TAB_NAME = 48;
  public static final int PROPERTY_INSTRUCTIONS = 49;
  public static final int PROPERTY_TABLE_LABEL = 50;
  /**
   * Entry 51 holds the same escaped text as entry 48, and entry 52 the same text as entry 118.
   * Keeping them as separate positions lets each be changed alone.
   */
  public static final int PROPERTY_TABLE_NAME_COLUMN = 51;
  public static final int PROPERTY_TABLE_VALUE_COLUMN = 52;
  /**
   * Several labels in this block end in (&X) with a letter inside parentheses, for example entry
   * 53 ends in (&A) and entry 54 in (&R). That suffix is literal text stored in the entry, and its
   * letter varies from entry to entry.
   */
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
  /**
   * Entries 73 to 78 come in three pairs, each a NO_* constant immediately followed by its
   * NO_*_TITLE constant, at 73/74, 75/76 and 77/78. The TITLE entry of each pair sits one position
   * after its partner.
   */
  public static final int JAVA_INSTRUCTIONS = 67;
  public static final int RUN_IN_SEPARATE_PROCESS = 68;
  public static final int CLASSPATH_TAB_NAME = 69;
  public static final int CLASSPATH_INSTRUCTIONS = 70;
  public static final int ANT_TOOL_NAME = 71;
  public static final int ANT_TOOL_DESCRIPTION = 72;
  public static final int NO_BUILDFILE = 73;
  public static final int NO_BUILDFILE_TITLE = 74;
  public static final int NO_TARGET = 75;
  public static final int NO_TARGET_TITLE = 76;
  public static final int NO_NAME_OR_VALUE = 77;
  public static final int NO_NAME_OR_VALUE_TITLE = 78;
  /**
   * Entry 79 is the only image path here ending in .gif with no leading slash. Like the other
   * paths, it is stored as a plain string.
   */
  public static final int RUN_WIZARD_IMAGE = 79;
  public static final int ANT_RUN_ERROR = 80;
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
  public static final int OUTPUT_LEVEL = 92;
  /**
   * Entries 93, 94, 95 and 96 are consecutive, one per OUTPUT_LEVEL_* name. Keeping them adjacent
   * and in this order keeps their constants one apart, so 93 + n reaches the n-th one for n from 0
   * to 3.
   */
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
   * Entry 109 ends with a {0} slot in parentheses, so the argument appears inside the
   * parenthesised part of the text.
   */
  public static final int DEFAULT_ANT_VERSION_NAME = 109;
  public static final int PROJECT_BUILDFILE_ERROR = 110;
  public static final int PROJECT_BUILDFILE_ERROR_TITLE = 111;
  /**
   * Entry 112 is the second cancellation message, distinct from entry 20 (ANT_CANCELED) in both
   * spelling and text. Removing either entry would shift every constant after it.
   */
  public static final int ANT_CANCELLED = 112;
  public static final int PROPERTY_FILE_TYPE = 113;
  public static final int ENVIRONMENT_BUTTON_LABEL = 114;
  public static final int ENVIRONMENT_TITLE = 115;
  public static final int ENVIRONMENT_TABLE_LABEL = 116;
  /**
   * Entries 117 to 126 mirror the property block at 51 to 60. Several texts are identical to their
   * property counterparts: 118 matches 52, 119 matches 53, 120 matches 54, and 121 matches 55.
   * They remain separate positions, so each can change independently.
   */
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
   * Entries 128 to 132 are five consecutive labels, one per output kind from error to debug. Entry
   * 128 pairs with the ERROR name and entry 132 with the DEBUG name, in the same order as the
   * output levels at 93 to 96 minus the quiet level.
   */
  public static final int ERROR_COLOR_LABEL = 128;
  public static final int WARNING_COLOR_LABEL = 129;
  public static final int INFO_COLOR_LABEL = 130;
  public static final int VERBOSE_COLOR_LABEL = 131;
  public static final int DEBUG_COLOR_LABEL = 132;
  public static final int ANT_VERSION_TITLE = 133;
  public static final int USE_DEFAULT_ANT_VERSION = 134;
  public static final int USE_ANT_HOME = 135;
  /**
   * Entries 136/137 and later 146/147 repeat the message-then-title pairing. The INVALID_*_TITLE
   * constant directly follows its message constant.
   */
  public static final int INVALID_ANT_HOME = 136;
  public static final int INVALID_ANT_HOME_TITLE = 137;
  public static final int PROJECT_BUILDFILE_DIALOG_MESSAGE = 138;
  public static final int PROJECT_BUILDFILE_DIALOG_TITLE = 139;
  public static final int RUN_PROJECT_BUILDFILE = 140;
  public static final int RUN_PROJECT_BUILDFILE_MNEMONIC = 141;
  /**
   * Entry 142 carries a {0} slot at the very start of its text. Whatever is substituted therefore
   * leads the message.
   */
  public static final int RUN_PROJECT_BUILDFILE_ON = 142;
  /**
   * Entry 143 is a relative .png path, the last of the image entries in the table.
   */
  public static final int RUN_ANT_ICON = 143;
  public static final int CONFIGURE_TARGETS = 144;
  public static final int CONFIGURE_TARGETS_MNEMONIC = 145;
  public static final int INVALID_WORKING_DIR = 146;
  public static final int INVALID_WORKING_DIR_TITLE = 147;
  /**
   * Entries 148 to 211, plus 217 and 219, are messages about an Ant element lacking required
   * attributes. The element and attribute names inside them, such as "available" and "classname",
   * are ASCII words in escaped quotes. Those names are not translated, so they must match the real
   * Ant element and attribute names letter for letter.
   */
  public static final int AVAILABLE_ATTRIBUTE_MISSING = 148;
  /**
   * Entry 149 puts {0} where the element name would be, where neighbours such as 150 name
   * "checksum" literally. One message can therefore cover more than one element, with the caller
   * supplying the name. Entries 169, 170, 175, 185, 186, 187, 193, 196 and 210 use the same slot.
   */
  public static final int GZIP_ATTRIBUTE_MISSING = 149;
  public static final int CHECKSUM_ATTRIBUTE_MISSING = 150;
  public static final int CHMOD_ATTRIBUTE_MISSING = 151;
  public static final int COPY_ATTRIBUTE_MISSING = 152;
  /**
   * The two cvstagdiff entries, 153 and 154, split the missing-attribute check into start and end
   * halves. Their quoted attribute names are "startTag"/"startDate" and "endTag"/"endDate", with
   * mixed case kept exactly.
   */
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
   * Entries 169 and 170 both take {0} for the element name, while the attribute names after it are
   * fixed. Entry 170 lists six alternatives: three attributes and three nested elements.
   */
  public static final int JAVADOC_DESTDIR_ATTRIBUTE_MISSING = 169;
  public static final int JAVADOC_SOURCEPATH_ATTRIBUTE_MISSING = 170;
  public static final int LOADPROPERTIES_ATTRIBUTE_MISSING = 171;
  public static final int MAIL_FROM_ATTRIBUTE_MISSING = 172;
  public static final int MAIL_TOLIST_ATTRIBUTE_MISSING = 173;
  public static final int MAIL_MESSAGE_ATTRIBUTE_MISSING = 174;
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
   * Entries 185 and 186 form a name/classname pair for the same {0} element. Entry 186 names a
   * single required attribute, "classname".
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
   * Entry 193 uses {0} for the element and requires either "destdir" or both "in" and "out". That
   * wording is fixed text; only the element name is substituted.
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
   * The constant at 201 is spelled JUNIT_FOMRATTER_ATTRIBUTE_MISSING, and any code using it must
   * spell it the same way. Its entry names the element "formatter" literally, not through {0}.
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
   * Entry 210 uses {0} for the element and lists "url" or four server attributes together. Entry
   * 211 after it closes the first run of missing-attribute messages.
   */
  public static final int STARTEAM_ATTRIBUTE_MISSING = 210;
  public static final int TELNET_ATTRIBUTE_MISSING = 211;
  /**
   * Entry 212 is not about an attribute. It quotes a {0} value, the default target named in the
   * message, inside escaped double quotes.
   */
  public static final int INVALID_DEFAULT_TARGET = 212;
  public static final int GO_TO_IMPORT = 213;
  public static final int GO_TO_IMPORT_MNEMONIC = 214;
  public static final int MANAGE_ANT_SETTINGS = 215;
  public static final int MANAGE_ANT_SETTINGS_MNEMONIC = 216;
  /**
   * Entry 217 returns to the missing-attribute messages after two non-message pairs at 213 to 216.
   * It names the "length" element literally, so the group is not contiguous in index order.
   */
  public static final int LENGTH_ATTRIBUTE_MISSING = 217;
  public static final int INCLUDE_USER_JARS = 218;
  /**
   * Entry 219 is the last missing-attribute message and names "antcall" and "target" literally.
   * Entry 218 just before it is an option label, not a message.
   */
  public static final int ANTCALL_ATTRIBUTE_MISSING = 219;
  /**
   * Entry 220 starts with {0} followed by a fixed parenthesised suffix. A name substituted here
   * gets that suffix appended, for example a target named build shows as build followed by the
   * suffix.
   */
  public static final int DEFAULT_TARGET = 220;
  public static final int RUN_ANT_TARGET = 221;
  public static final int RUN_ANT_TARGET_MNEMONIC = 222;
  public static final int TARGET_MENU_SHOW_MAIN = 223;
  public static final int TARGET_MENU_SHOW_IMPORTED = 224;
  public static final int DEBUG_ANT_TARGET = 225;
  public static final int DEBUG_ANT_TARGET_MNEMONIC = 226;
  /**
   * Entry 227 mirrors entry 38 in shape, quoting a {0} slot inside escaped double quotes. Its
   * mnemonic at 228 is "D", while the RUN_TARGET mnemonic at 39 is "T".
   */
  public static final int DEBUG_TARGET = 227;
  public static final int DEBUG_TARGET_MNEMONIC = 228;
  public static final int TARGET_MENU = 229;
  /**
   * This is the highest constant, with value 230. The array therefore needs at least 231 entries
   * for every constant to name a valid position. Adding a new string means appending it at the end
   * of contents and giving it the value 231, which leaves all existing indices unchanged.
   */
  public static final int ANT_BUILDFILE_FILTER = 230;

  /**
   * The table itself. Its order is the only thing tying each value to its constant, and each entry
   * is preceded by a comment naming the constant that should point at it. Those comments are for
   * readers only; the compiler ignores them. So a comment sitting beside the wrong entry does not
   * change what an index returns. The trailing comma after the last entry is legal Java and adds
   * no element.
   */
  private static final Object[] contents = {
    // BUILDFILE_ICON
    "images/ant_buildfile.png",
    // NEW_BUILDFILE_TITLE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb",
    // CHOOSE_BUILDFILE_TITLE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",
    // XML_FILTER_NAME
    "XML\u30d5\u30a1\u30a4\u30eb",
    // UNTITLED
    "Untitled",
    // BUILDFILE_EXTENSION
    ".xml",
    // BUILDFILE_TYPE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb",
    // DEFAULT_BUILDFILE_NAME
    "build",
    // CONFIGURATION_NAME
    "Ant",
    // GENERATE_ERROR_TITLE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u751f\u6210\u306e\u30a8\u30e9\u30fc",
    // GENERATE_WRITE_ERROR
    "{0}\u306e\u66f8\u8fbc\u307f\u30a8\u30e9\u30fc",
    // GENERATE_SET_PROJECT_BUILDFILE
    "\u3053\u308c\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u306b\u3059\u308b(&B)",
    // GENERATE_INCLUDE_DEPLOYMENT_TASKS
    "\u30d1\u30c3\u30b1\u30fc\u30b8\u5316\u30bf\u30b9\u30af\u3092\u542b\u3081\u308b(ojdeploy\u3092\u4f7f\u7528)(&P)",
    // CONFIGURATION_BUILDFILE_LABEL
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb(&P):",
    // CONFIGURATION_BUILDFILE_LIST_FORMAT
    "{0} - {1}",
    // CONFIGURATION_TARGET_LABEL
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30bf\u30fc\u30b2\u30c3\u30c8(&D):",
    // CONFIGURATION_BUTTON_BROWSE
    "\u53c2\u7167(&W)...",
    // BUILDFILE_HEADER
    "Oracle JDeveloper\u306b\u3088\u3063\u3066\u751f\u6210\u3055\u308c\u305fAnt\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb",
    // BUILDFILE_GENERATED
    "\u4f5c\u6210\u65e5:{0}",
    // ANT_ERROR
    "Ant\u3092\u5b9f\u884c\u3067\u304d\u307e\u305b\u3093",
    // ANT_CANCELED
    "\u30e6\u30fc\u30b6\u30fc\u306b\u3088\u308a\u30d3\u30eb\u30c9\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f",
    // ANT_FAILED
    "\u30d3\u30eb\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u8a73\u7d30\u306fAnt\u306e\u51fa\u529b\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044",
    // ANT_EXT_GROUP_NAME
    "Ant\u9023\u643a",
    // ANT_EXT_GROUP_DESCRIPTION
    "\u65e2\u5b58\u306eApache Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u8ffd\u52a0\u3057\u3001\u65b0\u898fAnt\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u3001Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u5b9f\u884c\u3057\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30d3\u30eb\u30c9\u30fb\u30b7\u30b9\u30c6\u30e0\u3068\u3057\u3066Ant\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002 ",
    // ANT_LAYOUT_NAME
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u306e\u7de8\u96c6",
    // UNDO_ANT_PROPERTY_INSIGHT
    "Ant\u30d7\u30ed\u30d1\u30c6\u30a3\u88dc\u5b8c",
    // TARGET_ICON
    "images/ant_target.png",
    // SHOW_ONLY_MAIN_TARGETS
    "\u30e1\u30a4\u30f3\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u307f\u8868\u793a",
    // SHOW_PROPERTIES
    "\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u8868\u793a",
    // SHOW_TOP_LEVEL
    "\u30c8\u30c3\u30d7\u30fb\u30ec\u30d9\u30eb\u306e\u8981\u7d20\u306e\u8868\u793a",
    // ANT_STRUCTURE
    "\u30bd\u30fc\u30b9",
    // SORT_ALPHABETICALLY
    "\u30a2\u30eb\u30d5\u30a1\u30d9\u30c3\u30c8\u9806\u3067\u30bd\u30fc\u30c8",
    // SORT_BY_LOCATION
    "\u4f4d\u7f6e\u3067\u30bd\u30fc\u30c8",
    // SORT_BY_TYPE
    "\u30bf\u30a4\u30d7\u3067\u30bd\u30fc\u30c8",
    // SHOW_TOP_LEVEL_ICON
    "/oracle/bali/xml/addin/icons/node.gif",
    // RUN_ANT
    "\u8a73\u7d30...",
    // RUN_ANT_MNEMONIC
    "A",
    // RUN_ANT_TITLE
    "Ant\u306e\u5b9f\u884c",
    // RUN_TARGET
    "\u30bf\u30fc\u30b2\u30c3\u30c8\"{0}\"\u306e\u5b9f\u884c",
    // RUN_TARGET_MNEMONIC
    "T",
    // TARGET_TAB_NAME
    "\u30bf\u30fc\u30b2\u30c3\u30c8",
    // TARGET_LIST_INSTRUCTIONS
    "\u5b9f\u884c\u3059\u308b\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    // TARGET_LIST_FROM_HEADER
    "\u4f7f\u7528\u53ef\u80fd\u306a\u30bf\u30fc\u30b2\u30c3\u30c8(&A):",
    // TARGET_LIST_TO_HEADER
    "\u9078\u629e\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8(&S):",
    // BUILDFILE_TAB_NAME
    "\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb",
    // BUILDFILE_INSTRUCTIONS
    "\u5b9f\u884c\u3059\u308bAnt\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3057\u307e\u3059\u3002",
    // BUILDFILE_LABEL
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb(&A):",
    // BUILDFILE_BROWSE
    "\u53c2\u7167(&R)...",
    // PROPERTY_TAB_NAME
    "\u30d7\u30ed\u30d1\u30c6\u30a3",
    // PROPERTY_INSTRUCTIONS
    "\u5b9a\u7fa9\u3059\u308b\u5fc5\u8981\u306e\u3042\u308bAnt\u30d7\u30ed\u30d1\u30c6\u30a3\u307e\u305f\u306f\u30ed\u30fc\u30c9\u3059\u308b\u5fc5\u8981\u306e\u3042\u308b\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
    // PROPERTY_TABLE_LABEL
    "\u30d7\u30ed\u30d1\u30c6\u30a3(&P):",
    // PROPERTY_TABLE_NAME_COLUMN
    "\u30d7\u30ed\u30d1\u30c6\u30a3",
    // PROPERTY_TABLE_VALUE_COLUMN
    "\u5024",
    // PROPERTY_ADD
    "\u8ffd\u52a0(&A)...",
    // PROPERTY_REMOVE
    "\u524a\u9664(&R)",
    // PROPERTY_EDIT
    "\u7de8\u96c6(&E)...",
    // PROPERTY_ADD_TITLE
    "Ant\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u8ffd\u52a0",
    // PROPERTY_EDIT_TITLE
    "Ant\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u7de8\u96c6",
    // PROPERTY_NAME_LABEL
    "\u30d7\u30ed\u30d1\u30c6\u30a3(&P):",
    // PROPERTY_VALUE_LABEL
    "\u5024(&V):",
    // PROPERTY_VALUE_INSERT_MACRO
    "\u633f\u5165(&I)...",
    // PROPERTY_FILES_LABEL
    "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb(&F):",
    // PROPERTY_FILE_ADD
    "\u8ffd\u52a0(&D)...",
    // PROPERTY_FILE_REMOVE
    "\u524a\u9664(&M)",
    // PROPERTY_FILE_ADD_TITLE
    "Ant\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u8ffd\u52a0",
    // PROPERTY_FILE_FILTER_NAME
    "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb",
    // JAVA_TAB_NAME
    "\u30d7\u30ed\u30bb\u30b9",
    // JAVA_INSTRUCTIONS
    "Java\u30d0\u30fc\u30b8\u30e7\u30f3\u304a\u3088\u3073\u74b0\u5883\u5909\u6570\u3092\u542b\u3080Ant\u30d7\u30ed\u30bb\u30b9\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
    // RUN_IN_SEPARATE_PROCESS
    "Ant\u3092\u5225\u306e\u30d7\u30ed\u30bb\u30b9\u3067\u5b9f\u884c(&S)",
    // CLASSPATH_TAB_NAME
    "\u30af\u30e9\u30b9\u30d1\u30b9",
    // CLASSPATH_INSTRUCTIONS
    "Ant\u30af\u30e9\u30b9\u30d1\u30b9\u306b\u8ffd\u52a0\u3059\u308b\u8ffd\u52a0\u306e\u30a8\u30f3\u30c8\u30ea\u304c\u3042\u308c\u3070\u9078\u629e\u3057\u307e\u3059\u3002",
    // ANT_TOOL_NAME
    "Apache Ant",
    // ANT_TOOL_DESCRIPTION
    "Apache Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u5b9f\u884c\u3059\u308b\u5916\u90e8\u30c4\u30fc\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\u5b9f\u884c\u3059\u308b\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ea\u30b9\u30c8\u304a\u3088\u3073Ant\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002",
    // NO_BUILDFILE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // NO_BUILDFILE_TITLE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093",
    // NO_TARGET
    "\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u5c11\u306a\u304f\u3068\u30821\u3064\u3001\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // NO_TARGET_TITLE
    "Ant\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u3042\u308a\u307e\u305b\u3093",
    // NO_NAME_OR_VALUE
    "\u30d7\u30ed\u30d1\u30c6\u30a3\u304a\u3088\u3073\u5024\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // NO_NAME_OR_VALUE_TITLE
    "\u30d7\u30ed\u30d1\u30c6\u30a3\u307e\u305f\u306f\u5024\u304c\u3042\u308a\u307e\u305b\u3093",
    // RUN_WIZARD_IMAGE
    "images/ant_run_wizard.gif",
    // ANT_RUN_ERROR
    "Ant\u306e\u5b9f\u884c\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
    // ANT_VERSION
    "Ant\u306e\u30d0\u30fc\u30b8\u30e7\u30f3(&A):",
    // NEW_ANT_BUTTON_LABEL
    "\u65b0\u898f(&N)...",
    // EDIT_ANT_BUTTON_LABEL
    "\u7de8\u96c6(&E)...",
    // ANT_HOME
    "Ant\u306e\u30db\u30fc\u30e0(&A):",
    // BROWSE_ANT_HOME
    "\u53c2\u7167(&B)...",
    // ANT_CLASSPATH
    "\u8ffd\u52a0\u30af\u30e9\u30b9\u30d1\u30b9\u30fb\u30a8\u30f3\u30c8\u30ea(&D):",
    // EDIT_ANT_CLASSPATH
    "\u7de8\u96c6(&E)...",
    // EDIT_ANT_VERSION
    "Ant\u30d0\u30fc\u30b8\u30e7\u30f3\u306e\u7de8\u96c6",
    // NEW_ANT_VERSION
    "\u65b0\u898fAnt\u30d0\u30fc\u30b8\u30e7\u30f3",
    // ANT_CLASSPATH_TITLE
    "\u30af\u30e9\u30b9\u30d1\u30b9",
    // ANT_INSTRUCTIONS
    "\u4f7f\u7528\u3059\u308bAnt\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3068Ant\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002",
    // OUTPUT_LEVEL
    "\u51fa\u529b\u30ec\u30d9\u30eb(&O):",
    // OUTPUT_LEVEL_QUIET
    "\u6700\u5c0f",
    // OUTPUT_LEVEL_NORMAL
    "\u6a19\u6e96",
    // OUTPUT_LEVEL_VERBOSE
    "\u8a73\u7d30",
    // OUTPUT_LEVEL_DEBUG
    "\u30c7\u30d0\u30c3\u30b0",
    // KEEP_GOING
    "\u5931\u6557\u5f8c\u3082\u7d9a\u884c(&K)",
    // INPUT_TITLE
    "Ant\u5165\u529b",
    // INPUT_FILE
    "\u30d5\u30a1\u30a4\u30eb\u304b\u3089\u30e6\u30fc\u30b6\u30fc\u5165\u529b\u3092\u8aad\u53d6\u308a(&I)",
    // INPUT_FILE_LABEL
    "\u30d5\u30a1\u30a4\u30eb(&F):",
    // NO_INPUT_FILE
    "\u5165\u529b\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // NO_INPUT_FILE_TITLE
    "\u5165\u529b\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093",
    // BROWSE_INPUT_FILE
    "\u53c2\u7167(&R)...",
    // CHANGE_JDK
    "\u5909\u66f4(&H)...",
    // WORKING_DIRECTORY
    "\u4f5c\u696d\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&W):",
    // BROWSE_WORKING_DIRECTORY
    "\u53c2\u7167(&B)...",
    // JAVA_ARGS
    "Java\u30aa\u30d7\u30b7\u30e7\u30f3(&O):",
    // OPTIONS_TAB_NAME
    "\u30aa\u30d7\u30b7\u30e7\u30f3",
    // DEFAULT_ANT_VERSION_NAME
    "\u30c7\u30d5\u30a9\u30eb\u30c8({0})",
    // PROJECT_BUILDFILE_ERROR
    "\u6709\u52b9\u306aAnt\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // PROJECT_BUILDFILE_ERROR_TITLE
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u304c\u7121\u52b9\u3067\u3059",
    // ANT_CANCELLED
    "Ant\u306e\u30d3\u30eb\u30c9\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f",
    // PROPERTY_FILE_TYPE
    "Ant\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb",
    // ENVIRONMENT_BUTTON_LABEL
    "\u74b0\u5883(&E)...",
    // ENVIRONMENT_TITLE
    "Ant\u74b0\u5883\u306e\u7de8\u96c6",
    // ENVIRONMENT_TABLE_LABEL
    "\u74b0\u5883\u5909\u6570(&N):",
    // ENVIRONMENT_TABLE_NAME_COLUMN
    "\u540d\u524d",
    // ENVIRONMENT_TABLE_VALUE_COLUMN
    "\u5024",
    // ENVIRONMENT_ADD
    "\u8ffd\u52a0(&A)...",
    // ENVIRONMENT_REMOVE
    "\u524a\u9664(&R)",
    // ENVIRONMENT_EDIT
    "\u7de8\u96c6(&E)...",
    // ENVIRONMENT_VARIABLE_ADD_TITLE
    "\u74b0\u5883\u5909\u6570\u306e\u8ffd\u52a0",
    // ENVIRONMENT_VARIABLE_EDIT_TITLE
    "\u74b0\u5883\u5909\u6570\u306e\u7de8\u96c6",
    // ENVIRONMENT_VARIABLE_NAME_LABEL
    "\u540d\u524d(&N)",
    // ENVIRONMENT_VARIABLE_VALUE_LABEL
    "\u5024(&V)",
    // ENVIRONMENT_VARIABLE_VALUE_INSERT_MACRO
    "\u633f\u5165(&I)...",
    // ANT_SETTINGS_PANEL_NAME
    "Ant",
    // ERROR_COLOR_LABEL
    "\u30a8\u30e9\u30fc\u51fa\u529b\u306e\u8272(&E):",
    // WARNING_COLOR_LABEL
    "\u8b66\u544a\u51fa\u529b\u306e\u8272(&W):",
    // INFO_COLOR_LABEL
    "\u60c5\u5831\u51fa\u529b\u306e\u8272(&I):",
    // VERBOSE_COLOR_LABEL
    "\u8a73\u7d30\u51fa\u529b\u306e\u8272(&V):",
    // DEBUG_COLOR_LABEL
    "\u30c7\u30d0\u30c3\u30b0\u51fa\u529b\u306e\u8272(&D):",
    // ANT_VERSION_TITLE
    "Ant\u306e\u30d0\u30fc\u30b8\u30e7\u30f3",
    // USE_DEFAULT_ANT_VERSION
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u306eAnt\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u4f7f\u7528(&V)",
    // USE_ANT_HOME
    "Ant\u30d0\u30fc\u30b8\u30e7\u30f3\u306e\u6307\u5b9a(&S)",
    // INVALID_ANT_HOME
    "\u6709\u52b9\u306aAnt\u30db\u30fc\u30e0\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // INVALID_ANT_HOME_TITLE
    "Ant\u30db\u30fc\u30e0\u304c\u7121\u52b9\u3067\u3059",
    // PROJECT_BUILDFILE_DIALOG_MESSAGE
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u30c7\u30d5\u30a9\u30eb\u30c8\u306eAnt\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u304c\u3042\u308a\u307e\u305b\u3093\u3002\u5b9f\u884c\u3059\u308b\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u3068\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
    // PROJECT_BUILDFILE_DIALOG_TITLE
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e",
    // RUN_PROJECT_BUILDFILE
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067Ant\u3092\u5b9f\u884c",
    // RUN_PROJECT_BUILDFILE_MNEMONIC
    "A",
    // RUN_PROJECT_BUILDFILE_ON
    "{0}\u3067Ant\u3092\u5b9f\u884c",
    // RUN_ANT_ICON
    "images/ant_run_project.png",
    // CONFIGURE_TARGETS
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u69cb\u6210...",
    // CONFIGURE_TARGETS_MNEMONIC
    "C",
    // INVALID_WORKING_DIR
    "\u6709\u52b9\u306a\u4f5c\u696d\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    // INVALID_WORKING_DIR_TITLE
    "\u4f5c\u696d\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u7121\u52b9\u3067\u3059",
    // AVAILABLE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"available\"\u306b\u5c5e\u6027\"classname\"\u3001\"file\"\u3001\u307e\u305f\u306f\"resource\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // GZIP_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"destfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // CHECKSUM_ATTRIBUTE_MISSING
    "\u8981\u7d20\"checksum\"\u306b\u5c5e\u6027\"file\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // CHMOD_ATTRIBUTE_MISSING
    "\u8981\u7d20\"chmod\"\u306b\u5c5e\u6027\"file\"\u3084\"dir\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u3084\"list\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // COPY_ATTRIBUTE_MISSING
    "\u8981\u7d20\"copy\"\u306b\u5c5e\u6027\"file\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // CVSTAGDIFF_START_ATTRIBUTE_MISSING
    "\u8981\u7d20\"cvstagdiff\"\u306b\u5c5e\u6027\"startTag\"\u3084\"startDate\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // CVSTAGDIFF_END_ATTRIBUTE_MISSING
    "\u8981\u7d20\"cvstagdiff\"\u306b\u5c5e\u6027\"endTag\"\u3084\"endDate\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // DEFAULTEXCLUDES_ATTRIBUTE_MISSING
    "\u8981\u7d20\"defaultexcludes\"\u306b\u5c5e\u6027\"echo\"\u3001\"default\"\u3001\"add\"\u307e\u305f\u306f\"remove\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // DELETE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"delete\"\u306b\u5c5e\u6027\"file\"\u3084\"dir\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // EAR_DESTFILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"ear\"\u306b\u5c5e\u6027\"destfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // EAR_APPXML_ATTRIBUTE_MISSING
    "\u8981\u7d20\"ear\"\u306b\u5c5e\u6027\"appxml\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // ECHO_ATTRIBUTE_MISSING
    "\u8981\u7d20\"echo\"\u306b\u5c5e\u6027\"message\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // EXEC_ATTRIBUTE_MISSING
    "\u8981\u7d20\"exec\"\u306b\u5c5e\u6027\"command\"\u3084\"executable\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // FILTER_ATTRIBUTE_MISSING
    "\u8981\u7d20\"filter\"\u306b\u5c5e\u6027\"filtersfile\"\u3001\u307e\u305f\u306f\u5c5e\u6027\"token\"\u3068\"value\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // GENKEY_ATTRIBUTE_MISSING
    "\u8981\u7d20\"genkey\"\u306b\u5c5e\u6027\"dname\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"dname\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // GET_ATTRIBUTE_MISSING
    "\u8981\u7d20\"get\"\u306b\u5c5e\u6027\"username\"\u3084\"password\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAR_ATTRIBUTE_MISSING
    "\u8981\u7d20\"jar\"\u306b\u5c5e\u6027\"destfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAVA_ATTRIBUTE_MISSING
    "\u8981\u7d20\"java\"\u306b\u5c5e\u6027\"classname\"\u3084\"jar\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAVAC_ATTRIBUTE_MISSING
    "\u8981\u7d20\"javac\"\u306b\u5c5e\u6027\"srcdir\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"srcdir\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAVAH_CLASS_ATTRIBUTE_MISSING
    "\u8981\u7d20\"javah\"\u306b\u5c5e\u6027\"class\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"class\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAVAH_DESTDIR_ATTRIBUTE_MISSING
    "\u8981\u7d20\"javah\"\u306b\u5c5e\u6027\"destdir\"\u3084\"outputfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAVADOC_DESTDIR_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"destdir\"\u3084\"doclet\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"doclet\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JAVADOC_SOURCEPATH_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"sourcepath\"\u3001\"sourcepathref\"\u307e\u305f\u306f\"sourcefiles\"\u3001\u3042\u308b\u3044\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"sourcepath\"\u3001\"fileset\"\u307e\u305f\u306f\"packageset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // LOADPROPERTIES_ATTRIBUTE_MISSING
    "\u8981\u7d20\"loadproperties\"\u306b\u5c5e\u6027\"srcFile\"\u3084\"resource\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MAIL_FROM_ATTRIBUTE_MISSING
    "\u8981\u7d20\"mail\"\u306b\u5c5e\u6027\"from\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"from\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MAIL_TOLIST_ATTRIBUTE_MISSING
    "\u8981\u7d20\"mail\"\u306b\u5c5e\u6027\"tolist\"\u3001\"cclist\"\u307e\u305f\u306f\"bcclist\"\u3001\u3042\u308b\u3044\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"to\"\u3001\"cc\"\u307e\u305f\u306f\"bcc\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MAIL_MESSAGE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"mail\"\u306b\u5c5e\u6027\"message\"\u3084\"messagefile\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"message\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MAPPER_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"type\"\u3084\"classname\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MOVE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"move\"\u306b\u5c5e\u6027\"file\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // PROPERTY_VALUE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"property\"\u306b\u5c5e\u6027\"value\"\u3001\"location\"\u307e\u305f\u306f\"refid\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // PROPERTY_RESOURCE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"property\"\u306b\u5c5e\u6027\"resource\"\u3001\"file\"\u3001\"url\"\u307e\u305f\u306f\"environment\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // REPLACE_FILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"replace\"\u306b\u5c5e\u6027\"file\"\u3084\"dir\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // REPLACE_TOKEN_ATTRIBUTE_MISSING
    "\u8981\u7d20\"replace\"\u306b\u5c5e\u6027\"token\"\u3084\"replacefilterfile\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"replacetoken\"\u3084\"replacefilter\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // SIGNJAR_ATTRIBUTE_MISSING
    "\u8981\u7d20\"signjar\"\u306b\u5c5e\u6027\"jar\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // TAR_DESTFILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"tar\"\u306b\u5c5e\u6027\"destfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // TAR_BASEDIR_ATTRIBUTE_MISSING
    "\u8981\u7d20\"tar\"\u306b\u5c5e\u6027\"basedir\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // TOUCH_ATTRIBUTE_MISSING
    "\u8981\u7d20\"touch\"\u306b\u5c5e\u6027\"file\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // TYPEDEF_NAME_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"name\"\u3001\"file\"\u307e\u305f\u306f\"resource\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // TYPEDEF_CLASSNAME_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"classname\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // UNZIP_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"src\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // UPTODATE_SRCFILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"uptodate\"\u306b\u5c5e\u6027\"srcfile\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"srcfiles\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // UPTODATE_TARGETFILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"uptodate\"\u306b\u5c5e\u6027\"targetfile\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"mapper\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // WAR_DESTFILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"war\"\u306b\u5c5e\u6027\"destfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // WAR_WEBXML_ATTRIBUTE_MISSING
    "\u8981\u7d20\"war\"\u306b\u5c5e\u6027\"webxml\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // WHICH_RESOURCE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"whichresource\"\u306b\u5c5e\u6027\"class\"\u3084\"resource\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // XSLT_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"destdir\"\u3001\u307e\u305f\u306f\u5c5e\u6027\"in\"\u3068\"out\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // ZIP_DESTFILE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"zip\"\u306b\u5c5e\u6027\"destfile\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // ZIP_BASEDIR_ATTRIBUTE_MISSING
    "\u8981\u7d20\"zip\"\u306b\u5c5e\u6027\"basedir\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u3001\"zipfileset\"\u307e\u305f\u306f\"zipgroupfileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // ATTRIB_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"file\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u3084\"list\"\u304c\u3042\u308a\u307e\u305b\u3093 ",
    // CCMCHECKOUT_ATTRIBUTE_MISSING
    "\u8981\u7d20\"ccmcheckout\"\u306b\u5c5e\u6027\"file\"\u3084\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JARLIB_AVAILABLE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"jarlib-available\"\u306b\u5c5e\u6027\"file\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u3084\"extensionset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JARLIB_DISPLAY_ATTRIBUTE_MISSING
    "\u8981\u7d20\"jarlib-display\"\u306b\u5c5e\u6027\"file\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JLINK_ATTRIBUTE_MISSING
    "\u8981\u7d20\"jlink\"\u306b\u5c5e\u6027\"mergefiles\"\u3084\"addfiles\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // JUNIT_FOMRATTER_ATTRIBUTE_MISSING
    "\u8981\u7d20\"formatter\"\u306b\u5c5e\u6027\"type\"\u3084\"classname\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MIMEMAIL_TOLIST_ATTRIBUTE_MISSING
    "\u8981\u7d20\"mimemail\"\u306b\u5c5e\u6027\"tolist\"\u3001\"cclist\"\u307e\u305f\u306f\"bcclist\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // MIMEMAIL_MESSAGE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"mimemail\"\u306b\u5c5e\u6027\"message\"\u3084\"messagefile\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // P4FSTAT_ATTRIBUTE_MISSING
    "\u8981\u7d20\"p4fstat\"\u306b\u5c5e\u6027\"fileset\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // PROPERTYFILE_ENTRY_ATTRIBUTE_MISSING
    "\u8981\u7d20\"entry\"\u306b\u5c5e\u6027\"value\"\u3084\"default\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // REPLACEREGEXP_FILESET_ATTRIBUTE_MISSING
    "\u8981\u7d20\"replaceregexp\"\u306b\u5c5e\u6027\"file\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // REPLACEREGEXP_MATCH_ATTRIBUTE_MISSING
    "\u8981\u7d20\"replaceregexp\"\u306b\u5c5e\u6027\"match\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"regexp\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // REPLACEREGEXP_REPLACE_ATTRIBUTE_MISSING
    "\u8981\u7d20\"replaceregexp\"\u306b\u5c5e\u6027\"replace\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"substitution\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // SCP_ATTRIBUTE_MISSING
    "\u8981\u7d20\"scp\"\u306b\u5c5e\u6027\"fileset\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // STARTEAM_ATTRIBUTE_MISSING
    "\u8981\u7d20\"{0}\"\u306b\u5c5e\u6027\"url\"\u3001\u307e\u305f\u306f\u5c5e\u6027\"servername\"\u3001\"serverport\"\u3001\"projectname\"\u304a\u3088\u3073\"viewname\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // TELNET_ATTRIBUTE_MISSING
    "\u8981\u7d20\"telnet\"\u306b\u5c5e\u6027\"userid\"\u3084\"password\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // INVALID_DEFAULT_TARGET
    "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\"{0}\"\u304c\u5b58\u5728\u3057\u307e\u305b\u3093",
    // GO_TO_IMPORT
    "\u30a4\u30f3\u30dd\u30fc\u30c8\u3055\u308c\u305f\u30d5\u30a1\u30a4\u30eb\u306b\u79fb\u52d5",
    // GO_TO_IMPORT_MNEMONIC
    "M",
    // MANAGE_ANT_SETTINGS
    "Ant\u8a2d\u5b9a\u306e\u7ba1\u7406...",
    // MANAGE_ANT_SETTINGS_MNEMONIC
    "A",
    // LENGTH_ATTRIBUTE_MISSING
    "\u8981\u7d20\"length\"\u306b\u5c5e\u6027\"file\"\u3084\"string\"\u3001\u307e\u305f\u306f\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"fileset\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // INCLUDE_USER_JARS
    "\u30e6\u30fc\u30b6\u30fc\u30fb\u30db\u30fc\u30e0\u306eJAR\u30d5\u30a1\u30a4\u30eb\u3092\u542b\u3081\u308b(&I)",
    // ANTCALL_ATTRIBUTE_MISSING
    "\u8981\u7d20\"antcall\"\u306b\u5c5e\u6027\"target\"\u3084\u30cd\u30b9\u30c8\u3055\u308c\u305f\u8981\u7d20\"target\"\u304c\u3042\u308a\u307e\u305b\u3093",
    // DEFAULT_TARGET
    "{0}(\u30c7\u30d5\u30a9\u30eb\u30c8)",
    // RUN_ANT_TARGET
    "Ant\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u5b9f\u884c",
    // RUN_ANT_TARGET_MNEMONIC
    "U",
    // TARGET_MENU_SHOW_MAIN
    "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30e1\u30cb\u30e5\u30fc\u306b\u30e1\u30a4\u30f3\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u307f\u8868\u793a(&M)",
    // TARGET_MENU_SHOW_IMPORTED
    "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30e1\u30cb\u30e5\u30fc\u306b\u30a4\u30f3\u30dd\u30fc\u30c8\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u307f\u8868\u793a(&S)",
    // DEBUG_ANT_TARGET
    "Ant\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30c7\u30d0\u30c3\u30b0",
    // DEBUG_ANT_TARGET_MNEMONIC
    "G",
    // DEBUG_TARGET
    "\u30bf\u30fc\u30b2\u30c3\u30c8\"{0}\"\u306e\u30c7\u30d0\u30c3\u30b0",
    // DEBUG_TARGET_MNEMONIC
    "D",
    // TARGET_MENU
    "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30e1\u30cb\u30e5\u30fc",
    // ANT_BUILDFILE_FILTER
    "Ant\u30d3\u30eb\u30c9\u30d5\u30a1\u30a4\u30eb(*.xml)",
  };
}
