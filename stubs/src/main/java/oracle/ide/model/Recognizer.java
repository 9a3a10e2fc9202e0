// Stand-in for the host IDE: chooses the node class for a URL, registered per file suffix
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Recognizer
{
  private static final Map<String, List<Recognizer>> recognizers =
    new HashMap<String, List<Recognizer>>();

  /** The node class for the URL, or null when this recognizer does not claim it. */
  public abstract Class recognize(URL url);

  /** @param suffix the file suffix with its dot, e.g. ".xml" */
  public static synchronized void registerRecognizer(String suffix, Recognizer recognizer)
  {
    recognizers.computeIfAbsent(suffix, s -> new ArrayList<Recognizer>()).add(recognizer);
  }

  /** The class the first recognizer registered for the URL's suffix gives, else null. */
  static Class recognizeBySuffix(URL url, String suffix)
  {
    List<Recognizer> list;
    synchronized (Recognizer.class)
    {
      list = new ArrayList<Recognizer>(recognizers.getOrDefault(suffix, new ArrayList<Recognizer>()));
    }
    for (Recognizer recognizer : list)
    {
      Class cls = recognizer.recognize(url);
      if (cls != null)
        return cls;
    }
    return null;
  }
}
