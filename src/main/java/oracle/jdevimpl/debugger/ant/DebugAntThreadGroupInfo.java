package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;

/**
 * The single thread group of an Ant debugging session, holding the threads that execute the build.
 */
public class DebugAntThreadGroupInfo
    implements DebugThreadGroupInfo
{
    private DebugAnt da;

    public DebugAntThreadGroupInfo(DebugAnt da)
    {
        this.da = da;
    }

    public String getName()
    {
        return DebugAntArb.getString(DebugAntArb.ANT_THREAD_GROUP);
    }
}
