/*
 * Base for property providers tied to a URL. The constructor attaches the provider as an observer
 * of the IDE node for that URL, and dispose detaches it again. Every update message outside the
 * listed child, rename, open, close, property and attribute events calls firePropertiesChanged.
 */
package oracle.jdevimpl.ant.parser;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;

public abstract class URLPropertyProvider extends PropertyProvider implements Observer {
    private URL url;

    public URLPropertyProvider(URL url) {
        this.url = url;
        Node node = this.getNode(url);
        if (node != null) {
            node.attach(this);
        }

    }

    public URL getURL() {
        return this.url;
    }

    public void dispose() {
        super.dispose();
        Node node = this.getNode(this.url);
        if (node != null) {
            node.detach(this);
        }

    }

    public void update(Object node, UpdateMessage message) {
        int id = message.getMessageID();
        if (id != UpdateMessage.CHILD_REMOVED && id != UpdateMessage.CHILD_ADDED && id != UpdateMessage.PROPERTY_SET && id != UpdateMessage.OBJECT_RENAMED && id != UpdateMessage.CHILD_RENAMED && id != UpdateMessage.OBJECT_OPENED && id != UpdateMessage.OBJECT_CLOSED && id != UpdateMessage.ATTRIBUTE_CHANGED) {
            this.firePropertiesChanged();
        }

    }

    /**
     * Any exception from findOrCreate is swallowed and yields null, so attaching and detaching are
     * simply skipped.
     */
    private Node getNode(URL url) {
        Node node = null;

        try {
            node = NodeFactory.findOrCreate(url);
        } catch (Exception e) {
            ;
        }

        return node;
    }
}
