package oracle.jdeveloper.ant;

import java.net.URL;

import oracle.ide.net.URLPath;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Provides access to the {@link org.w3c.dom.Document} model that is
 * used to represent the structure of a given Ant buildfile.
 */
public interface AntBuildfile
{
    /**
     * The name of the property for installation location.
     */
    public static final String ORACLE_HOME = "oracle.home";

    /**
     * The name of the property for the default output directory.
     */
    public static final String OUTPUT_DIR = "output.dir";

    /**
     * The name of an Init target.
     */
    public static final String INIT_TARGET = "init";

    /**
     * The name of an All target.
     */
    public static final String ALL_TARGET = "all";

    /**
     * The name of a Clean target.
     */
    public static final String CLEAN_TARGET = "clean";

    /**
     * The name of a Deploy target.
     */
    public static final String DEPLOY_TARGET = "deploy";

    /**
     * Gets the file URL that is the backing disk source of this Ant buildfile.
     * The file does not actually have to exist; in fact it
     * probably shouldn't exist for a newly created Ant buildfile that hasn't
     * been saved yet.
     *
     * @return a file URL associated with this Ant buildfile
     */
    public URL getURL();

    /**
     * Gets the XML document that models the Ant buildfile.
     *
     * @return an XML document
     */
    public Document getDocument();

    /**
     * Obtains a list of the defined targets.
     *
     * @return a list of targets
     */
    public String[] getTargets();

    /**
     * Obtains a named target, if it is defined.
     *
     * @param name the target name
     * @return an {@code target} XML element, or {@code null} if not defined
     */
    public Element getTarget(String name);

    /**
     * Creates a new target element.
     *
     * @param name the target name
     * @return a new {@code target} XML element
     */
    public Element createTarget(String name);

    /**
     * Creates a new target element with the given dependencies.
     *
     * @param name         the target name
     * @param dependencies a comma-separated list of dependencies
     * @return a new {@code target} XML element
     */
    public Element createTarget(String name, String dependencies);

    /**
     * Creates a new target element.
     *
     * @param name         the target name
     * @param dependencies a comma-separated list of dependencies
     * @param tasks        the named tasks to incorporate
     * @return a new {@code target} XML element
     */
    public Element createTarget(String name, String dependencies, String[] tasks);

    /**
     * Appends the specified node in the Ant buildfile before the list of
     * targets. This ensures that properties, path references, and other
     * definitions are not accidentally added below targets where they
     * are of limited utility.
     *
     * @param node an XML node
     */
    public void appendBeforeTargets(Node node);

    /**
     * Adds a target dependency to an existing target.
     *
     * @param target     the target to which a dependency is added
     * @param dependency the target on which the {@code target} will depend
     */
    public void addDependency(String target, String dependency);

    /**
     * Adds a global property to the Ant buildfile. The value substitutes
     * {@code $X} where {@code X} is the name of a variable.
     *
     * @param name  the name of the property
     * @param value the value of the property
     */
    public void addGlobalProperty(String name, String value);

    /**
     * Adds a named root path used in path substitution. For example, if the
     * installation root were registered as "HOME", then a path property
     * reference might be {@code $(HOME)/lib/myclasses.jar}.
     *
     * @param name the name of the path root
     * @param url  the root path as a URL
     */
    public void addPathRoot(String name, URL url);

    /**
     * Provides a relative path reference for the given URL that resides beneath
     * a known template or absolute base.
     *
     * @param url a filesystem URL
     * @return a relative path
     */
    public String getRelativePath(URL url);

    /**
     * Creates a string that references a property, based on whether the
     * property is defined using a dollar-parenthesis environment reference.
     * Thus, a property may be defined by any of the following:
     * <pre>
     *   &lt;property name="builder.location" value="/scratch/java/builder"/&gt;
     *   &lt;property name="builder.location" value="$(HOME)/lib"/&gt;
     * </pre>
     * ...and a reference to this dynamic property would be created as
     * either
     * <pre>
     *   ${builder.location}/mytools
     * </pre>
     * or
     * <pre>
     *   $(HOME)/my/lib
     * </pre>
     *
     * @param propertyName the property name
     * @return a reference for use
     */
    public String createPropertyReference(String propertyName);

    /**
     * Constructs an Ant <b>path</b> tag. The path declaration includes as
     * relative path entries as possible to those elements in the path that live
     * within the project and absolute paths to those path elements that are
     * outside the project root.
     *
     * @param id    the identifier for the path tag being declared
     * @param paths the proposed path elements
     * @return an Ant {@code path} tag
     */
    public Element createPath(String id, URLPath paths);

    /**
     * Creates a patternset of the form
     * <pre>
     *   &lt;patternset id="..."&gt;
     *     &lt;include name="pattern"/&gt; &lt;exclude name="pattern"/&gt;
     *   &lt;/patternset&gt;
     * </pre>
     * with zero or more {@code include} and {@code exclude} directives.
     *
     * @param id       the id to give to the patternset
     * @param includes the set of pattern includes
     * @param excludes the set of pattern excludes
     * @return a patternset element
     */
    public Element createPatternSet(String id, String[] includes,
                                    String[] excludes);

}
