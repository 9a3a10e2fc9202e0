// Stand-in for the host IDE: an insight provider for an editor on an XML node
package oracle.bali.xml.editor.insight;

import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.InsightParser;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightProvider;

/**
 * Works on the editor pane it is installed in: its document's text buffer and its caret.
 */
public abstract class AbstractXMLInsightProvider
  implements InsightProvider
{
  private XmlContext xmlContext;
  private BasicEditorPane editorPane;
  private InsightParser insightParser = new InsightParser();

  public AbstractXMLInsightProvider(XmlContext xmlContext)
  {
    this.xmlContext = xmlContext;
  }

  /**
   * The provider to install in an editor.
   */
  protected abstract InsightProvider createInsightProvider();

  public void install(BasicEditorPane editor)
  {
    editorPane = editor;
  }

  public void deinstall(BasicEditorPane editor)
  {
    if (editorPane == editor)
      editorPane = null;
  }

  public XmlContext getXmlContext()
  {
    return xmlContext;
  }

  public BasicEditorPane getEditorPane()
  {
    return editorPane;
  }

  public BasicDocument getDocument()
  {
    return editorPane.getBasicDocument();
  }

  public ReadTextBuffer getTextBuffer()
  {
    return getDocument().getTextBuffer();
  }

  public int getCaretPosition()
  {
    return editorPane.getCaretPosition();
  }

  public InsightParser getInsightParser()
  {
    return insightParser;
  }

  /**
   * The location's context type (InsightLocation constants; 5 is an attribute value).
   */
  public int getContextType(InsightLocation location)
  {
    return location == null ? InsightLocation.CONTENT : location.getContextType();
  }
}
