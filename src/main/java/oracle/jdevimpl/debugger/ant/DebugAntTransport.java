package oracle.jdevimpl.debugger.ant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One end of the socket between the Ant debugger in the IDE and the debug agent in the Ant JVM.
 * Both ends use this class, so it depends on the JDK only.
 * <p/>
 * Encoding: a message id is one unsigned byte (so -1 travels as 255), an int is 4 bytes big-endian,
 * a boolean is one byte, and a string is its UTF-8 length as an int (-1 for null) followed by its
 * UTF-8 bytes. Every sendMessage writes and flushes; the bare sendBoolean, sendInteger and
 * sendString (replies of the agent) only write.
 * <p/>
 * No method throws. The first failed read or write, or the end of the stream, closes the connection;
 * from then on reads return -1, 0, false or null and writes are dropped.
 */
public class DebugAntTransport
{
  private final Socket socket;
  private final Object writeLock = new Object();
  private DataInputStream in;
  private DataOutputStream out;
  private volatile boolean connected;

  /**
   * The debugger flag is true on the IDE end and false on the agent end. Both ends encode alike,
   * so it changes nothing here.
   */
  public DebugAntTransport( Socket socket, boolean debugger )
  {
    this.socket = socket;
    try
    {
      in = new DataInputStream( new BufferedInputStream( socket.getInputStream() ) );
      out = new DataOutputStream( new BufferedOutputStream( socket.getOutputStream() ) );
      connected = true;
    }
    catch ( IOException e )
    {
      disconnect();
    }
  }

  public boolean isConnected()
  {
    return connected;
  }

  /**
   * Closes the socket. Calling it again does nothing more.
   */
  public void disconnect()
  {
    connected = false;
    try
    {
      socket.close();
    }
    catch ( IOException e )
    {
      // Already closed or broken; either way the connection is gone.
    }
  }

  // Sending

  public void sendMessage( int id )
  {
    write( true, (byte)id );
  }

  public void sendMessage( int id, boolean b )
  {
    write( true, (byte)id, b );
  }

  public void sendMessage( int id, int i )
  {
    write( true, (byte)id, i );
  }

  public void sendMessage( int id, int i, int j )
  {
    write( true, (byte)id, i, j );
  }

  public void sendMessage( int id, int i, boolean b )
  {
    write( true, (byte)id, i, b );
  }

  public void sendMessage( int id, String s, int i )
  {
    write( true, (byte)id, s, i );
  }

  public void sendMessage( int id, String s, String t )
  {
    write( true, (byte)id, s, t );
  }

  /**
   * The bare values below are not flushed; the caller flushes once its reply is complete.
   */
  public void sendBoolean( boolean b )
  {
    write( false, b );
  }

  public void sendInteger( int i )
  {
    write( false, i );
  }

  public void sendString( String s )
  {
    write( false, s );
  }

  public void flush()
  {
    write( true );
  }

  /**
   * Writes the values in order as one unit, then flushes if asked. A Byte is a message id; a value
   * that is neither a Byte, an Integer nor a Boolean is a string, which may be null.
   */
  private void write( boolean flush, Object... values )
  {
    if ( !connected )
      return;
    synchronized( writeLock )
    {
      try
      {
        for ( Object value : values )
        {
          if ( value instanceof Byte )
            out.writeByte( (Byte)value );
          else if ( value instanceof Integer )
            out.writeInt( (Integer)value );
          else if ( value instanceof Boolean )
            out.writeBoolean( (Boolean)value );
          else if ( value == null )
            out.writeInt( -1 );
          else
          {
            byte[] bytes = ((String)value).getBytes( StandardCharsets.UTF_8 );
            out.writeInt( bytes.length );
            out.write( bytes );
          }
        }
        if ( flush )
          out.flush();
      }
      catch ( IOException e )
      {
        disconnect();
      }
    }
  }

  // Receiving

  /**
   * Returns the next message id, 0 to 255, or -1 once the connection is gone.
   */
  public int receiveMessage()
  {
    if ( connected )
    {
      try
      {
        int id = in.read();
        if ( id >= 0 )
          return id;
      }
      catch ( IOException e )
      {
        // Handled below like the end of the stream.
      }
      disconnect();
    }
    return -1;
  }

  public int receiveInteger()
  {
    if ( connected )
    {
      try
      {
        return in.readInt();
      }
      catch ( IOException e )
      {
        disconnect();
      }
    }
    return 0;
  }

  public boolean receiveBoolean()
  {
    if ( connected )
    {
      try
      {
        return in.readBoolean();
      }
      catch ( IOException e )
      {
        disconnect();
      }
    }
    return false;
  }

  public String receiveString()
  {
    if ( connected )
    {
      try
      {
        int length = in.readInt();
        if ( length < 0 )
          return null;
        byte[] bytes = new byte[ length ];
        in.readFully( bytes );
        return new String( bytes, StandardCharsets.UTF_8 );
      }
      catch ( IOException e )
      {
        disconnect();
      }
    }
    return null;
  }
}
