// Stand-in for the host IDE: helpers for XML insight
package oracle.bali.xml.editor.insight;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;

public class InsightUtils
{
  /**
   * The index of the attribute whose text holds the caret, or -1.
   */
  public static int getAttributeAtCaretPosition(AttributeDeclarations attributes, int caretPosition)
  {
    for (int i = 0; i < attributes.getLength(); i++)
    {
      AttributeLocator locator = attributes.getLocator(i);
      if (locator.isSpecified() && locator.getStartOffset() < caretPosition &&
          caretPosition <= locator.getEndOffset())
        return i;
    }
    return -1;
  }
}
