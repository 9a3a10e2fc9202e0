// Stand-in for the host IDE: the elements, attributes and types of one namespace
package oracle.bali.xml.grammar;

import java.net.URL;
import java.util.Collection;

public interface Grammar
{
  Collection getElementDefs();

  ElementDef getElementDefByName(String elementName);

  Collection getAttributeDefs();

  AttributeDef getAttributeDefByName(String attributeName);

  Collection getTypes();

  Type getTypeByName(String typeName);

  int getGrammarVariety();

  GrammarIdentifier getGrammarIdentifier();

  URL getLocation();

  String getName();

  String getTargetNamespace();

  Annotation getAnnotation();
}
