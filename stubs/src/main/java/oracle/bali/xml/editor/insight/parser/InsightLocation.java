// Stand-in for the host IDE: where the caret is in XML text
package oracle.bali.xml.editor.insight.parser;

import java.util.List;

import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;

public class InsightLocation
{
  /** Context types. */
  public static final int CONTENT = 0;
  public static final int ELEMENT_NAME = 1;
  public static final int TAG = 2;
  public static final int ATTRIBUTE_NAME = 3;
  public static final int END_TAG = 4;
  public static final int ATTRIBUTE_VALUE = 5;

  private List<ElementDeclaration> elementDeclarations;
  private int contextType;

  public InsightLocation(List<ElementDeclaration> elementDeclarations, int contextType)
  {
    this.elementDeclarations = elementDeclarations;
    this.contextType = contextType;
  }

  /**
   * The start tags open at the caret, then the tag holding the caret, if any.
   */
  public List getElementDeclarations()
  {
    return elementDeclarations;
  }

  public int getContextType()
  {
    return contextType;
  }
}
