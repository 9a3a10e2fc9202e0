package oracle.jdevimpl.ant;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdevimpl.runner.debug.BaseEvaluator;
import oracle.jdevimpl.runner.debug.DebugContext;

/**
 * The Ant services the host asks for, without depending on the Ant add-in.
 * The add-in registers its implementation when it is initialized.
 */
public abstract class AntHook
{
    private static AntHook antHook;

    public static AntHook getAntHook()
    {
        return antHook;
    }

    public static void setAntHook(AntHook hook)
    {
        antHook = hook;
    }

    /**
     * Whether the node is an Ant buildfile node.
     */
    public abstract boolean isAntNodeImpl(Node node);

    /**
     * Run the default target of the context's project buildfile.
     */
    public abstract void runAnt(Context context);

    /**
     * Create the evaluator for debugging Ant.
     */
    public abstract BaseEvaluator getAntEvaluator(DebugContext context);
}
