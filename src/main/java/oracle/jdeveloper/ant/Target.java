package oracle.jdeveloper.ant;

/**
 * A target of an Ant buildfile.
 */
public interface Target
{
    /**
     * Get the target name.
     *
     * @return the name.
     */
    public String getName();

    /**
     * Get the target description.
     *
     * @return the description, or <b>null</b> if the target has none.
     */
    public String getDescription();

    /**
     * Whether this is the default target of its buildfile.
     *
     * @return true for the default target.
     */
    public boolean isDefault();
}
