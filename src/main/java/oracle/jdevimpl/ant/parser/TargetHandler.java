/*
 * Registers a TargetImpl on the context for each element that has a name attribute, and skips
 * elements without one. Name and description are both run through property resolution first.
 */
package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;
import oracle.jdevimpl.ant.TargetImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class TargetHandler implements AntHandler {
    public TargetHandler() {
    }

    public void handleElement(AntContextImpl context, Element element) {
        Attr attr = element.getAttributeNodeNS(null, "name");
        if (attr != null) {
            String name = context.resolveProperties(attr.getValue());
            // Stays null when the element has no description attribute.
            String description = null;
            attr = element.getAttributeNodeNS(null, "description");
            if (attr != null) {
                description = context.resolveProperties(attr.getValue());
            }

            context.addTarget(new TargetImpl(context, name, description));
        }

    }
}
