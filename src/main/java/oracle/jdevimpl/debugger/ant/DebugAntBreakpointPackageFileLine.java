/*
 * File-and-line Ant breakpoint that also records a package name.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;

public class DebugAntBreakpointPackageFileLine extends DebugAntBreakpointFileLine
    implements DebugBreakpointPackageFileLine {

    private String pkg;

    public DebugAntBreakpointPackageFileLine(DebugAnt da,String pkg,String filename,int line){
        super(da,filename,line);
        this.pkg=pkg;
    }
    public String getPackage(){return this.pkg;}
    /**
     * Stores the package, then delegates to setFileLine; like that method, it does not notify
     * DebugAnt.
     */
    public void setPackageFileLine(String pkg,String filename,int line){
        this.pkg=pkg;
        super.setFileLine(filename,line);
    }
}
