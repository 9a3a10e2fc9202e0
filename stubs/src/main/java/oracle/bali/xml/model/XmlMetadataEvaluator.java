// Stand-in for the host IDE: evaluates XML metadata for a model
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlMetadataEvaluator
  extends MetadataEvaluator
{
  private GrammarProvider grammarProvider;
  private GrammarResolver grammarResolver;
  private XmlModel model;

  public XmlMetadataEvaluator(MetadataProvider provider, GrammarProvider grammarProvider,
                              GrammarResolver grammarResolver, XmlModel model)
  {
    super(provider);
    this.grammarProvider = grammarProvider;
    this.grammarResolver = grammarResolver;
    this.model = model;
  }

  public GrammarProvider getGrammarProvider()
  {
    return grammarProvider;
  }

  public GrammarResolver getGrammarResolver()
  {
    return grammarResolver;
  }

  public XmlModel getModel()
  {
    return model;
  }
}
