// Stand-in for the host IDE: an object that copies its state into another.
package oracle.javatools.util;

public interface Copyable
{
  /**
   * Copies this object's state into the given target and returns it; a null target asks for a
   * new copy.
   */
  Object copyTo(Object target);
}
