// Stand-in for the host IDE: identifies a grammar by its namespace and location
package oracle.bali.xml.grammar;

import java.net.URL;
import java.util.Objects;

public class GrammarIdentifier
{
  private String namespace;
  private URL location;

  private GrammarIdentifier(String namespace, URL location)
  {
    this.namespace = namespace;
    this.location = location;
  }

  public static GrammarIdentifier getGrammarIdentifier(String namespace, URL location)
  {
    return new GrammarIdentifier(namespace, location);
  }

  public String getNamespace()
  {
    return namespace;
  }

  public URL getLocation()
  {
    return location;
  }

  public boolean equals(Object o)
  {
    return o instanceof GrammarIdentifier &&
           Objects.equals(namespace, ((GrammarIdentifier) o).namespace) &&
           Objects.equals(String.valueOf(location), String.valueOf(((GrammarIdentifier) o).location));
  }

  public int hashCode()
  {
    return Objects.hash(namespace, String.valueOf(location));
  }
}
