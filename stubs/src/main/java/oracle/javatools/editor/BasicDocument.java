// Stand-in for the host IDE: an editor's Swing document, kept in step with a text buffer
package oracle.javatools.editor;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.javatools.buffer.TextBuffer;

public class BasicDocument extends PlainDocument
{
  private final TextBuffer textBuffer;
  private boolean loading;

  public BasicDocument()
  {
    this(new TextBuffer());
  }

  /** A document showing the buffer's text; its edits are written into the buffer. */
  public BasicDocument(TextBuffer textBuffer)
  {
    this.textBuffer = textBuffer;
    reload();
    addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        if (!loading)
        {
          try
          {
            String text = getText(e.getOffset(), e.getLength());
            TextBuffer buffer = getTextBuffer();
            buffer.writeLock();
            try
            {
              buffer.insert(e.getOffset(), text.toCharArray());
            }
            finally
            {
              buffer.writeUnlock();
            }
          }
          catch (BadLocationException ble)
          {
            throw new IllegalStateException(ble);
          }
        }
      }

      public void removeUpdate(DocumentEvent e)
      {
        if (!loading)
        {
          TextBuffer buffer = getTextBuffer();
          buffer.writeLock();
          try
          {
            buffer.remove(e.getOffset(), e.getLength());
          }
          finally
          {
            buffer.writeUnlock();
          }
        }
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  public TextBuffer getTextBuffer()
  {
    return textBuffer;
  }

  /** Shows the buffer's text again, when it was changed other than through this document. */
  public void reload()
  {
    String text = textBuffer.getText();
    try
    {
      if (!text.equals(getText(0, getLength())))
      {
        loading = true;
        try
        {
          remove(0, getLength());
          insertString(0, text, null);
        }
        finally
        {
          loading = false;
        }
      }
    }
    catch (BadLocationException ble)
    {
      throw new IllegalStateException(ble);
    }
  }
}
