package oracle.jdevimpl.ant;

import oracle.jdeveloper.ant.Target;

/**
 * The implementation of {@link Target}. Targets sort by name.
 */
public class TargetImpl implements Target, Comparable
{
    private AntContextImpl context;
    private String         name;
    private String         description;
    private boolean        imported;

    /**
     * Create a target of the specified context.
     *
     * @param context the owning context.
     * @param name the target name.
     * @param description the target description (may be <b>null</b>).
     */
    public TargetImpl(AntContextImpl context, String name, String description)
    {
        this.context = context;
        this.name = name;
        this.description = description;
    }

    /**
     * Create a copy of the specified target, owned by the specified context.
     *
     * @param context the owning context.
     * @param target the target to copy.
     */
    public TargetImpl(AntContextImpl context, Target target)
    {
        this(context, target.getName(), target.getDescription());
    }

    @Override
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    /**
     * Whether this target is the default target of its owning context.
     */
    @Override
    public boolean isDefault()
    {
        return name != null && name.equals(context.getDefaultTargetName());
    }

    public boolean isImported()
    {
        return imported;
    }

    public void setImported(boolean imported)
    {
        this.imported = imported;
    }

    @Override
    public int compareTo(Object o)
    {
        // A null name sorts first.
        String otherName = ((Target)o).getName();
        if (name == null)
            return otherName == null ? 0 : -1;
        if (otherName == null)
            return 1;
        return name.compareTo(otherName);
    }
}
