// Stand-in for the host IDE: the grammar read from an XML Schema for one target namespace
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarIdentifier;
import oracle.bali.xml.grammar.Type;

public class OracleSchema
  implements Grammar
{
  private String targetNamespace;
  private URL location;
  private Annotation annotation;
  Map<String, ElementDef> elements = new LinkedHashMap<String, ElementDef>();
  Map<String, AttributeDef> attributes = new LinkedHashMap<String, AttributeDef>();
  Map<String, Type> types = new LinkedHashMap<String, Type>();

  public OracleSchema(String targetNamespace, URL location)
  {
    this.targetNamespace = targetNamespace;
    this.location = location;
  }

  public Collection getElementDefs()
  {
    return elements.values();
  }

  public ElementDef getElementDefByName(String elementName)
  {
    return elements.get(elementName);
  }

  public Collection getAttributeDefs()
  {
    return attributes.values();
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    return attributes.get(attributeName);
  }

  public Collection getTypes()
  {
    return types.values();
  }

  public Type getTypeByName(String typeName)
  {
    return types.get(typeName);
  }

  public int getGrammarVariety()
  {
    return 1;
  }

  public GrammarIdentifier getGrammarIdentifier()
  {
    return GrammarIdentifier.getGrammarIdentifier(targetNamespace, location);
  }

  public URL getLocation()
  {
    return location;
  }

  public String getName()
  {
    return targetNamespace != null ? targetNamespace : String.valueOf(location);
  }

  public String getTargetNamespace()
  {
    return targetNamespace;
  }

  public Annotation getAnnotation()
  {
    return annotation;
  }

  void setAnnotation(Annotation annotation)
  {
    this.annotation = annotation;
  }
}
