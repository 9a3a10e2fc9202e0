package oracle.jdeveloper.ant;

import java.util.List;

/**
 * The analysed content of an Ant buildfile: its project, targets (own and
 * imported), properties and imports.
 */
public interface AntContext
{
    /**
     * Get the project name.
     *
     * @return the project name (may be <b>null</b>).
     */
    public String getProjectName();

    /**
     * Get the project description.
     *
     * @return the project description (may be <b>null</b>).
     */
    public String getProjectDescription();

    /**
     * Get the default target for the buildfile.
     *
     * @return the default target, or <b>null</b> if there is none.
     */
    public Target getDefaultTarget();

    /**
     * Get the targets, including the imported ones.
     *
     * @return a list of {@link Target} instances; empty if there are none.
     */
    public List getTargets();

    /**
     * Get the target for the specified name.
     *
     * @param name the target name.
     *
     * @return the target, or <b>null</b> if it does not exist.
     */
    public Target getTarget(String name);

    /**
     * Get the names of the defined properties.
     *
     * @return the property names; never <b>null</b>.
     */
    public List getPropertyNames();

    /**
     * Get the value of the specified property.
     *
     * @param name the property name.
     *
     * @return the property value (may be <b>null</b>).
     */
    public String getProperty(String name);

    /**
     * Get the URLs of the imported buildfiles.
     *
     * @return the imports; never <b>null</b>.
     */
    public List getImports();

    /**
     * Resolve the property references in the given text. Unresolved
     * references are left as they are.
     *
     * @param str the text.
     *
     * @return the text with its properties resolved.
     */
    public String resolveProperties(String str);

    /**
     * Resolve the property references in the given text.
     *
     * @param str the text.
     * @param mustResolve if true, <b>null</b> is returned when any property
     *        cannot be resolved.
     *
     * @return the text with its properties resolved.
     */
    public String resolveProperties(String str, boolean mustResolve);
}
