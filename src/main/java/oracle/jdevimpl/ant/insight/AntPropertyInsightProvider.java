package oracle.jdevimpl.ant.insight;

import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.editor.insight.AbstractXMLInsightProvider;
import oracle.bali.xml.editor.insight.InsightUtils;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.InsightParser;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightView;

/**
 * Insight provider to provide popup completion support for ant properties. It
 * observes the introduction of the '{' and '.' characters and checks if
 * a completion window should be opened or closed.
 */
public class AntPropertyInsightProvider
  extends AbstractXMLInsightProvider
{
  // Constructor
  public AntPropertyInsightProvider(XmlContext ctx)
  {
    super(ctx);
  }

  /**
   * Returns this provider itself.
   */
  protected InsightProvider createInsightProvider()
  {
    return this;
  }

  /**
   * Determines if a character typed implies an activation of the property
   * insight popup. Qualifying trigger characters are the '{' and '.'
   * characters.
   * 
   * @param typedChar character recently typed into the underlying editor
   * 
   * @return true if the character was qualified as an popup trigger (the '{' 
   *         or '.' character), and false if not
   */
  public boolean isInsightTriggerChar(char typedChar)
  {
    // Any '{' or '.' only asks for insight. getInsightData still requires the caret to be inside
    // "${" in an attribute value.
    return typedChar == '{' || typedChar == '.';
  }

  public void deinstall(BasicEditorPane editor)
  {
    super.deinstall(editor);
  }

  // Get an insight data collection for this provider. If the current context implies 
  // that an ant property block may be auto-completed, then provide that data.
  public InsightData getInsightData(BasicEditorPane editorPane)
  {
    // A null result means no popup is shown.
    if (isInsideAntProperty(getTextBuffer(), getCaretPosition())) {
      return new AntPropertyInsightData(this);
    }
    return null;
  }

  /**
   * Updates the insight data collection that will be used by this insight
   * provider plugin. If the caret is within the bounds of an ant property 
   * block, then the given insight data is reset and returned. Otherwise, 
   * a null value is returned.
   * 
   * @param editorPane associated BasicEditorPane
   * @param currentData the current Insight data collection
   * 
   * @return updated InsightData collection. If this method returns a null value,
   *         this will signal to the auto-complete mechanism that the pop-up
   *         can be closed
   */
  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData currentData)
  {
    // Only data created by this provider is reused. It is reset so the prefix and matches follow
    // the new caret position.
    if (currentData instanceof AntPropertyInsightData &&
      isInsideAntProperty(getTextBuffer(), getCaretPosition())) 
    {
      // update data
      AntPropertyInsightData data = (AntPropertyInsightData)currentData;
      data.updateData();
      return data;
    }
    // no data for auto completion, close popup
    return null;
  }

  // create an InsightView and return it.
  public InsightView getInsightView()
  {
    return new ListInsightView();
  }

  // determines if at the current caret offset, the editor is within the bounds of an
  // ant property block.
  private boolean isInsideAntProperty(ReadTextBuffer buffer, int caretPosition)
  {
    InsightParser parser = getInsightParser();
    InsightLocation insightLocation =
      parser.determineInsightLocation(getTextBuffer(), getCaretPosition());
    int type = getContextType(insightLocation);
    if (type == InsightLocation.ATTRIBUTE_VALUE) {
      List declarations = insightLocation.getElementDeclarations();
      if (declarations.size() > 0) {
        // Only the last element declaration in the list is searched for the attribute at the
        // caret.
        ElementDeclaration elementDecl =
          (ElementDeclaration)declarations.get(declarations.size() - 1);
        AttributeDeclarations attributes = 
          elementDecl.getAttributeDeclarations();
        int attrIndex = InsightUtils.getAttributeAtCaretPosition(attributes, caretPosition);
        if (attrIndex != -1) {
          AttributeLocator locator = attributes.getLocator(attrIndex);
          TextLocator valueLocator = locator.getValueLocator();
          if (valueLocator != null) {
            // scan backwards in buffer to find enclosing $ and { chars
            for (int c = caretPosition - 1; c > 
              valueLocator.getStartOffset() + 1; c--) 
            {
              if (buffer.getChar(c) == '{' && buffer.getChar(c - 1) == '$') {
                return true;
              } else if (buffer.getChar(c) == '}') {
                // disengage auto completion, invalid or end of attribute value
                return false;
              }
            }
          }
        }
      }
    }
    return false;
  }
}
