/*
 * Collects properties and ids in memory and copies them into caller-supplied maps. For a key, the
 * first value added is kept, both here and in the target map, while ids take the last value given
 * and overwrite any ids already in the target map.
 */
package oracle.jdevimpl.ant.parser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdevimpl.ant.AntContextImpl;

public class SimplePropertyProvider extends PropertyProvider {
    private HashMap properties;
    private HashMap ids;

    public SimplePropertyProvider() {
        this.properties = new HashMap();
        this.ids = new HashMap();
    }

    /**
     * A null key skips only the property; the id is still recorded with the value.
     */
    public void addProperty(String key, String value, String id) {
        if (key != null && !this.properties.containsKey(key)) {
            this.properties.put(key, value);
        }

        if (id != null) {
            this.ids.put(id, value);
        }

    }

    public void clear() {
        this.properties.clear();
        this.ids.clear();
    }

    public void getProperties(AntContextImpl context, Map properties, Map ids, Set visitedURLs) {
        Iterator iter = this.properties.keySet().iterator();

        while (iter.hasNext()) {
            String key = (String)iter.next();
            if (!properties.containsKey(key)) {
                properties.put(key, this.properties.get(key));
            }
        }

        ids.putAll(this.ids);
    }
}
