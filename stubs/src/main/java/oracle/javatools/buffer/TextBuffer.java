// Stand-in for the host IDE: an in-memory text buffer
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Each call is atomic; readLock/writeLock keep a sequence of calls together.
 */
public class TextBuffer implements ReadTextBuffer
{
  private final StringBuilder text = new StringBuilder();
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  public TextBuffer()
  {
  }

  public TextBuffer(String text)
  {
    this.text.append(text);
  }

  public void readLock()
  {
    lock.readLock().lock();
  }

  public void readUnlock()
  {
    lock.readLock().unlock();
  }

  public void writeLock()
  {
    lock.writeLock().lock();
  }

  public void writeUnlock()
  {
    lock.writeLock().unlock();
  }

  public synchronized int getLength()
  {
    return text.length();
  }

  public synchronized char getChar(int offset)
  {
    return text.charAt(offset);
  }

  public synchronized String getString(int offset, int count)
  {
    return text.substring(offset, offset + count);
  }

  public synchronized String getText()
  {
    return text.toString();
  }

  public synchronized void insert(int offset, char[] chars)
  {
    text.insert(offset, chars);
  }

  public synchronized void remove(int offset, int count)
  {
    text.delete(offset, offset + count);
  }

  public synchronized void removeToEnd(int offset)
  {
    text.setLength(offset);
  }

  /** Replaces the whole text with what the reader gives. */
  public void read(Reader reader) throws IOException
  {
    StringBuilder read = new StringBuilder();
    char[] chunk = new char[8192];
    for (int n; (n = reader.read(chunk)) != -1;)
      read.append(chunk, 0, n);
    synchronized (this)
    {
      text.setLength(0);
      text.append(read);
    }
  }
}
