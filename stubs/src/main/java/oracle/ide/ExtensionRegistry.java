// Stand-in for the host IDE: reads the extension manifests (META-INF/extension.xml) on the class path
package oracle.ide;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ide.extension.Extension;
import javax.ide.extension.ExtensionHook;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A manifest is one element, its own elements in no namespace:
 * <pre>
 * &lt;extension name="display name"&gt;
 *   &lt;addin class="add-in class"/&gt;                      (any number)
 *   &lt;gallery-item class="New-gallery wizard class"/&gt;   (any number)
 *   &lt;hook-handler namespace="hook namespace" class="ExtensionHook class"/&gt;
 *   &lt;hook xmlns="hook namespace"&gt; ... &lt;/hook&gt;   (any element in a namespace)
 * &lt;/extension&gt;
 * </pre>
 * Every hook element, from any manifest, goes to the handler declared for its namespace in any
 * manifest; then each add-in is created, registered with the AddinManager and initialized, in
 * manifest order.
 */
public final class ExtensionRegistry
{
  public static final String MANIFEST = "META-INF/extension.xml";

  private static final List<String> galleryItems = new ArrayList<String>();
  private static ClassLoader galleryLoader;

  private ExtensionRegistry()
  {
  }

  /**
   * Starts a registered New-gallery item as the gallery does: a new instance of its class (no-arg
   * constructor), then its invoke(Context) with the current context. Returns what invoke returns.
   */
  public static boolean invokeGalleryItem(String className, Context context) throws Exception
  {
    ClassLoader loader;
    synchronized (ExtensionRegistry.class)
    {
      if (!galleryItems.contains(className))
        throw new IllegalArgumentException(className + " is not a New-gallery item");
      loader = galleryLoader;
    }
    Object item = newInstance(loader, className);
    Object built = item.getClass().getMethod("invoke", Context.class).invoke(item, context);
    return Boolean.TRUE.equals(built);
  }

  static void load(ClassLoader loader)
  {
    synchronized (ExtensionRegistry.class)
    {
      galleryLoader = loader;
    }
    List<String> addins = new ArrayList<String>();
    List<Object[]> hooks = new ArrayList<Object[]>(); // { hook element, Extension, manifest URL }
    Map<String, String> handlerClasses = new HashMap<String, String>();
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    List<URL> manifests;
    try
    {
      manifests = Collections.list(loader.getResources(MANIFEST));
    }
    catch (IOException e)
    {
      throw new IllegalStateException("Cannot list the extension manifests", e);
    }
    for (URL url : manifests)
    {
      Element root;
      try (InputStream in = url.openStream())
      {
        root = factory.newDocumentBuilder().parse(in, url.toExternalForm()).getDocumentElement();
      }
      catch (Exception e)
      {
        System.err.println("Cannot read " + url + ": " + e);
        continue;
      }
      Extension extension = new Extension(root.getAttribute("name"));
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (!(n instanceof Element))
          continue;
        Element element = (Element)n;
        String name = element.getLocalName();
        if (element.getNamespaceURI() != null)
          hooks.add(new Object[] { element, extension, url });
        else if (name.equals("addin"))
          addins.add(element.getAttribute("class"));
        else if (name.equals("gallery-item"))
          synchronized (ExtensionRegistry.class)
          {
            galleryItems.add(element.getAttribute("class"));
          }
        else if (name.equals("hook-handler"))
          handlerClasses.put(element.getAttribute("namespace"), element.getAttribute("class"));
      }
    }

    Map<String, ExtensionHook> handlers = new HashMap<String, ExtensionHook>();
    for (Object[] hook : hooks)
    {
      Element element = (Element)hook[0];
      String namespace = element.getNamespaceURI();
      try
      {
        if (!handlers.containsKey(namespace) && handlerClasses.containsKey(namespace))
          handlers.put(namespace, (ExtensionHook)newInstance(loader, handlerClasses.get(namespace)));
        ExtensionHook handler = handlers.get(namespace);
        if (handler != null)
          handler.process(element, (Extension)hook[1], ((URL)hook[2]).toURI());
        else
          System.err.println("No hook handler for " + namespace + " in " + hook[2]);
      }
      catch (Exception e)
      {
        System.err.println("Hook " + namespace + " in " + hook[2] + " failed:");
        e.printStackTrace();
      }
    }

    for (String name : addins)
    {
      try
      {
        Addin addin = (Addin)newInstance(loader, name);
        AddinManager.getAddinManager().add(addin);
        addin.initialize();
      }
      catch (Exception e)
      {
        System.err.println("Add-in " + name + " failed to load:");
        e.printStackTrace();
      }
    }
  }

  private static Object newInstance(ClassLoader loader, String name) throws Exception
  {
    return Class.forName(name, true, loader).getConstructor().newInstance();
  }
}
