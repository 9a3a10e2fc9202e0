package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * An Ant property seen as a variable. The value is held by data, which asks da for it.
 */
public class DebugAntVariableInfo implements DebugVariableInfo {
    private DebugAnt da;
    private String name;
    private DebugAntClassInfo clazz;
    private DebugAntDataInfo data;
    private int stoppedCount;

    public DebugAntVariableInfo(DebugAnt da,DebugAntClassInfo clazz,String name,DebugAntDataInfo data) {
        this.da = da;
        this.clazz = clazz;
        this.name = name;
        this.data = data;
        // Like the data, the variable belongs to the stop during which it was received.
        stoppedCount = da.stoppedCount;
    }

    public String getName(){return name;}
    public DebugVirtualMachine getVM(){return da;}
    public boolean hasExpired(){return stoppedCount != da.stoppedCount;}
    public DebugClassInfo getClassInfo(){return clazz;}
    public DebugDataInfo getData(){return data;}
}
