// Stand-in for the host IDE: decides which URLs a chooser shows; toString() is its description.
package oracle.ide.net;

import java.net.URL;

public interface URLFilter
{
  boolean accept(URL url);
}
