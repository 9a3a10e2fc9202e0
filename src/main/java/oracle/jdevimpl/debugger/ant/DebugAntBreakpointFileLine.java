/*
 * Ant breakpoint tied to a file name and line number, adding those two values to the base
 * breakpoint state.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;

public class DebugAntBreakpointFileLine extends DebugAntBreakpoint
    implements DebugBreakpointFileLine{

    private String filename;
    private int line;


    public DebugAntBreakpointFileLine(DebugAnt da,String filename,int line){
        super(da);
        setFileLine(filename,line);
    }
    public String getFilename(){return this.filename;}
    public int getLine(){return this.line;}
    /**
     * Unlike the base setters, this makes no DebugAnt call, so a new file or line is only stored.
     */
    public void setFileLine(String filename,int line){
         this.filename=filename;
         this.line=line;
    }

}
