// Stand-in for the host IDE: an XML model with its grammars and views
package oracle.bali.xml.model;

import java.net.URL;

import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.metadata.MetadataProvider;

public abstract class XmlContext
{
  private XmlView activeView;

  public abstract XmlModel getModel();

  public abstract GrammarProvider getGrammarProvider();

  public GrammarResolver getGrammarResolver()
  {
    return new GrammarResolver(getGrammarProvider());
  }

  /**
   * A model of another XML file, parsed from the file.
   */
  public XmlModel getRelatedXmlModel(URL url)
  {
    if (url == null)
      return null;
    XmlModel model = new XmlModel(MetadataProvider.getInstance());
    model.init(this, new BufferDomModel(url, null));
    return model;
  }

  /**
   * The view whose selection the IDE's commands act on.
   */
  public XmlView getActiveView()
  {
    return activeView;
  }

  public void setActiveView(XmlView activeView)
  {
    this.activeView = activeView;
  }
}
