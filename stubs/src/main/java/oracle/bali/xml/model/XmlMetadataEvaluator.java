// Stand-in for the host IDE: evaluates XML metadata for a model
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlMetadataEvaluator
  extends MetadataEvaluator
{
  /** The stand-in's metadata answers come from the provider alone. */
  public XmlMetadataEvaluator(MetadataProvider provider, GrammarProvider grammarProvider,
                              GrammarResolver grammarResolver, XmlModel model)
  {
    super(provider);
  }
}
