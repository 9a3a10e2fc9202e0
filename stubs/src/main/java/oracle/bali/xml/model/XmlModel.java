// Stand-in for the host IDE: an XML model over a node's text, with read locks, listeners and transactions
package oracle.bali.xml.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.event.XmlModelListener;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The DOM is parsed again from the text whenever the text has changed and no read lock or
 * transaction of the calling thread is open; listeners are then told. A transaction's DOM
 * edits are written back into the text on commit.
 */
public class XmlModel
  extends AbstractModel
{
  private MetadataProvider metadataProvider;
  private XmlContext context;
  private BufferDomModel domModel;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final List<XmlModelListener> listeners = new CopyOnWriteArrayList<XmlModelListener>();
  private XmlMetadataResolver resolver;
  private boolean parsed;

  public XmlModel(MetadataProvider provider)
  {
    this.metadataProvider = provider;
  }

  /**
   * Binds the model to its context and to the DOM of its text.
   */
  public void init(XmlContext context, BufferDomModel domModel)
  {
    this.context = context;
    this.domModel = domModel;
    domModel.setReparseListener(new Runnable()
      {
        public void run()
        {
          sync();
        }
      });
  }

  public XmlContext getContext()
  {
    return context;
  }

  public BufferDomModel getDomModel()
  {
    sync();
    return domModel;
  }

  public Document getDocument()
  {
    sync();
    return domModel.getDocument();
  }

  public void acquireReadLock()
  {
    sync();
    lock.readLock().lock();
  }

  public void releaseReadLock()
  {
    lock.readLock().unlock();
  }

  public void addModelListener(XmlModelListener listener)
  {
    listeners.add(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    listeners.remove(listener);
  }

  public synchronized XmlMetadataResolver getXmlMetadataResolver()
  {
    if (resolver == null)
      resolver = createMetadataResolver(metadataProvider);
    return resolver;
  }

  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    XmlMetadataEvaluator evaluator = new XmlMetadataEvaluator(provider,
      context.getGrammarProvider(), context.getGrammarResolver(), this);
    return new XmlMetadataResolver(evaluator, this);
  }

  /**
   * True when the attributes the grammar requires are present and the hook agrees.
   */
  public boolean allRequiredAttributesHaveValue(Node node)
  {
    if (node instanceof Element && context != null)
    {
      ElementDef def = context.getGrammarResolver().getElementDef((Element) node);
      if (def != null)
        for (AttributeDef attr : def.getAttributeDefs())
          if (attr.isRequired() && !((Element) node).hasAttributeNS(null, attr.getName()))
            return false;
    }
    return allRequiredAttributesHaveValueHook(node, XmlKey.getXmlKey(node));
  }

  protected boolean allRequiredAttributesHaveValueHook(Node node, XmlKey key)
  {
    return true;
  }

  public void startTransaction(String name)
  {
    sync();
    lock.writeLock().lock();
  }

  /**
   * Writes the DOM into the text, parses it again and tells the listeners.
   */
  public void commitTransaction()
    throws XmlCommitException
  {
    try
    {
      domModel.write();
      domModel.reparseIfChanged();
    }
    catch (Exception e)
    {
      throw new XmlCommitException(e.getMessage(), e);
    }
    finally
    {
      if (lock.isWriteLockedByCurrentThread())
        lock.writeLock().unlock();
    }
    fireModelChanged(new XmlModelEvent(this, true, true));
  }

  /**
   * Drops the DOM edits: the DOM is parsed again from the text.
   */
  public void rollbackTransaction()
  {
    if (lock.isWriteLockedByCurrentThread())
      lock.writeLock().unlock();
    domModel.forceReparse();
  }

  /**
   * Parses the text again if it changed, then tells the listeners.
   */
  public void sync()
  {
    if (domModel == null || lock.getReadHoldCount() > 0 || lock.isWriteLockedByCurrentThread())
      return;
    boolean changed;
    lock.writeLock().lock();
    try
    {
      changed = domModel.reparseIfChanged();
    }
    finally
    {
      lock.writeLock().unlock();
    }
    if (changed && parsed)
      fireModelChanged(new XmlModelEvent(this, true, true));
    parsed = true;
  }

  protected void fireModelChanged(XmlModelEvent event)
  {
    for (XmlModelListener listener : listeners)
      listener.modelChanged(event);
  }
}
