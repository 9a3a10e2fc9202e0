// Stand-in for the host IDE: read access to a text buffer
package oracle.javatools.buffer;

public interface ReadTextBuffer
{
  /** Holds off writers until readUnlock; for a sequence of reads that must see one state. */
  void readLock();

  void readUnlock();

  int getLength();

  char getChar(int offset);

  String getString(int offset, int count);

  /** The whole text. */
  String getText();
}
