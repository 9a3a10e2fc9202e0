/*
 * Wraps an Ant build file's DOM Document and its URL, and reads or adds targets, paths and pattern
 * sets in the Ant namespace. getRelativePath turns URLs into locations that Ant can use. It tries
 * the registered path roots first, writing them as ${property}/..., then the build file's
 * directory, then the Oracle home, and finally a non-relative path. createPath uses it for every
 * entry. Global properties gathered through addGlobalProperty stay outside the document and are
 * written to a separate text file only by saveProperties.
 */
package oracle.jdevimpl.ant;

import static oracle.jdevimpl.ant.AntConstants.*;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ant.AntBuildfile;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of a build file.
 */
public class AntBuildfileImpl implements AntBuildfile {
    /**
     * Pairs a property name with the root URL that the property stands for in generated paths.
     */
    private class PathRoot {
        private URL url;
        private String property;

        public PathRoot(String property, URL url) {
            this.property = property;
            this.url = url;
        }

        public URL getURL() {return url;}

        public String getProperty() {return property;}
    }

    private URL url;
    private Document document;
    private Properties properties = new Properties();
    /**
     * Holds PathRoot entries in the order they were added; getRelativePath uses the first root
     * that yields a relative path.
     */
    private ArrayList rootPaths = new ArrayList();

    public AntBuildfileImpl(URL url, Document document) {
        this.url = url;
        this.document = document;
    }

    public URL getURL() {return url;}

    public Document getDocument() {return document;}

