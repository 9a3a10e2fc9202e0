// Stand-in for the host IDE: a transaction could not be written back
package oracle.bali.xml.model;

public class XmlCommitException
  extends Exception
{
  public XmlCommitException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
