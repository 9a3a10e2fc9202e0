/*
 * Holds the user-set state of one Ant breakpoint. Each setter stores its value in a field, then
 * calls the matching DebugAnt method with this breakpoint, so DebugAnt reads the current state
 * from the object. The include-thread and exclude-thread filters are kept mutually exclusive.
 * Instance filters are always refused, and there is at most one location.
 */
package oracle.jdevimpl.debugger.ant;

import java.util.Set;

import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointCondition;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;

public class DebugAntBreakpoint implements DebugBreakpoint {
    /**
     * Owner of this breakpoint: every setter reports to it, and remove asks it to drop this
     * breakpoint.
     */
    protected DebugAnt da;
    /**
     * Thread the breakpoint is limited to; threadnameNot names the thread it excludes. At most one
     * of them is non-null after either setter runs.
     */
    protected String threadname;
    protected String threadnameNot;
    protected boolean enabled = true;
    protected boolean stop = true;
    protected boolean log = false;
    protected int cookie;
    protected String name;
    protected String enableOtherBPs;
    protected String disableOtherBPs;
    protected DebugBreakpointCondition condition;
    protected int passCount;
    /**
     * At most one location; when it is null, getLocations returns an empty array.
     */
    protected DebugLocation location;

    public DebugAntBreakpoint(DebugAnt da) {
        this.da = da;
    }

    public void remove() {
        da.removeBreakpoint(this);
    }

    public String getThreadname(){return threadname;}
    /**
     * An empty name is stored as null, so "no filter" has a single form. Example: setting "main"
     * while threadnameNot is "worker" first reports the thread change, then clears threadnameNot
     * and reports that change too.
     */
    public void setThreadname(String threadname) {
        if (threadname != null && threadname.length() == 0){threadname = null;}
        this.threadname = threadname;
        da.setBreakpointThread(this);
        // threadname & threadnameNot are mutually exclusive, so overwrite threadnameNot
        if (threadname != null && threadnameNot != null){
            threadnameNot = null;
            da.setBreakpointThreadNot(this);
        }
    }

    public String getThreadnameNot(){return threadnameNot;}
    /**
     * Mirrors setThreadname: it reports the exclusion first, then clears and reports any include
     * filter.
     */
    public void setThreadnameNot(String threadnameNot) {
        if (threadnameNot != null && threadnameNot.length() == 0){threadnameNot = null;}
        this.threadnameNot = threadnameNot;
        da.setBreakpointThreadNot(this);
        // threadname & threadnameNot are mutually exclusive, so overwrite threadname
        if (threadnameNot != null && threadname != null){
            threadname = null;
            da.setBreakpointThread(this);
        }
    }

    synchronized public boolean getEnabled(){return enabled;}
    /**
     * Only enabled, passCount and getLocations take this object's lock; the other accessors do
     * not.
     */
    synchronized public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        da.setBreakpointEnabled(this);
    }

    public boolean getStop(){return stop;}
    public void setStop(boolean stop){
        this.stop = stop;
        da.setBreakpointStop(this);
    }

    public boolean getLog(){return log;}
    public void setLog(boolean log) {
        this.log = log;
        da.setBreakpointLog(this);
    }

    public String getName(){return name;}
    public void setName(String name) {
        this.name = name;
        da.setBreakpointName(this);
    }

    public String getEnableOtherBPs(){return enableOtherBPs;}
    public void setEnableOtherBPs(String enableOtherBPs) {
        this.enableOtherBPs = enableOtherBPs;
        da.setBreakpointEnableOtherBPs(this);
    }

    public String getDisableOtherBPs(){return disableOtherBPs;}
    public void setDisableOtherBPs(String disableOtherBPs) {
        this.disableOtherBPs = disableOtherBPs;
        da.setBreakpointDisableOtherBPs(this);
    }

    public DebugBreakpointCondition getCondition(){return condition;}
    public void setCondition(DebugBreakpointCondition condition) {
        this.condition = condition;
        da.setBreakpointCondition(this);
    }

    synchronized public int getPassCount(){return passCount;}
    /**
     * The count is only stored and passed to DebugAnt; it is not evaluated here.
     */
    synchronized public void setPassCount(int passCount){
        this.passCount = passCount;
        da.setBreakpointPassCount(this);
    }

    synchronized public DebugLocation[] getLocations(){
        // Returns a new array on each call, of length 0 or 1.
        return (location != null) ? new DebugLocation[]{location} : new DebugLocation[0];
    }

    // Instance filters are not implemented for ant debugging,
    // so the debugger framework is told the user cannot set an instance filter.
    public boolean isInstanceFilterAppropriate(DebugDataObjectInfo data,Set classNames){
        return false;
    }
    public void addInstanceFilter(DebugDataObjectInfo data){}
    public void removeInstanceFilter(DebugDataObjectInfo data){}
    public void removeInstanceFilter(long uniqueID){}
    public boolean isInstanceFilterSet(DebugDataObjectInfo data){return false;}
    public long[] getInstanceFilters(){return new long[0];}

    // No-op for Ant breakpoints
    public void setBreakpoint(){}
    /**
     * Changes already reach DebugAnt through each setter, so these framework hooks have nothing
     * left to do.
     */
    public void changeBreakpoint(){}
}