    /**
     * Target elements without a name attribute are skipped, so the array can be shorter than the
     * number of targets; names come in document order.
     */
    public String[] getTargets() {
        NodeList list =
            document.getElementsByTagNameNS(ANT_NAMESPACE, TARGET);
        int length = list.getLength();
        ArrayList targets = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            Element element = (Element)list.item(i);
            Attr attr =
                element.getAttributeNodeNS(null, NAME);
            if (attr != null) {
                targets.add(attr.getValue());
            }
        }
        return (String[])targets.toArray(new String[0]);
    }

    /**
     * Returns the first Ant-namespace target whose name attribute matches, or null when none does.
     */
    public Element getTarget(String name) {
        NodeList list =
            document.getElementsByTagNameNS(ANT_NAMESPACE, TARGET);
        int length = list.getLength();
        for (int i = 0; i < length; i++) {
            Element element = (Element)list.item(i);
            Attr attr =
                element.getAttributeNodeNS(null, NAME);
            if (attr != null && name.equals(attr.getValue())) {
                return element;
            }
        }
        return null;
    }

    public Element createTarget(String name) {
        return createTarget(name, null);
    }

    public Element createTarget(String name, String description) {
        return createTarget(name, description, null);
    }

    /*
     * Inserts the specified node before the first target element.
     */
    public void appendBeforeTargets(Node node) {
        NodeList targets =
            document.getElementsByTagNameNS(ANT_NAMESPACE, TARGET);
        // With no targets, insertBefore gets a null reference child, so the node is appended at
        // the end of the project element.
        Node target = (targets.getLength() > 0) ? targets.item(0) : null;
        Element project = document.getDocumentElement();
        project.insertBefore(node, target);
    }

    /**
     * The target must exist: getTarget returns null for an unknown name, and the next line would
     * then throw NullPointerException. Nothing is deduplicated; for example, depends "init" plus
     * "compile" becomes "init,compile".
     */
    public void addDependency(String target, String dependency) {
        Element element = getTarget(target);
        Attr depends = element.getAttributeNodeNS(null, DEPENDS);
        if (depends == null) {
            element.setAttributeNS(null, DEPENDS, dependency);
        }
        else {
            StringBuffer buffer = new StringBuffer(depends.getValue());
            buffer.append(",");
            buffer.append(dependency);
            depends.setValue(buffer.toString());
        }
    }


    /**
     * The new target is appended as the last child of the project element. depends
     * {"init","compile"} is joined as "init,compile", and a null or empty array writes no depends
     * attribute.
     */
    public Element createTarget(String name, String description,
                                String[] depends) {
        Element target =
            document.createElementNS(ANT_NAMESPACE, TARGET);
        target.setAttributeNS(null, NAME, name);
        if (description != null) {
            target.setAttributeNS(null, DESCRIPTION, description);
        }
        if (depends != null && depends.length > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < depends.length; i++) {
                buffer.append(depends[i]);
                if (i < depends.length - 1) {
                    buffer.append(',');
                }
            }
            target.setAttributeNS(null, DEPENDS, buffer.toString());
        }
        document.getDocumentElement().appendChild(target);
        return target;
    }

    public void addGlobalProperty(String name, String value) {
        // Kept in memory only until saveProperties; a later value for the same name replaces the
        // earlier one.
        properties.setProperty(name, value);
    }

    public void addPathRoot(String property, URL root) {
        rootPaths.add(new PathRoot(property, root));
    }

    public String getRelativePath(URL url) {
        // A jar URL with no entry refers to the whole archive, so it is reduced to the jar file's
        // own URL before being compared with the roots.
        if (JarUtil.isJarURL(url) && !ModelUtil.hasLength(JarUtil.getJarEntry(url))) {
          url = JarUtil.getJarFileURL(url);
        }

        // step through the URL roots to see if it is under them
        Iterator iterator = rootPaths.iterator();
        String path = null;
        // Stops at the first root that yields a relative spec. For example, root "src.dir" at
        // /work/src and URL /work/src/a/b give "${src.dir}/a/b" when the spec returned is "a/b".
        while (iterator.hasNext() && path == null) {
            PathRoot root = (PathRoot)iterator.next();
            path = URLFileSystem.toRelativeSpec(url, root.getURL(), true);
            if (path != null) {
                path = "${" + root.getProperty() + "}/" + path;
            }
        }
        // The base directory is the parent of the build file's URL and is used by both the
        // relative and the non-relative fallbacks.
        URL basedir = URLFileSystem.getParent(this.url);
        if (path == null) {
            path = URLFileSystem.toRelativeSpec(url, basedir, true);
        }

        // Try to create a path relative to the Oracle home.
        if (path == null) {
            URL oracleHome = URLFactory.newDirURL(Ide.getOracleHomeDirectory());
            path = URLFileSystem.toRelativeSpec(url, oracleHome, true);
            if (path != null) {
                path = "${oracle.home}/" + path;
            }
        }

        // At this point the file is not in the basedir, a defined URL root,
        // or Oracle home so just create a regular, non relative path
        // from the build file path.
        if (path == null) {
            // The false flag asks for a spec even when the URL is not under basedir; when the
            // result is just the URL's raw path, it is replaced by the platform path name.
            path = URLFileSystem.toRelativeSpec(url, basedir, false);
            // OK, Ant doesn't handle file URLs; so convert it to a platform specific path.
            if (path.equals(url.getPath())) {
                path = URLFileSystem.getPlatformPathName(url);
            }
        }
        // An empty result, as for the base directory itself, becomes "." and a trailing slash is
        // cut, so "lib/" becomes "lib".
        if (path == null || path.length() == 0) {
            path = ".";
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Wraps a name as an Ant property reference, for example "src.dir" becomes "${src.dir}".
     */
    public String createPropertyReference(String property) {
        StringBuffer buffer = new StringBuffer(property);
        buffer.insert(0, "${");
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Builds a path element with the given id and one pathelement per entry, whose location comes
     * from getRelativePath. The element is not attached to the document; the caller must insert
     * it, for example with appendBeforeTargets.
     */
    public Element createPath(String id, URLPath path) {
        Element element =
            document.createElementNS(ANT_NAMESPACE, PATH);
        element.setAttributeNS(null, ID, id);
        URL[] urls = path.getEntries();
        for (int i = 0; i < urls.length; i++) {
            Element pe =
                document.createElementNS(ANT_NAMESPACE, PATHELEMENT);
            pe.setAttributeNS(null, LOCATION,
                              getRelativePath(urls[i]));
            element.appendChild(pe);
        }
        return element;
    }

    /**
     * All include children come before all exclude children, and a null array adds none; like
     * createPath, the result is left unattached.
     */
    public Element createPatternSet(String id, String[] includes,
                                    String[] excludes) {
        Element patternset =
            document.createElementNS(ANT_NAMESPACE, PATTERNSET);
        patternset.setAttributeNS(null, ID, id);
        if (includes != null) {
            for (int i = 0; i < includes.length; i++) {
                Element include =
                    document.createElementNS(ANT_NAMESPACE, INCLUDE);
                include.setAttributeNS(null, NAME, includes[i]);
                patternset.appendChild(include);
            }
        }
        if (excludes != null) {
            for (int i = 0; i < excludes.length; i++) {
                Element exclude =
                    document.createElementNS(ANT_NAMESPACE, EXCLUDE);
                exclude.setAttributeNS(null, NAME, excludes[i]);
                patternset.appendChild(exclude);
            }
        }
        return patternset;
    }

    /**
     * Replaces the whole content of the node at url with the global properties in Properties.store
     * format, then saves the node. The text buffer is released in finally only if it was acquired,
     * and any exception is shown in a dialog instead of being thrown.
     */
    public void saveProperties(URL url) {
        try {
            oracle.ide.model.Node node = NodeFactory.findOrCreate(url);
            if (node instanceof TextNode) {
                TextNode textNode = (TextNode)node;
                TextBuffer textBuffer = null;
                try {
                    textBuffer = textNode.acquireTextBuffer();
                    textBuffer.removeToEnd(0);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    properties.store(out, null);
                    // Properties.store on a byte stream writes ISO 8859-1 with escapes, so the
                    // same charset is used to decode it.
                    String str = out.toString("8859_1");
                    textBuffer.insert(0, str.toCharArray());
                    // Fired after the new text is inserted, so listeners see the replaced content.
                    UpdateMessage.fireStructureChanged(textNode);
                } finally {
                    if (textBuffer != null) {
                        textNode.releaseTextBuffer();
                    }
                }
            }
            node.save();
        } catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                e);
        }
    }
}
