/*
 * Collects the string names of Ant elements and attributes that the build-file code writes and
 * matches, along with the namespace URI of Ant's core library and a regular expression for
 * property references. AntBuildfileImpl imports these statically and pairs the namespace with
 * element names such as target, path, pathelement, patternset, include and exclude, and with
 * attributes such as name, id, depends, location and description.
 */
package oracle.jdevimpl.ant;

/**
 * Ant Constants
 */
public interface AntConstants {
    /**
     * Every element that AntBuildfileImpl creates or looks up uses this namespace, so target
     * lookups never see elements outside it.
     */
    public static final String ANT_NAMESPACE = "antlib:org.apache.tools.ant";

    // < project>
    public static final String PROJECT = "project";
    public static final String BASEDIR = "basedir";

    // < target>
    public static final String TARGET = "target";

    public static final String PROPERTY = "property";

    /**
     * Attribute that identifies a target in lookups and that holds the pattern on include and
     * exclude elements.
     */
    public static final String NAME = "name";

    // tstamp
    public static final String TSTAMP = "tstamp";
    public static final String FORMAT = "format";

    // prefix
    public static final String PREFIX = "prefix";

    // condition
    public static final String CONDITION = "condition";

    // uptodate
    public static final String UPTODATE = "uptodate";

    // subant
    public static final String SUBANT = "subant";

    // apply
    public static final String APPLY = "apply";

    // execon
    public static final String EXECON = "execon";

    // exec
    public static final String EXEC = "exec";
    /**
     * Attribute names of the exec task that name the properties receiving the command's output,
     * error output and result code.
     */
    public static final String OUTPUT_PROPERTY = "outputproperty";
    public static final String ERROR_PROPERTY = "errorproperty";
    public static final String RESULT_PROPERTY = "resultproperty";

    // available
    public static final String AVAILABLE = "available";

    // basename
    public static final String BASENAME = "basename";

    // checksum
    public static final String CHECKSUM = "checksum";
    /**
     * Attribute names on checksum that name the properties it sets.
     */
    public static final String TOTAL_PROPERTY = "totalproperty";
    public static final String VERIFY_PROPERTY = "verifyproperty";

    // dirname
    public static final String DIRNAME = "dirname";

    // input
    public static final String INPUT = "input";

    // addproperty
    public static final String ADD_PROPERTY = "addproperty";

    // java
    public static final String JAVA = "java";

    // loadfile
    public static final String LOADFILE = "loadfile";

    // pathconvert
    public static final String PATHCONVERT = "pathconvert";

    // tempfile
    public static final String TEMPFILE = "tempfile";

    // waitfor
    public static final String WAITFOR = "waitfor";

    // whichresource
    public static final String WHICHRESOURCE = "whichresource";

    // timeout property
    public static final String TIMEOUT_PROPERTY = "timeoutproperty";

    // jarlib-available
    public static final String JARLIB_AVAILABLE = "jarlib-available";

    // jarlib-resolve
    public static final String JARLIB_RESOLVE = "jarlib-resolve";

    // junit
    public static final String JUNIT = "junit";

    // failureproperty
    public static final String FAILURE_PROPERTY = "failureproperty";

    // p4submit
    public static final String P4SUBMIT = "p4submit";
    /**
     * Attribute names on p4submit that name the properties it sets.
     */
    public static final String CHANGE_PROPERTY = "changeproperty";
    public static final String NEEDS_RESOLVE_PROPERTY =
        "needsresolveproperty";

    // p4counter
    public static final String P4COUNTER = "p4counter";

    // sshexec
    public static final String SSHEXEC = "sshexec";

    // description
    public static final String DESCRIPTION = "description";

    // default
    public static final String DEFAULT = "default";

    public static final String PATTERNSET = "patternset";
    public static final String FILESET = "fileset";
    public static final String FILELIST = "filelist";
    public static final String ZIPFILESET = "zipfileset";
    public static final String PROPERTYSET = "propertyset";
    public static final String DIRSET = "dirset";

    /**
     * Written on generated path and patternset elements so other elements can refer to them
     * through refid.
     */
    public static final String ID = "id";
    public static final String REFID = "refid";

    public static final String INCLUDE = "include";
    public static final String EXCLUDE = "exclude";

    public static final String PATH = "path";
    public static final String DIR = "dir";
    public static final String PATHELEMENT = "pathelement";
    /**
     * Attribute on each generated pathelement that holds the value produced by getRelativePath.
     */
    public static final String LOCATION = "location";

    public static final String JAVAC = "javac";
    /**
     * Attribute that holds a target's dependencies as one comma-separated list, for example
     * "init,compile".
     */
    public static final String DEPENDS = "depends";
    public static final String DESTDIR = "destdir";
    public static final String SRC = "src";

    public static final String VALUE = "value";

    public static final String TODIR = "todir";

    public static final String MKDIR = "mkdir";

    public static final String COPY = "copy";

    public static final String DELETE = "delete";

    public static final String DEBUG = "debug";
    public static final String NOWARN = "nowarn";
    public static final String ENCODING = "encoding";
    public static final String DEPRECATION = "deprecation";

    public static final String FILE = "file";

    public static final String SOURCE = "source";

    public static final String CLASSPATHREF = "classpathref";

    public static final String IMPORT = "import";

    public static final String PATHID = "pathid";

    // xmlproperty
    public static final String XMLPROPERTY = "xmlproperty";
    public static final String RESOURCE = "resource";

    public static final String ENVIRONMENT = "environment";
    public static final String CLASSPATH = "classpath";
    public static final String NICE = "nice";

    /**
     * The non-capturing group requires either the start of the input or one character other than
     * '$' before "${", so the escaped form "$${x}" does not match. Group 1 is the whole reference
     * and group 2 the name; the lazy quantifier stops at the first '}', so "a${b}" gives group 2
     * "b" and "${x}}" gives "x".
     */
    public static final String PROPERTY_PATTERN =
        "(?:^|[^\\$])(\\$\\{(.+?)\\})";

    public static final String COMPILER = "compiler";
    public static final String COMPILER_ARG = "compilerarg";

    public static final String LINE = "line";

    public static final String RESOURCECOUNT = "resourcecount";
    public static final String LOADRESOURCE = "loadresource";

    // manifestclasspath
    public static final String MANIFESTCLASSPATH = "manifestclasspath";
}
