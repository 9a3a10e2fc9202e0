// Stand-in for the host IDE: a grammar could not be read
package oracle.bali.xml.grammar;

public class GrammarException
  extends Exception
{
  public GrammarException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
