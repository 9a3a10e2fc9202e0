/*
 * English version of the Ant debugger bundle, with the same index constants and strings in the
 * same order as DebugAntArb. It provides them only through getContents.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.ide.util.ArrayResourceBundle;

//Array Resource Bundle:  "DebugAntArb_en";
public final class DebugAntArb_en extends ArrayResourceBundle {
    public static final int CONNECT_LABEL_HOST = 0;
    public static final int CONNECT_LABEL_PORT = 1;
    public static final int CONNECT_LABEL_TIMEOUT = 2;
    public static final int ANT_PROPERTY = 3;
    public static final int ANT_THREAD_GROUP = 4;
    public static final int ERROR_PROGRAM_IS_RUNNING = 5;

    protected Object[] getContents() {return contents;}

    /**
     * Each entry must stay at the index its constant names; for example, index 5 is the
     * running-program message.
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
