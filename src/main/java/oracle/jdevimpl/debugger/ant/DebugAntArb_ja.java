/*
 * Locale version of the Ant debugger bundle for the _ja suffix. Its constants are identical to
 * DebugAntArb's, and it holds Unicode-escaped strings.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.ide.util.ArrayResourceBundle;

//Array Resource Bundle:  "DebugAntArb_ja";
public final class DebugAntArb_ja extends ArrayResourceBundle {
    public static final int CONNECT_LABEL_HOST = 0;
    public static final int CONNECT_LABEL_PORT = 1;
    public static final int CONNECT_LABEL_TIMEOUT = 2;
    public static final int ANT_PROPERTY = 3;
    public static final int ANT_THREAD_GROUP = 4;
    public static final int ERROR_PROGRAM_IS_RUNNING = 5;

    protected Object[] getContents() {return contents;}

    /**
     * Each escaped entry stands in for the DebugAntArb entry at the same index, so the count and
     * order must match.
     */
    private static final Object[] contents = {
        "\u30db\u30b9\u30c8",
        "\u30dd\u30fc\u30c8",
        "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8",
        "Ant\u30d7\u30ed\u30d1\u30c6\u30a3",
        "\u30b9\u30ec\u30c3\u30c9",
        "\u30d7\u30ed\u30b0\u30e9\u30e0\u5b9f\u884c\u4e2d\u306f\u3001\u30ea\u30af\u30a8\u30b9\u30c8\u3055\u308c\u305f\u60c5\u5831\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002",
    };
}
