// Stand-in for the host IDE: reads a text buffer as a byte stream.
package oracle.ide.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import oracle.javatools.buffer.TextBuffer;

public class TextBufferStreamFactory
{
  /** The buffer's whole text, encoded in the IDE's encoding. */
  public static InputStream getInputStream(TextBuffer buffer)
  {
    String text = buffer.getString(0, buffer.getLength());
    return new ByteArrayInputStream(text.getBytes(Charset.forName(IdeUtil.getIdeIanaEncoding())));
  }
}
