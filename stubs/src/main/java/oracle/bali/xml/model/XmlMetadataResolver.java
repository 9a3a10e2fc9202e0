// Stand-in for the host IDE: answers metadata questions (names, validators) about DOM nodes
package oracle.bali.xml.model;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.validator.ValidatorCallback;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  /** Metadata property naming the element's ValidatorCallback class. */
  public static final String VALIDATOR = "validator";
  /** Metadata property naming the attribute whose value names the element. */
  public static final String FAVORITE = "favorite";

  private MetadataEvaluator evaluator;
  private AbstractModel model;
  private Map<String, ValidatorCallback> validators = new HashMap<String, ValidatorCallback>();

  public XmlMetadataResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    this.evaluator = evaluator;
    this.model = model;
  }

  public AbstractModel getModel()
  {
    return model;
  }

  /**
   * A new or shared instance of the validator class the metadata names for the element, or null.
   */
  public ValidatorCallback getValidatorCallback(Node node)
  {
    String className = evaluator.getValue(XmlKey.getXmlKey(node), VALIDATOR);
    if (className == null)
      return null;
    synchronized (validators)
    {
      ValidatorCallback callback = validators.get(className);
      if (callback == null)
      {
        try
        {
          callback = (ValidatorCallback) Class.forName(className).getDeclaredConstructor()
                                              .newInstance();
          validators.put(className, callback);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      return callback;
    }
  }

  /**
   * The value of the element's favorite attribute, or null.
   */
  public String getFavoritePropertyValue(Node node)
  {
    String attribute = evaluator.getValue(XmlKey.getXmlKey(node), FAVORITE);
    if (attribute == null || !(node instanceof Element) ||
        !((Element) node).hasAttributeNS(null, attribute))
      return null;
    return ((Element) node).getAttributeNS(null, attribute);
  }

  public String getMediumDisplayName(Node node)
  {
    return getMediumDisplayNameImpl(node, XmlKey.getXmlKey(node));
  }

  /**
   * An element's qualified name, a text's trimmed value, else the node name.
   */
  protected String getMediumDisplayNameImpl(Node node, XmlKey key)
  {
    if (node == null)
      return null;
    if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.COMMENT_NODE)
      return node.getNodeValue().trim();
    return node.getNodeName();
  }

  protected boolean isDeletableImpl(XmlKey key, Node node)
  {
    return node != null;
  }
}
