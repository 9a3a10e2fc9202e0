// Stand-in for the host IDE: remembers the source files a user picked for names not found
package oracle.jdevimpl.debugger.support;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UserSelectedURLCacher
{
  private final Map<String, URL> urls = new HashMap<String, URL>();

  public synchronized void addCachedURL( String lookedFor, URL found )
  {
    urls.put( lookedFor, found );
  }

  public synchronized URL getCachedUrl( String lookingFor )
  {
    return urls.get( lookingFor );
  }
}
