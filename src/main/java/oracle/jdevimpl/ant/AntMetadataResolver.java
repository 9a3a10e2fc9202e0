/*
 * Customizes how the XML editor model labels and protects Ant buildfile elements. Display names
 * for elements in the Ant library namespace come from their favorite property value, and the
 * default target is marked through a formatted resource string. The document's root element is
 * reported as not deletable, and every other case falls back to the base resolver.
 */
package oracle.jdevimpl.ant;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.Target;

import org.w3c.dom.Node;

public class AntMetadataResolver extends XmlMetadataResolver 
{  
  public AntMetadataResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    super(evaluator, model);
  }

  /**
   * Only elements in the Ant library namespace are special-cased. A blank favorite value on the
   * listed set elements falls through to the base name, while a target never falls through: it
   * returns its name, formatted as the default target when the Ant context says it is one.
   */
  protected String getMediumDisplayNameImpl(Node node, XmlKey key)
  {
    // for these elements the display name is the value of their favorite property,
    // if it is set
    if (node != null && "antlib:org.apache.tools.ant".equals(node.getNamespaceURI()))
    {
      String localName = node.getLocalName();
      if ("project".equals(localName) || "property".equals(localName) || "patternset".equals(localName) ||
          "dirset".equals(localName) || "fileset".equals(localName) || "filelist".equals(localName) ||
          "zipfileset".equals(localName) || "propertyset".equals(localName))
      {
        String name = getFavoritePropertyValue(node);
        if (name != null && name.trim().length() > 0)
          return name;
      }
      else if ("target".equals(localName))
      {
        String targetName = getFavoritePropertyValue(node);
        // The cast assumes this resolver was created by AntModel.createMetadataResolver, which
        // passes the AntModel itself. getAntContext may parse the whole document on first use.
        AntModel am = (AntModel) getModel();
        AntContext ac = am.getAntContext();
        Target target = ac.getTarget(targetName);
        if (target != null && target.isDefault())
          return AntArb.format(AntArb.DEFAULT_TARGET, new Object[] { targetName });
        else
          return targetName;
      }
    }
    return super.getMediumDisplayNameImpl(node, key);
  }

  /**
   * Identity comparison with the document element keeps the root project element from being
   * deleted; every other node is decided by the base class.
   */
  protected boolean isDeletableImpl(XmlKey key, Node node)
  {
    // this is the root node, cannot be deleted
    if (node != null && node == getModel().getDocument().getDocumentElement())
      return false;
    else
      return super.isDeletableImpl(key, node);
  }
}
