/*
 * Describes the type of an Ant data item using only a name, a source filename and a primitive
 * flag. All member, hierarchy, memory and coverage queries return zero, false, null or empty
 * arrays, so these items show no fields, methods, interfaces or superclass. Validity follows a
 * snapshot of DebugAnt's stoppedCount taken at construction.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;

public class DebugAntClassInfo implements DebugClassInfo {
    private DebugAnt da;
    private String filename;
    private String name;
    private boolean isPrimitive;
    /**
     * Copy of da.stoppedCount at construction, used only by hasExpired.
     */
    private int stoppedCount;

    public DebugAntClassInfo(DebugAnt da,String filename,String name,boolean isPrimitive) {
        this.da = da;
        this.filename = filename;
        this.name = name;
        this.isPrimitive = isPrimitive;
        this.stoppedCount = da.stoppedCount;
    }

    /**
     * Expires as soon as DebugAnt's count moves on: captured as 3 and now 4 returns true.
     */
    public boolean hasExpired(){return this.stoppedCount != da.stoppedCount;}
    public String getName(){return name;}
    /**
     * The same package string for every instance, whatever the name; the package path is empty.
     */
    public String getPackage(){return "$org.apache.tools.ant";}
    public String getPackagePath(){return "";}
    /**
     * Returns the name unchanged, since it carries no package prefix to strip.
     */
    public String getNameWithoutPackage(){return getName();}
    public String getGenericSignature(){return null;}
    public int getAccess(){return 0;}
    public boolean isInterface(){return false;}
    /**
     * Comes from the constructor, and AntEvaluator passes true. isObject still returns true, so
     * both can hold at once.
     */
    public boolean isPrimitive(){return isPrimitive;}
    public boolean isObject(){return true;}
    public boolean isArray(){return false;}
    public int getSizeOfObject(){return 0;}
    public long countObjectsOfClass(){return 0;}
    public int countMemoryOfClass(){return 0;}
    public DebugDataObjectInfo getClassObject(){return null;}
    public DebugDataObjectInfo getClassLoaderObject(){return null;}
    public DebugClassLoaderInfo getClassLoader(){return null;}
    /**
     * Both source filename methods return the constructor's filename, which may be null;
     * AntEvaluator passes null.
     */
    public String getPrimarySourceFilename(){return filename;}
    public String getSourceFilename(){return filename;}
    /**
     * Null at every level, so there is no superclass chain to follow.
     */
    public DebugClassInfo getSuperClass(int level){return null;}
    public int getMethodCount(){return 0;}
    /**
     * Count methods return 0, array methods return new empty arrays rather than null, and index or
     * name lookups return null.
     */
    public DebugMethodInfo[] getMethods(){return new DebugMethodInfo[0];}
    public int getStaticFieldCount(){return 0;}
    public DebugFieldInfo[] getStaticFields(){return new DebugFieldInfo[0];}
    public DebugFieldInfo getStaticField(int index){return null;}
    public int getStaticFieldCount(int classLevel){return 0;}
    public DebugFieldInfo[] getStaticFields(int classLevel){return new DebugFieldInfo[0];}
    public DebugFieldInfo getStaticField(int classLevel,int index){return null;}
    public int getStaticFieldCount(int classLevel,boolean noFinal){return 0;}
    public DebugFieldInfo[] getStaticFields(int classLevel,boolean noFinal){return new DebugFieldInfo[0];}
    public DebugFieldInfo getStaticField(int classLevel,boolean noFinal,int index){return null;}
    public DebugFieldInfo getStaticField(String name){return null;}
    public int getFieldCount(int classLevel){return 0;}
    public DebugFieldInfo[] getFields(int classLevel){return new DebugFieldInfo[0];}
    public DebugFieldInfo getField(int classLevel,int index){return null;}
    public int getFieldCount(int classLevel,boolean noFinal){return 0;}
    public DebugFieldInfo[] getFields(int classLevel,boolean noFinal){return new DebugFieldInfo[0];}
    public DebugFieldInfo getField(int classLevel,boolean noFinal,int index){return null;}
    public int getFieldCount(int classLevel,boolean noFinal, boolean noStatic){return 0;}
    public DebugFieldInfo[] getFields(int classLevel,boolean noFinal, boolean noStatic){return new DebugFieldInfo[0];}
    public DebugFieldInfo getField(int classLevel,boolean noFinal, boolean noStatic,int index){return null;}
    public boolean isDebuggable(){return true;}
    /**
     * Always reported as debuggable; this setter and the code-coverage setters ignore their input.
     */
    public void setDebuggable(boolean debuggable){}
    public boolean isObfuscated(){return false;}
    public boolean isCodeCoverage(){return false;}
    public void setCodeCoverage(boolean codeCoverage){}
    public void discardCodeCoverage(){}
    public double getCodeCoverageRatio(){return 0.0;}
    public DebugClassInfo[] getInterfaces(){return new DebugClassInfo[0];}
    public DebugClassInfo[] getInterfaces(int classLevel){return new DebugClassInfo[0];}
    public int getLanguage(){return 0x08;}
    public boolean isEnum(){return false;}
    public DebugFieldInfo[] getEnumConstants(){return new DebugFieldInfo[0];}
    public int getConstantPoolCount(){return 0;}
    /**
     * Returns a new empty array; the count above is 0 to match.
     */
    public byte[] getConstantPool(){return new byte[0];}
}
