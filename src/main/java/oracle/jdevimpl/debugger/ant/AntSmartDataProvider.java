package oracle.jdevimpl.debugger.ant;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.model.Node;
import oracle.ide.runner.SmartDataProvider;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.jdeveloper.ant.AntNode;

public class AntSmartDataProvider implements SmartDataProvider {
    public boolean canUnderstand( Node node ) {
        return (node instanceof AntNode);
    }

    /**
     * Adds the name inside every ${...} in the range to expressions. endOffset is exclusive; for
     * example "${a}" yields "a".
     */
    public void getExpressions( ReadTextBuffer buffer, int startOffset,
                                int endOffset, List expressions ) {
        // lock for read
        buffer.readLock();
        try {
            // get the text between start and end offsets
            String input = buffer.getString( startOffset, endOffset - startOffset );

            // check if selection is part of XML Attribute name or value
            int startTag = input.indexOf( "<" );
            int endTag = input.indexOf( "/>" );
            // A "/>" with no "<" before it means the selection begins inside a tag, so the text
            // from that tag's "<" is used instead.
            if ( endTag != -1 && (startTag == -1 || startTag > endTag) ) {
                // the tag may start before startOffset, so scan backwards
                // for its '<' unless a '>' comes first
                startTag = -1;
                int i = startOffset;
                // The scan stops at offset 0. A '>' found first means the selection lies between
                // tags, and the input is left as it is.
                while ( --i >= 0 ) {
                    char c = buffer.getChar( i );
                    if ( c == '<' ) {
                        startTag = i;
                        break;
                    }
                    else if ( c == '>' ) {
                        break;
                    }
                }
                // it looks like an XML Attribute so get full string
                if ( startTag != -1 ) {
                    input = buffer.getString( startTag, endOffset - startTag );
                }
            }

            // create pattern to match ${property}
            Pattern pattern = Pattern.compile( "(?<!\\$)(\\$\\{(.+?)\\})" );
            // A ${...} that follows another '$' is not matched, so "$${x}" adds nothing.
            Matcher matcher = pattern.matcher( input );

            // get all matching properties
            while ( matcher.find() ) {
                String property = matcher.group( 2 );
                expressions.add( property );
            }
        } finally {
            // This runs in finally, so an exception from getString or getChar cannot leave the
            // buffer read-locked.
            buffer.readUnlock();
        }
    }
}
