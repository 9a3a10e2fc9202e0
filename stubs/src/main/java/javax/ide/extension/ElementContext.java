// Stand-in for the host IDE: what a visitor sees of the manifest element being read
package javax.ide.extension;

import java.net.URI;
import java.util.Map;

public interface ElementContext
{
  /**
   * Data of this element's scope: a value put here is seen by this element and its descendants
   * and hides the same key of an enclosing element.
   */
  Map<String, Object> getScopeData();

  /** The extension whose manifest is being read. */
  Extension getExtension();

  /** The URI of the manifest being read (a jar: URI when it lies in a jar). */
  URI getExtensionSourceURI();
}
