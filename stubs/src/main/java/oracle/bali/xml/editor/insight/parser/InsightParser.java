// Stand-in for the host IDE: finds the element and attribute at the caret of XML text
package oracle.bali.xml.editor.insight.parser;

import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.javatools.buffer.ReadTextBuffer;

public class InsightParser
{
  public InsightLocation determineInsightLocation(ReadTextBuffer buffer, int caretPosition)
  {
    String text = buffer.getText();
    List<ElementDeclaration> decls = new XmlDocumentScanner().scanOpenElements(text, caretPosition);
    int type = InsightLocation.CONTENT;
    if (!decls.isEmpty())
    {
      ElementDeclaration last = decls.get(decls.size() - 1);
      Locator tag = last.getElementLocator().getStartTagLocator();
      boolean atCaret = tag.getStartOffset() < caretPosition &&
        (caretPosition < tag.getEndOffset() || !last.getElementLocator().isStartTagComplete());
      if (atCaret && !last.isStartTag())
        type = InsightLocation.END_TAG;
      else if (atCaret)
        type = getTypeInStartTag(text, last, caretPosition);
    }
    return new InsightLocation(decls, type);
  }

  private int getTypeInStartTag(String text, ElementDeclaration decl, int caret)
  {
    int nameEnd = decl.getElementLocator().getStartOffset() + 1 +
      decl.getResolvedName().getQualifiedName().length();
    if (caret <= nameEnd)
      return InsightLocation.ELEMENT_NAME;
    AttributeDeclarations attributes = decl.getAttributeDeclarations();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      AttributeLocator attr = attributes.getLocator(i);
      Locator value = attr.getValueLocator();
      if (value != null && value.getStartOffset() < caret &&
          (caret < value.getEndOffset() || caret == value.getEndOffset() && !isClosed(text, value)))
        return InsightLocation.ATTRIBUTE_VALUE;
      if (attr.getStartOffset() < caret && caret <= attr.getEndOffset())
        return InsightLocation.ATTRIBUTE_NAME;
    }
    return InsightLocation.TAG;
  }

  /**
   * True for a quoted value that has its closing quote.
   */
  private static boolean isClosed(String text, Locator value)
  {
    int start = value.getStartOffset(), end = value.getEndOffset();
    char quote = text.charAt(start);
    return end - start >= 2 && (quote == '"' || quote == '\'') && text.charAt(end - 1) == quote;
  }
}
