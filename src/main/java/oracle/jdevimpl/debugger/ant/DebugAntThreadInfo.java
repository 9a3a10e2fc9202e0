/*
 * A thread in an Ant debugging session, identified by an id and a name. Step into, over and out
 * are forwarded to da with this thread as the argument, and stack frames and stack lists are
 * requested from da on every call. The frame count is cached and refetched when da.stoppedCount
 * moves or the cached value is zero. The thread group comes from da. Suspend, resume, interrupt,
 * stop, bytecode stepping and the other control calls do nothing. Monitor, register, return-value
 * and class-loader queries return null, and state checks return false or a fixed status.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugRegisterInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

public class DebugAntThreadInfo 
    implements DebugThreadInfo
{
    private DebugAnt da;
    /**
     * Protected int; getThreadId widens it to long.
     */
    protected int id;
    private String name;
    private int frameCount;
    /**
     * Unlike the other classes here, this is not copied in the constructor; it starts at 0 and is
     * set only by getStackFrameCount.
     */
    private int stoppedCount;

    public DebugAntThreadInfo(DebugAnt da, int id, String name)
    {
        this.da = da;
        this.id = id;
        this.name = name;
    }

    public boolean hasExited()
    {
        return false;
    }

    public long getThreadId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getGroupName()
    {
        // da.getThreadGroup() takes no thread argument, so the group and its name do not depend on
        // this thread.
        return da.getThreadGroup().getName();
    }

    public DebugThreadGroupInfo getThreadGroup()
    {
        return da.getThreadGroup();
    }

    public int getStatus()
    {
        // A fixed status returned whatever the thread is doing.
        return 5;
    }

    public boolean isThreadSuspended()
    {
        return false;
    }

    public void suspendThread()
    {
    }

    public void resumeThread()
    {
    }

    public void interruptThread()
    {
    }

    public void stopThread()
    {
    }

    public DebugDataObjectInfo getThreadObject()
    {
        return null;
    }

    public void stepInto()
    {
        // Stepping is forwarded to da with this thread; stepIntoBC, stepOverBC, stepToEndOfMethod
        // and stepIntoMethod do nothing.
        da.stepInto(this);
    }

    public void stepOver()
    {
        da.stepOver(this);
    }

    public void stepIntoBC()
    {
    }

    public void stepOverBC()
    {
    }

    public void stepOut()
    {
        da.stepOut(this);
    }

    public boolean isAtEndOfMethod()
    {
        return false;
    }

    public void stepToEndOfMethod()
    {
    }

    public void stepIntoMethod(String methodName, String callerPackage,
        String callerFileName, int callerLine)
    {
    }

    /**
     * Caches the count da reports for the current stop. Zero marks "not fetched", so a thread with
     * no frames asks da again on every call; a later stop (da.stoppedCount changed) asks again too.
     */
    public int getStackFrameCount()
    {
        if (frameCount == 0 || stoppedCount != da.stoppedCount)
        {
            // Example: a count of 4 is cached at stop 2, and further calls during stop 2 return 4
            // without asking da. Once da.stoppedCount becomes 3, da is asked again and the new
            // stop number is stored.
            frameCount = da.getStackFrameCount(this);
            stoppedCount = da.stoppedCount;
        }

        return frameCount;
    }

    public DebugStackFrameInfo getStackFrame(int frame)
    {
        // Not cached: each call asks da, so the frame count and the frames can come from different
        // calls.
        return da.getStackFrame(this, frame);
    }

    public DebugStackFrameInfo[] listStack()
    {
        return da.listStack(this);
    }

    public DebugMonitorInfo[] listOwnedMonitors()
    {
        // This and the other monitor, register, return-value and class-loader queries below return
        // null, so callers must check for null.
        return null;
    }

    public DebugMonitorInfo getMonitorThreadWaitingFor()
    {
        return null;
    }

    public DebugMonitorInfo getMonitorThreadBlockedFor()
    {
        return null;
    }

    public DebugRegisterInfo[] listRegisters()
    {
        return null;
    }

    public DebugRegisterInfo[] listFloatRegisters()
    {
        return null;
    }

    public DebugVariableInfo getReturnValue()
    {
        return null;
    }

    public DebugVariableInfo getReturnedValue()
    {
        return null;
    }

    public boolean setLocation(DebugLocation location)
    {
        // The location is ignored and the call always reports failure.
        return false;
    }

    public DebugDataObjectInfo getContextClassLoaderObject()
    {
        return null;
    }

    public DebugClassLoaderInfo getContextClassLoader()
    {
        return null;
    }

    public boolean isThreadInterrupted()
    {
        return false;
    }

    public boolean isThreadDebuggerStopped()
    {
        return false;
    }

    public boolean canDebuggerStopThread()
    {
        return false;
    }
}
