// Stand-in for the host IDE: marks accessors whose value is not persisted; never thrown.
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException
{
}
