/*
 * Defines the property named by the resolved timeoutproperty attribute, with an empty value; an
 * element without that attribute adds nothing.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class WaitForHandler implements AntHandler {
    public WaitForHandler() {
    }

    public void handleElement(AntContextImpl context, Element element) {
        Attr attr = element.getAttributeNodeNS(null, "timeoutproperty");
        if (attr != null) {
            String timeoutproperty = context.resolveProperties(attr.getValue());
            context.addProperty(timeoutproperty, "");
        }

    }
}
