// Stand-in for the host IDE: a node whose content is text, kept in a text buffer
package oracle.ide.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.javatools.buffer.TextBuffer;

/**
 * The buffer is read from the file on first use (UTF-8, or ISO-8859-1 when the bytes are not
 * UTF-8; empty for a missing file) and written back in the same encoding by save.
 */
public class TextNode extends Node
{
  private TextBuffer buffer;
  private Charset charset = StandardCharsets.UTF_8;

  public TextNode()
  {
  }

  public TextNode(URL url)
  {
    super(url);
  }

  public synchronized void open() throws IOException
  {
    if (buffer == null)
      load(new TextBuffer());
  }

  /** The buffer, or null until the node is opened. */
  public synchronized TextBuffer getTextBufferDirectly()
  {
    return buffer;
  }

  /** The buffer, read from the file first if the node is not open yet. */
  public synchronized TextBuffer acquireTextBuffer()
  {
    try
    {
      open();
    }
    catch (IOException e)
    {
      buffer = new TextBuffer();
    }
    return buffer;
  }

  public void releaseTextBuffer()
  {
  }

  public void save() throws IOException
  {
    TextBuffer current = getTextBufferDirectly();
    File file = getFile();
    if (current != null && file != null)
    {
      if (file.getParentFile() != null)
        file.getParentFile().mkdirs();
      try (Writer out = new OutputStreamWriter(new FileOutputStream(file), charset))
      {
        out.write(current.getText());
      }
    }
    super.save();
  }

  public synchronized void reload() throws IOException
  {
    if (buffer != null)
      load(buffer);
    super.reload();
  }

  private synchronized void load(TextBuffer target) throws IOException
  {
    File file = getFile();
    String text = "";
    if (file != null && file.isFile())
    {
      byte[] bytes = Files.readAllBytes(file.toPath());
      try
      {
        text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        charset = StandardCharsets.UTF_8;
      }
      catch (CharacterCodingException e)
      {
        text = new String(bytes, StandardCharsets.ISO_8859_1);
        charset = StandardCharsets.ISO_8859_1;
      }
    }
    target.writeLock();
    try
    {
      target.removeToEnd(0);
      target.insert(0, text.toCharArray());
    }
    finally
    {
      target.writeUnlock();
    }
    buffer = target;
  }
}
