/*
 * Defines DSTAMP, TSTAMP and TODAY as properties with empty values, so they count as defined.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class TStampHandler implements AntHandler {
    public TStampHandler() {
    }

    public void handleElement(AntContextImpl context, Element element) {
        Attr attr = element.getAttributeNodeNS(null, "prefix");
        if (attr != null) {
            // With prefix "build" the keys become build.DSTAMP, build.TSTAMP and build.TODAY.
            String prefix = context.resolveProperties(attr.getValue());
            context.addProperty(prefix + ".DSTAMP", "");
            context.addProperty(prefix + ".TSTAMP", "");
            context.addProperty(prefix + ".TODAY", "");
        } else {
            context.addProperty("DSTAMP", "");
            context.addProperty("TSTAMP", "");
            context.addProperty("TODAY", "");
        }

    }
}
