// Stand-in for the host IDE: base of typed views over a HashStructure.
package oracle.javatools.data;

import oracle.javatools.util.Copyable;

public abstract class HashStructureAdapter implements Copyable
{
  protected final HashStructure _hash;

  protected HashStructureAdapter(HashStructure hash)
  {
    _hash = hash;
  }

  public HashStructure getHashStructure()
  {
    return _hash;
  }

  /**
   * Replaces the target adapter's data with a deep copy of this one's and returns the target.
   */
  public Object copyTo(Object target)
  {
    _hash.copyTo(((HashStructureAdapter)target)._hash);
    return target;
  }
}
