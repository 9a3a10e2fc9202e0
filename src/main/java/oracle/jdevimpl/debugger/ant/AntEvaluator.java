/*
 * Turns expression text into Ant property data items and decides breakpoint conditions from them.
 * evaluate builds a DebugAntDataInfo whose value is fetched later from the DebugAnt.
 * evaluateConditionResult judges a condition by whether that value is present.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.runner.debug.BaseEvaluator;
import oracle.jdevimpl.runner.debug.DebugContext;

public class AntEvaluator extends BaseEvaluator {
    public AntEvaluator( DebugContext debugContext ) {
        super( debugContext );
    }

    /**
     * Returns 1 for a non-null value and 0 for a null one. Anything that is not a DebugDataInfo
     * returns -1, meaning the outcome is unknown.
     */
    public int evaluateConditionResult( Object data ) {
        if ( data instanceof DebugDataInfo ) {
            DebugDataInfo info = (DebugDataInfo) data;
            return (info.getValue() != null) ? 1 : 0;
        }
        return -1;  // can't determine if expression is true or false
    }

    public Object evaluate( String exp ) {
        // debugContext.vm must be a DebugAnt, or this cast throws ClassCastException.
        DebugAnt da = (DebugAnt) debugContext.vm;
        String className = DebugAntArb.getString( DebugAntArb.ANT_PROPERTY );
        DebugAntClassInfo clazz = new DebugAntClassInfo( da, null, className, true );
        // The expression is not parsed: the whole string becomes the data item's name.
        return new DebugAntDataInfo( da, clazz, exp );
    }
}
