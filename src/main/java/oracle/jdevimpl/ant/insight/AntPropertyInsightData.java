package oracle.jdevimpl.ant.insight;

import java.util.Collections;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.javatools.editor.insight.ReadOnlyListModel;
import oracle.javatools.editor.insight.SortedInsightInputFilter;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntModel;

/**
 * A class capable to provide all data (list of properties) for 
 * current context required to autocomplete ant property.
 */
public class AntPropertyInsightData
  implements ListInsightData
{
    
    // insight provider
    private AntPropertyInsightProvider insight;
    // initial model for this insight display
    private ReadOnlyListModel listModel;
    // insight data items
    private ListDataItem[] insightData;
    // insight data items matching current prefix
    private Object[] matchingData;
    // current prefix for autocomplete
    private String currentPrefix;
    
    /**
     * Creates new insight data for the specified provider.
     * 
     * @param insight insight provider
     */
    public AntPropertyInsightData(AntPropertyInsightProvider insight)
    {
      this.insight = insight;
    }
    
    /**
     * Rebuilds the items on every call. If the model is not an AntModel, the previous array, or
     * null, is returned unchanged.
     */
    public Object[] getData()
    {
        // collect ant properties from current project context
        XmlModel model = insight.getXmlContext().getModel();
        if (model instanceof AntModel) {
            // retrieve list of properties defined at current context.
            AntContext context = ((AntModel)model).getAntContext();
            List properties = context.getPropertyNames();
          
            // sort property alphabetically for better navigation
            Collections.sort(properties);
          
            // build insight data
            int len = properties.size();
            insightData = new ListDataItem[len];
            for (int i = 0; i < len; i++) {
              insightData[i] = 
                new AntPropertyDataItem((String)properties.get(i));
            }
       }
        return insightData;
    }

    public Object[] getMatchingData()
    {
      // Cached until updateData clears it, so it is computed once per caret position.
      if (matchingData == null) {
        String prefix = getCurrentPrefix();
        matchingData = 
          SortedInsightInputFilter.INSTANCE.getMatchingData(insightData, prefix);
      }
      return matchingData;
    }

    public int getMatchingDataCount()
    {
        Object[] matchingData = getMatchingData();
        return matchingData != null ? matchingData.length : 0;
    }

    public Object getDefault()
    {
      String prefix = getCurrentPrefix();
      return SortedInsightInputFilter.INSTANCE.findClosestDataItem(insightData, prefix);
    }

    public boolean complete(Object selectedObject)
    {
      AntPropertyDataItem selectedItem = (AntPropertyDataItem)selectedObject;
      String itemName = selectedItem.getName();
      replacePrefix(itemName, true);
      // The text replacement is done here; false is returned after it.
      return false;
    }

    public void partialComplete()
    {
      ListDataItem[] matches = (ListDataItem[])getMatchingData();
      if (matches.length > 0) {
        // find the most common prefix for all matching data
        String commonPrefix = matches[0].getName();
        // For example, "build.dir" and "build.classes" reduce to "build.".
        for (int i = 1; i < matches.length; i++) {
          commonPrefix = getCommonPrefix(commonPrefix, matches[i].getName());
        }
        // complete to common prefix
        replacePrefix(commonPrefix, false);
      }
    }

    public ListModel getListModel()
    {
        return buildListModel();
    }

    /**
     * Only the caches are cleared. Each getter recomputes from the current caret on its next call.
     */
    public void updateData()
    {
        // prepare for next updateData cycle
        matchingData = null;
        listModel = null;
        currentPrefix = null;
    }
    
    // build a common prefix from two input strings
    private String getCommonPrefix(String s1, String s2)
    {
      // For example, "abc" and "abd" give "ab", and "ab" and "abc" give "ab".
      int commonLength = Math.min(s1.length(), s2.length());
      for (int i = 0; i < commonLength; i++) {
        if (s1.charAt(i) != s2.charAt(i)) {
          return s1.substring(0, i);
        }
      }
      return s1.substring(0, commonLength);
    }
    
    // retrieves start of ant property (the offset after '{') before the specified
    // position, returns 0 if start of property is not found
    private int getPropertyStart(ReadTextBuffer textBuffer, int caretPosition)
    {
        int pos;
        for (pos = caretPosition - 1; pos >= 0; pos--) {
          char c = textBuffer.getChar(pos);
          if (c == '{') {
            break;
          }
        }
        // Without a '{' the loop ends at -1, so the start is 0. The '$' is not checked here.
        return pos + 1;
    }
    
    // retrieves end of ant property starting from specified position. returns text buffer
    // length if end of property is not found
    private int getPropertyEnd(ReadTextBuffer textBuffer, int caretPosition)
    {
        int pos = caretPosition;
        int length = textBuffer.getLength();
        for (; pos < length; pos++) {
          char c = textBuffer.getChar(pos);
          if (c == '}' || c == '"' || c == '\n' || Character.isWhitespace(c)) {
              // stop here
            break;
          }
          
        }
        // The terminating '}' or quote is not included, so replacing up to here keeps an existing
        // closing brace.
        return pos;
    }

    // build insight list model for insight data
    private ReadOnlyListModel buildListModel()
    {
      if (listModel == null) {
        listModel = new ReadOnlyListModel(insightData);
      }
      return listModel;
    }
    
    // get prefix used to autocomplete properties. Prefix is from after property
    // start token (for example ${) until the caret offset.
    private String getCurrentPrefix()
    {
      if (currentPrefix == null) {
        ReadTextBuffer textBuffer = insight.getTextBuffer();
        int caretPosition = insight.getCaretPosition();
        int prefixStart = getPropertyStart(textBuffer, caretPosition);
        int prefixLength = caretPosition - prefixStart;
        // For "${bui" with the caret after "i", the start is just after '{' and the prefix is
        // "bui".
        currentPrefix = textBuffer.getString(prefixStart, prefixLength);
      }
      return currentPrefix;
    }
    
    // replaces current prefix at position with given string
    private void replacePrefix(String str, boolean closeProperty)
    {
        BasicDocument document = insight.getDocument();
        ReadTextBuffer textBuffer = insight.getTextBuffer();
        int caretPosition = insight.getCaretPosition();
        
        int startPosition = getPropertyStart(textBuffer, caretPosition);
        // Text after the caret up to the end of the name is replaced too, not only the typed
        // prefix.
        int endPosition = getPropertyEnd(textBuffer, caretPosition);
        
        BasicEditorPane editorPane = insight.getEditorPane();
        EditDescriptor ed = new EditDescriptor(AntArb.getString(AntArb.UNDO_ANT_PROPERTY_INSIGHT));
        // Groups the remove and the insert into one undoable edit. endEdit in finally closes the
        // edit even when an exception is thrown.
        editorPane.beginEdit(ed);
        try {
          document.remove(startPosition, endPosition - startPosition);
          // After the removal, the character at startPosition is whatever followed the old name.
          // For example, "${bu}" becomes "${build.dir}" and "${bu" becomes "${build.dir}" as well.
          if (closeProperty && !str.endsWith("}")
            && textBuffer.getChar(startPosition) != '}') 
          {
            // close property token
            str += '}';
          }
          document.insertString(startPosition, str, null);
        } catch (BadLocationException ble) {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ble);
        } finally {
          editorPane.endEdit();
        }
    }

}
