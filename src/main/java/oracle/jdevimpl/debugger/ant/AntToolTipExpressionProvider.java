/*
 * For Ant nodes only, finds the ${...} property reference under the mouse in one line of text and
 * returns the name inside the braces.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.ide.model.Node;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.jdeveloper.ant.AntNode;

public class AntToolTipExpressionProvider
    implements ToolTipExpressionProvider {
    public boolean canUnderstand( Node node ) {
        return (node instanceof AntNode);
    }

    public boolean isLanguageCaseInsensitive() {
        return true;
    }

    public String getExpression( String lineOfText, int mouseOffset ) {
        char[] chars = lineOfText.toCharArray();
        int start = -1;
        int end   = -1;

        // Scans left from the mouse for "${", stopping at a '}' so a reference that already closed
        // is not picked. Example: in "a ${x.y} b" with the mouse on 'x' (offset 4), the scan gives
        // start 4. mouseOffset must be a valid index into the line.
        for ( int i = mouseOffset; i > 0; i-- ) {
            if (chars[i] == '{' && chars[i - 1] == '$') {
                start = i + 1;
                break;
            }
            else if (chars[i] == '}') {
                break;
            }
        }

        if ( start > 0 ) {
            // For the example, scanning from offset 5 finds '}' at 7, so end is 7 and the result
            // is "x.y".
            for ( int i = mouseOffset + 1; i < chars.length; i++) {
                if (chars[i] == '}') {
                    end = i;
                    break;
                }
            }
        }

        // Returns null when no opening was found or the braces are empty: "${}" gives start 2 and
        // end 2.
        return end > start ? lineOfText.substring(start, end) : null;
    }
}
