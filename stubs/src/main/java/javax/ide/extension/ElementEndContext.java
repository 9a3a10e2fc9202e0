// Stand-in for the host IDE: the context given to a visitor when its element ends
package javax.ide.extension;

public interface ElementEndContext extends ElementContext
{
  /** The element's text content, trimmed. */
  String getText();
}
