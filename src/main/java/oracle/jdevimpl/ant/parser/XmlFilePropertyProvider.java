/*
 * Turns an XML file, read through the context's related XmlModel, into dotted property keys and,
 * in semantic mode, id mappings. getProperties walks the root or its children under a read lock.
 * addNodeRecursively builds each node's key and hands it to processNode, which emits attribute and
 * text values through addProperty. addedAttributes is cleared at the start of each pass, so keys
 * repeated within one file have their values joined with commas.
 */
package oracle.jdevimpl.ant.parser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlFilePropertyProvider extends URLPropertyProvider {
    private String prefix;
    private boolean keepRoot;
    private boolean semanticAttributes;
    private boolean includeSemanticAttribute;
    private boolean collapseAttributes;
    private HashMap addedAttributes;
    /**
     * Attribute names that semantic mode leaves out of the key unless includeSemanticAttribute is
     * set.
     */
    private HashSet semantic;

    public XmlFilePropertyProvider(URL url, String prefix, boolean keepRoot, boolean collapseAttributes, boolean semanticAttributes, boolean includeSemanticAttribute) {
        super(url);
        this.addedAttributes = new HashMap();
        this.semantic = new HashSet();
        this.prefix = prefix;
        this.keepRoot = keepRoot;
        this.semanticAttributes = semanticAttributes;
        this.includeSemanticAttribute = includeSemanticAttribute;
        this.collapseAttributes = collapseAttributes;
        this.semantic.add("id");
        this.semantic.add("refid");
        this.semantic.add("location");
        this.semantic.add("value");
        this.semantic.add("path");
        this.semantic.add("pathid");
    }

    public void getProperties(AntContextImpl context, Map properties, Map ids, Set visitedURLs) {
        URL url = this.getURL();
        // A URL already in visitedURLs is skipped entirely; this method does not add it to the
        // set.
        if (!visitedURLs.contains(url)) {
            this.addedAttributes.clear();
            InputStream in = null;

            try {
                // Any exception while fetching or walking the model is swallowed, and values added
                // before it stay in the maps.
                XmlModel xmlModel = context.getXmlContext().getRelatedXmlModel(url);
                if (xmlModel != null) {
                    try {
                        xmlModel.acquireReadLock();
                        Document document = xmlModel.getDocument();
                        Element root = document.getDocumentElement();
                        // With keepRoot the root name starts every key, as in root.a.b; otherwise
                        // each child of the root starts its own key, as in a.b.
                        if (this.keepRoot) {
                            this.addNodeRecursively(context, properties, ids, root, this.prefix, null);
                        } else {
                            NodeList nodeList = root.getChildNodes();
                            int length = nodeList.getLength();

                            for(int i = 0; i < length; ++i) {
                                this.addNodeRecursively(context, properties, ids, nodeList.item(i), this.prefix, null);
                            }
                        }
                    } finally {
                        xmlModel.releaseReadLock();
                    }
                }
            } catch (Exception e) {
                ;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ioe) {
                        ;
                    }
                }

            }

        }
    }

    private void addNodeRecursively(AntContextImpl context, Map properties, Map ids, Node node, String prefix, Object container) {
        String newPrefix = prefix;
        // A text node adds no name segment, so its value lands on the parent
        // element's key. The dot is added only after a non-blank prefix: "" plus "a" gives "a",
        // "x" plus "a" gives "x.a".
        if (node.getNodeType() != Node.TEXT_NODE) {
            if (prefix.trim().length() > 0) {
                newPrefix = newPrefix + ".";
            }

            newPrefix = newPrefix + node.getNodeName();
        }

        // An element with a pathid attribute is skipped along with its whole subtree.
        if (node.getNodeType() == Node.ELEMENT_NODE && ((Element)node).getAttributeNodeNS(null, "pathid") != null) {
            return;
        }

        // The id returned here is passed to the children as their container, so in semantic mode
        // the text inside an element with id "x" is also stored under id x.
        Object newContainer = this.processNode(context, properties, ids, node, newPrefix, container);
        if (node.hasChildNodes()) {
            NodeList nodeList = node.getChildNodes();
            int length = nodeList.getLength();

            for(int i = 0; i < length; ++i) {
                this.addNodeRecursively(context, properties, ids, nodeList.item(i), newPrefix, newContainer);
            }
        }

    }

    /**
     * Emits one property per attribute, keyed by prefix plus the mapped attribute name, then one
     * for non-blank text. Returns the element's id, the inherited container id for text, or null.
     */
    public Object processNode(AntContextImpl context, Map properties, Map ids, Node node, String prefix, Object container) {
        String id = null;
        if (node.hasAttributes()) {
            NamedNodeMap attributes = node.getAttributes();
            Node idAttr = attributes.getNamedItem("id");
            // The id is read only in semantic mode, and it tags every attribute property of this
            // node as well as its text.
            id = this.semanticAttributes && idAttr != null ? idAttr.getNodeValue() : null;
            int length = attributes.getLength();

            for(int i = 0; i < length; ++i) {
                Node attribute = attributes.item(i);
                // In semantic mode the id attribute itself produces no property.
                if (!this.semanticAttributes || !"id".equals(attribute.getNodeName())) {
                    String attributeName = this.getAttributeName(attribute);
                    String attributeValue = this.getAttributeValue(context, attribute);
                    if (attributeValue != null) {
                        this.addProperty(properties, ids, prefix + attributeName, attributeValue, id);
                    }
                }
            }
        }

        String value = null;
        if (node.getNodeType() == Node.TEXT_NODE) {
            value = this.getAttributeValue(context, node);
        } else if (node.getNodeType() == Node.ELEMENT_NODE && node.getChildNodes().getLength() == 1 && node.getFirstChild().getNodeType() == Node.CDATA_SECTION_NODE) {
            value = node.getFirstChild().getNodeValue();
        }

        // Whitespace-only text, such as indentation between elements, adds nothing.
        if (value != null && value.trim().length() > 0) {
            if (this.semanticAttributes && id == null && container instanceof String) {
                id = (String)container;
            }

            this.addProperty(properties, ids, prefix, value, id);
        }

        return id;
    }

    /**
     * For attribute a on key x.y, the default gives x.y(a) and collapseAttributes gives x.y.a.
     * Semantic mode gives x.y.a, except that refid always maps to x.y and the other semantic
     * names, such as value, do too unless includeSemanticAttribute is set.
     */
    private String getAttributeName(Node attribute) {
        String name = attribute.getNodeName();
        if (this.semanticAttributes) {
            if ("refid".equals(name)) {
                return "";
            } else {
                return !this.includeSemanticAttribute && this.semantic.contains(name) ? "" : "." + name;
            }
        } else {
            return this.collapseAttributes ? "." + name : "(" + name + ")";
        }
    }

    /**
     * In semantic mode the value is property-resolved, a location becomes the resolved file's path
     * when the context finds a file, and a refid is replaced by resolveId's result.
     */
    private String getAttributeValue(AntContextImpl context, Node attribute) {
        String attributeValue = attribute.getNodeValue();
        if (this.semanticAttributes) {
            attributeValue = context.resolveProperties(attributeValue);
            String attributeName = attribute.getNodeName();
            if ("location".equals(attributeName)) {
                File file = context.resolveFile(attributeValue);
                if (file != null) {
                    attributeValue = file.getPath();
                }
            } else if ("refid".equals(attributeName)) {
                attributeValue = context.resolveId(attributeValue);
            }
        }

        return attributeValue;
    }

    /**
     * Adding key a with 1 and then 2 stores 1,2 in addedAttributes and in ids, but properties
     * keeps 1 because the key is already present.
     */
    private void addProperty(Map properties, Map ids, String key, String value, String id) {
        if (this.addedAttributes.containsKey(key)) {
            value = this.addedAttributes.get(key) + "," + value;
        }

        if (!properties.containsKey(key)) {
            properties.put(key, value);
        }

        if (this.semanticAttributes && id != null) {
            ids.put(id, value);
        }

        this.addedAttributes.put(key, value);
    }
}
