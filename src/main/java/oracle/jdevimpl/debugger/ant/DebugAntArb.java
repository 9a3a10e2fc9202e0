/*
 * Holds the Ant debugger's UI strings in an array bundle, where each int constant is an index into
 * contents. The static getters look up that index in the bundle that BundleLoader loads under this
 * class's name, not in this class's own array. Same-named classes with locale suffixes supply
 * other strings at the same indices.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

//Array Resource Bundle:  "DebugAntArb";
public final class DebugAntArb extends ArrayResourceBundle {
    /**
     * Loaded once at class initialisation; every static getter reads through this instance.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)
        BundleLoader.getBundle( DebugAntArb.class.getName(), DebugAntArb.class.getClassLoader() );

    /**
     * Each constant must match its position in contents and the same constant in the locale
     * classes; for example, ANT_PROPERTY = 3 selects "Ant Property".
     */
    public static final int CONNECT_LABEL_HOST = 0;
    public static final int CONNECT_LABEL_PORT = 1;
    public static final int CONNECT_LABEL_TIMEOUT = 2;
    public static final int ANT_PROPERTY = 3;
    public static final int ANT_THREAD_GROUP = 4;
    public static final int ERROR_PROGRAM_IS_RUNNING = 5;

    public static final ArrayResourceBundle getInstance() {return resources;}
    protected Object[] getContents() {return contents;}
    public static String getString(int key) {return resources.getStringImpl(key);}
    public static char getChar(int key) {return resources.getCharImpl(key);}
    public static Integer getInteger(int key){return resources.getIntegerImpl(key);}
    

    /**
     * Order is significant: moving an entry changes what its index constant returns.
     */
    private static final Object[] contents = {
        "Host",
        "Port",
        "Timeout",
        "Ant Property",
        "Threads",
        "The requested information is unavailable while program is running.",
    };
}
