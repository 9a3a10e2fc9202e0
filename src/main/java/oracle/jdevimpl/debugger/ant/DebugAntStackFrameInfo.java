/*
 * A stack frame in a DebugAntThreadInfo thread, holding the frame number and location it was
 * given. It copies da.stoppedCount at construction. Only listLocals checks for expiry, throwing
 * IllegalStateException once da's count has changed. It then returns da.listLocals(). The other
 * queries return empty, null, false or constant values.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugStackSlotInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

public class DebugAntStackFrameInfo 
    implements DebugStackFrameInfo
{
    private int frame;
    private DebugAnt da;
    private DebugAntThreadInfo thread;
    private DebugLocation location;
    /**
     * Copied from da once; compared by hasExpired.
     */
    private int stoppedCount;

    public DebugAntStackFrameInfo(DebugAnt da, DebugAntThreadInfo thread,
        int frame, DebugLocation location)
    {
        this.da = da;
        this.thread = thread;
        this.frame = frame;
        this.location = location;
        this.stoppedCount = da.stoppedCount;
    }

    public boolean hasExpired()
    {
        return stoppedCount != da.stoppedCount;
    }

    private void throwIfExpired()
    {
        // Throws only when the counts differ; an equal count lets the call go through.
        if (hasExpired())
            throw new IllegalStateException("Stack frame has expired");
    }

    public int getFrameNumber()
    {
        return frame;
    }

    public DebugLocation getLocation()
    {
        return location;
    }

    public DebugVariableInfo[] listArguments()
    {
        // Arguments come back as an empty array, while listSlots returns null.
        return new DebugVariableInfo[0];
    }

    public DebugVariableInfo[] listLocals()
    {
        throwIfExpired();
        // da.listLocals() takes no frame or thread, so the result does not depend on this frame's
        // number or thread.
        return da.listLocals();
    }

    public DebugVariableInfo getVariable(String name)
    {
        return null;
    }

    public DebugStackSlotInfo[] listSlots()
    {
        return null;
    }

    public int getLanguage()
    {
        return 8;
    }

    public boolean popBackToHere()
    {
        return false;
    }
}
