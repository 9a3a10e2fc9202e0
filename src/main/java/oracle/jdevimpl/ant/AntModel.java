/*
 * XML model for an Ant buildfile that plugs Ant-specific behavior into the generic XML model. It
 * installs an AntMetadataResolver for display names and delete rules, and hands required-attribute
 * checks to an Ant validator callback. It also builds a parsed AntContext lazily and holds it only
 * weakly, so the context can be collected and is rebuilt and reparsed on the next getAntContext
 * call.
 */
package oracle.jdevimpl.ant;

import java.lang.ref.WeakReference;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdevimpl.ant.validator.AntValidatorCallback;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model class for Ant's buildfile.
 */
public class AntModel extends XmlModel
{
  /**
   * Weak reference to the last created AntContextImpl; it is read and replaced only while holding
   * contextLock.
   */
  private WeakReference contextRef;
  private Object contextLock = new Object();
  
  /**
   * Creates a new Ant model using the provided metadata provider.
   * 
   * @param provider the metadata provider with an Ant schema
   */
  public AntModel(MetadataProvider provider)
  {
    super(provider);
  }
    
  /**
   * The check and the re-creation happen under contextLock, so concurrent callers share one
   * context. Parsing also runs inside the lock, so a second caller waits until the document is
   * parsed rather than seeing an empty context. The strong local keeps the context reachable for
   * as long as the caller holds it.
   */
  public AntContext getAntContext()
  {
    AntContextImpl context;
    synchronized (contextLock)
    {
      context = contextRef == null ? null : (AntContextImpl) contextRef.get();
      if (context == null)
      {
        context = new AntContextImpl(getContext());
        contextRef = new WeakReference(context);
        
        // parse the document into the newly created context
        context.parseDocument();
      }
    }
    return context;
  }

  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    XmlMetadataEvaluator evaluator = new XmlMetadataEvaluator(provider,
      getContext().getGrammarProvider(), getContext().getGrammarResolver(), this);
    
    return new AntMetadataResolver(evaluator, this);
  }
  
  /**
   * For element nodes whose validator callback is Ant-aware, that callback decides; non-element
   * nodes and other callbacks count as complete.
   */
  protected boolean allRequiredAttributesHaveValueHook(Node node, XmlKey key)
  {
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      ValidatorCallback vc = getXmlMetadataResolver().getValidatorCallback(node);
      if (vc instanceof AntValidatorCallback)
      {
        AntValidatorCallback avc = (AntValidatorCallback) vc; 
        return avc.allRequiredAttributesHaveValue((Element) node);
      }
    }
    return true;
  }
}
