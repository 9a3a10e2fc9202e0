// Stand-in for the host IDE: an object that keeps its settings in a HashStructure.
package oracle.javatools.data;

public interface PropertyStorage
{
  /** The root of this object's settings. */
  HashStructure getProperties();
}
