/*
 * Describes a method for an Ant debugging session, where the method is identified only by the
 * target string. The name accessors return that string and the parameter signature is fixed.
 * Queries for lines, locations, bytecodes, disassembly and invocation return null, zero, false or
 * an empty array. Expiry is tracked by copying da.stoppedCount when the object is built and
 * comparing it later.
 */
package oracle.jdevimpl.debugger.ant;

import java.util.List;

import oracle.ide.model.Project;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public class DebugAntMethodInfo 
    implements DebugMethodInfo
{
    private DebugAnt da;
    private String target;
    private DebugAntClassInfo clazz;
    /**
     * Set once in the constructor and never refreshed, so it keeps the da.stoppedCount value from
     * when this object was built.
     */
    private int stoppedCount;

    public DebugAntMethodInfo(DebugAnt da, String target, DebugAntClassInfo clazz)
    {
        this.da = da;
        this.target = target;
        this.clazz = clazz;
        this.stoppedCount = da.stoppedCount;
    }

    public DebugVirtualMachine getVM()
    {
        return da;
    }

    public boolean hasExpired()
    {
        // Any change in da.stoppedCount, up or down, marks the object expired. For example, built
        // at 3 and da now at 4 gives true. No method here checks this before answering.
        return stoppedCount != da.stoppedCount;
    }

    public DebugClassInfo getClassInfo()
    {
        return clazz;
    }

    public boolean isCompiled()
    {
        return false;
    }

    public String getName()
    {
        return target;
    }

    /**
     * All four name variants return target unchanged, so stripping the class or signature has no
     * effect on the result.
     */
    public String getNameWithoutClass()
    {
        return target;
    }

    public String getNameWithoutSignature()
    {
        return target;
    }

    public String getNameWithoutClassOrSignature()
    {
        return target;
    }

    public String getParameterSignature()
    {
        // A constant that does not depend on target.
        return "(void)";
    }

    public int getAccess()
    {
        return 0;
    }

    public int[] getMethodLineRange()
    {
        // The line range and the line list are null, not empty, so callers must check for null.
        // Coverage, by contrast, returns an empty array and a ratio of 0.0.
        return null;
    }

    public int[] getMethodLines()
    {
        return null;
    }

    public int[] getCodeCoverage()
    {
        return new int[0];
    }

    public double getCodeCoverageRatio()
    {
        return 0.0;
    }

    public DebugLocation getFirstLocation()
    {
        return null;
    }

    public DebugLocation getLocation(String filename, int line)
    {
        return null;
    }

    public DebugDisassembleInfo[] disassembleMethod(boolean java,
        boolean bytecode, boolean assembly, Project project)
    {
        return null;
    }

    public boolean hasMethodChanged()
    {
        return false;
    }

    public byte[] getBytecodes()
    {
        return null;
    }

    public byte getBytecode(int offset)
    {
        // Returns 0 for every offset, including negative ones, with no bounds check; getBytecodes
        // returns null.
        return 0;
    }

    public DebugDataInfo invoke(List arguments)
    {
        // The arguments are ignored and the result is always null.
        return null;
    }
}
