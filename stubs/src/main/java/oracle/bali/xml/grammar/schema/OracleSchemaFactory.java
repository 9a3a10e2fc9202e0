// Stand-in for the host IDE: reads XML Schemas (with their includes and imports) into grammars
package oracle.bali.xml.grammar.schema;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.Type;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads global and local elements, attributes (direct, by attribute group, by extension of a
 * named type), element references and wildcards (xs:any processContents).
 */
public class OracleSchemaFactory
{
  private static final String XS = "http://www.w3.org/2001/XMLSchema";

  public OracleSchema[] buildSchemas(URL url)
    throws GrammarException
  {
    if (url == null)
      throw new GrammarException("No schema location", null);
    Map<String, OracleSchema> schemas = new LinkedHashMap<String, OracleSchema>();
    read(url, schemas, new HashSet<String>());
    return schemas.values().toArray(new OracleSchema[schemas.size()]);
  }

  private void read(URL url, Map<String, OracleSchema> schemas, Set<String> seen)
    throws GrammarException
  {
    if (!seen.add(url.toString()))
      return;
    Element root;
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      root = factory.newDocumentBuilder().parse(in, url.toString()).getDocumentElement();
    }
    catch (Exception e)
    {
      throw new GrammarException("Cannot read the schema " + url + ": " + e.getMessage(), e);
    }
    String tns = root.getAttribute("targetNamespace");
    String key = tns.length() > 0 ? tns : null;
    OracleSchema schema = schemas.get(key);
    if (schema == null)
      schemas.put(key, schema = new OracleSchema(key, url));
    Reader reader = new Reader(schema);
    for (Element child : children(root))
    {
      String kind = child.getLocalName();
      String name = child.getAttribute("name");
      if ("complexType".equals(kind) || "simpleType".equals(kind))
      {
        reader.namedTypes.put(name, child);
        schema.types.put(name, new Type(name, key));
      }
      else if ("attributeGroup".equals(kind) || "group".equals(kind))
        reader.groups.put(kind + ":" + name, child);
      else if ("annotation".equals(kind))
        schema.setAnnotation(new Annotation(child.getTextContent().trim()));
    }
    for (Element child : children(root))
    {
      String kind = child.getLocalName();
      if ("element".equals(kind))
      {
        ElementDef def = reader.element(child);
        schema.elements.put(def.getName(), def);
      }
      else if ("attribute".equals(kind))
      {
        AttributeDef def = reader.attribute(child);
        schema.attributes.put(def.getName(), def);
      }
      else if (("include".equals(kind) || "import".equals(kind)) &&
               child.getAttribute("schemaLocation").length() > 0)
      {
        try
        {
          read(new URL(url, child.getAttribute("schemaLocation")), schemas, seen);
        }
        catch (java.net.MalformedURLException e)
        {
          throw new GrammarException(e.getMessage(), e);
        }
      }
    }
  }

  private static List<Element> children(Element parent)
  {
    List<Element> list = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && XS.equals(n.getNamespaceURI()))
        list.add((Element) n);
    return list;
  }

  private static String local(String qname)
  {
    return qname.substring(qname.indexOf(':') + 1);
  }

  private static class Reader
  {
    OracleSchema schema;
    Map<String, Element> namedTypes = new HashMap<String, Element>();
    Map<String, Element> groups = new HashMap<String, Element>();
    Set<Element> expanding = new HashSet<Element>();

    Reader(OracleSchema schema)
    {
      this.schema = schema;
    }

    ElementDef element(Element decl)
    {
      ElementDef def = new ElementDef(decl.getAttribute("name"), schema);
      for (Element child : children(decl))
      {
        if ("complexType".equals(child.getLocalName()))
          content(child, def);
      }
      if (decl.hasAttribute("type"))
        content(namedTypes.get(local(decl.getAttribute("type"))), def);
      return def;
    }

    AttributeDef attribute(Element decl)
    {
      String name = decl.hasAttribute("ref") ? local(decl.getAttribute("ref"))
                                             : decl.getAttribute("name");
      return new AttributeDef(name, "required".equals(decl.getAttribute("use")));
    }

    /**
     * Adds what the type or content part declares to the element definition.
     */
    void content(Element part, ElementDef def)
    {
      if (part == null || !expanding.add(part))
        return;
      try
      {
        for (Element child : children(part))
        {
          String kind = child.getLocalName();
          if ("attribute".equals(kind))
            def.addAttributeDef(attribute(child));
          else if ("attributeGroup".equals(kind) || "group".equals(kind))
            content(child.hasAttribute("ref") ? groups.get(kind + ":" + local(child.getAttribute("ref")))
                                              : child, def);
          else if ("extension".equals(kind) || "restriction".equals(kind))
          {
            if ("extension".equals(kind) && child.hasAttribute("base"))
              content(namedTypes.get(local(child.getAttribute("base"))), def);
            content(child, def);
          }
          else if ("sequence".equals(kind) || "choice".equals(kind) || "all".equals(kind) ||
                   "complexContent".equals(kind) || "simpleContent".equals(kind))
            content(child, def);
          else if ("element".equals(kind))
          {
            if (child.hasAttribute("ref"))
              def.addChildElementRef(local(child.getAttribute("ref")));
            else
              def.addChildElementDef(element(child));
          }
          else if ("any".equals(kind))
            def.setWildcard(child.hasAttribute("processContents") ?
                            child.getAttribute("processContents") : "strict");
        }
      }
      finally
      {
        expanding.remove(part);
      }
    }
  }
}
