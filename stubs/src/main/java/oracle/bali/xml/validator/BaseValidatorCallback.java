// Stand-in for the host IDE: a validator callback that reports problems to the error handler
package oracle.bali.xml.validator;

import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;

import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class BaseValidatorCallback
  implements ValidatorCallback
{
  public static final int SEVERITY_ERROR = 0;

  /**
   * Reports the message for the node: severity 0 as an error, any other as a warning.
   */
  protected void error(ErrorHandler errorHandler, int severity, String message, Node node)
  {
    Problem problem = new Problem(message, node);
    try
    {
      if (severity == SEVERITY_ERROR)
        errorHandler.error(problem);
      else
        errorHandler.warning(problem);
    }
    catch (SAXException e)
    {
      // the handler chose to stop; the problem is already recorded
    }
  }

  /**
   * A reported problem: its message, with the node's line.
   */
  public static class Problem
    extends SAXParseException
  {
    public Problem(String message, Node node)
    {
      super(message, null, null, XmlDocumentScanner.getLineNumber(node), -1);
    }
  }
}
