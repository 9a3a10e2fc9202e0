/*
 * Registers an XmlFilePropertyProvider with the context for an element's file attribute, resolving
 * the path through properties and then through the context's file lookup. The provider's prefix
 * and its four flags are read from the element. Nothing is registered when file is absent, when
 * its property resolution returns null, or when resolveFile returns null.
 */
package oracle.jdevimpl.ant.parser;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class XmlPropertyHandler implements AntHandler {
    public XmlPropertyHandler() {
    }

    public void handleElement(AntContextImpl context, Element element) {
        Attr attr = element.getAttributeNodeNS(null, "file");
        if (attr != null) {
            String file = attr.getValue();
            file = context.resolveProperties(file, true);
            if (file == null) {
                return;
            }

            File props = context.resolveFile(file);
            if (props != null) {
                URL url = props.isDirectory() ? URLFactory.newDirURL(props) : URLFactory.newFileURL(props);
                // The prefix is used as written, without property resolution, and defaults to
                // empty so that keys begin with the node name.
                String prefix = "";
                attr = element.getAttributeNodeNS(null, "prefix");
                if (attr != null) {
                    prefix = attr.getValue();
                }

                // keeproot is on unless it is explicitly false, off or no, while the other three
                // flags need an explicit true, on or yes.
                XmlFilePropertyProvider provider = new XmlFilePropertyProvider(url, prefix, !this.isFalse(context, element, "keeproot"), this.isTrue(context, element, "collapseattributes"), this.isTrue(context, element, "semanticattributes"), this.isTrue(context, element, "includesemanticattribute"));
                context.addPropertyProvider(provider);
            }
        }

    }

    private boolean isTrue(AntContextImpl context, Element element, String attrName) {
        Attr attr = element.getAttributeNodeNS(null, attrName);
        if (attr != null) {
            String value = context.resolveProperties(attr.getValue());
            return "true".equals(value) || "on".equals(value) || "yes".equals(value);
        } else {
            return false;
        }
    }

    private boolean isFalse(AntContextImpl context, Element element, String attrName) {
        Attr attr = element.getAttributeNodeNS(null, attrName);
        if (attr != null) {
            String value = context.resolveProperties(attr.getValue());
            return "false".equals(value) || "off".equals(value) || "no".equals(value);
        } else {
            return false;
        }
    }
}
