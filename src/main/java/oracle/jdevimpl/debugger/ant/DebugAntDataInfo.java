/*
 * A named Ant value, such as a property name from an evaluated expression, that stores no value
 * itself. getValue asks DebugAnt on each call and modifyDataWithString forwards to
 * DebugAnt.modifyString. Expiry compares a snapshot of DebugAnt's stoppedCount with the current
 * count.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public class DebugAntDataInfo implements DebugDataInfo {
    private DebugAnt da;
    private String name;
    private DebugAntClassInfo clazz;
    private int stoppedCount;

    public DebugAntDataInfo(DebugAnt da,DebugAntClassInfo clazz,String name) {
        this.da = da;
        this.clazz = clazz;
        this.name = name;
        // Snapshot compared by hasExpired: captured as 2 and now 3 means expired.
        stoppedCount = da.stoppedCount;
    }

    public String getName(){return this.name;}
    public DebugVirtualMachine getVM(){return this.da;}
    public boolean hasExpired(){return this.stoppedCount != da.stoppedCount;}
    public DebugClassInfo getClassInfo(){return this.clazz;}
    @Override
    public String getValue(){return da.getValue(this);}
    public String getHexValue(){return null;}
    public boolean canModifyDataWithString(){return true;}
    /**
     * The result reports whether DebugAnt accepted the string.
     */
    public boolean modifyDataWithString(String value){return da.modifyString(this,value);}
    /**
     * Only string changes are supported: changing by data or by a new object always returns false.
     */
    public boolean canModifyDataWithData(){return false;}
    public boolean modifyDataWithData(DebugDataInfo value){return false;}
    public boolean canModifyDataWithNewObject(){return false;}
    public boolean modifyDataWithNewObject(DebugMethodInfo method,String[] arguments){return false;}
}
