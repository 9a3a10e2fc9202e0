// Stand-in for the host IDE: hands out the one node of each URL
package oracle.ide.model;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.xml.XMLRecognizer;

/**
 * A new node's class is the first one given by the recognizers registered for the URL's suffix,
 * else (for .xml) the class mapped to the file's DOCTYPE, else TextNode.
 */
public final class NodeFactory
{
  private static final Map<String, Node> nodes = new HashMap<String, Node>();

  private NodeFactory()
  {
  }

  /** The node of the URL, or null when none was created. */
  public static synchronized Node find(URL url)
  {
    return url == null ? null : nodes.get(key(url));
  }

  public static Node findOrCreate(URL url)
    throws InstantiationException, IllegalAccessException
  {
    Node node = find(url);
    if (node != null)
      return node;
    String path = url.getPath();
    String name = path.substring(path.lastIndexOf('/') + 1);
    String suffix = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
    Class cls = Recognizer.recognizeBySuffix(url, suffix);
    if (cls == null && ".xml".equalsIgnoreCase(suffix))
      cls = XMLRecognizer.recognizeDoctype(url);
    return findOrCreate(cls != null ? cls : TextNode.class, url);
  }

  /**
   * The node of the URL, created of the given class when there is none yet; a node of another
   * class is replaced.
   */
  public static Node findOrCreate(Class cls, URL url)
    throws InstantiationException, IllegalAccessException
  {
    Node node = find(url);
    if (cls.isInstance(node))
      return node;
    Node created = newNode(cls, url);
    synchronized (NodeFactory.class)
    {
      node = nodes.get(key(url));
      if (!cls.isInstance(node))
      {
        node = created;
        nodes.put(key(url), node);
      }
    }
    return node;
  }

  /** Every node created so far. */
  public static synchronized List<Node> getNodes()
  {
    return new ArrayList<Node>(nodes.values());
  }

  /** Files a node again under its new URL after Node.setURL. */
  static synchronized void moved(Node node, URL oldURL)
  {
    if (oldURL != null && nodes.get(key(oldURL)) == node)
    {
      nodes.remove(key(oldURL));
      if (node.getURL() != null)
        nodes.put(key(node.getURL()), node);
    }
  }

  private static Node newNode(Class cls, URL url)
    throws InstantiationException, IllegalAccessException
  {
    try
    {
      try
      {
        Constructor constructor = cls.getConstructor(URL.class);
        return (Node)constructor.newInstance(url);
      }
      catch (NoSuchMethodException e)
      {
        Node node = (Node)cls.getConstructor().newInstance();
        node.setURL(url);
        return node;
      }
    }
    catch (NoSuchMethodException e)
    {
      throw new InstantiationException(cls.getName() + " has no public constructor");
    }
    catch (InvocationTargetException e)
    {
      InstantiationException ie = new InstantiationException(cls.getName());
      ie.initCause(e.getCause());
      throw ie;
    }
  }

  /** file: URLs count as equal when their paths are, whatever the form of the URL. */
  private static String key(URL url)
  {
    return "file".equals(url.getProtocol()) ? "file:" + url.getPath() : url.toExternalForm();
  }
}
