/*
 * Wraps an Ant target for display in a list, reading its name, description and default flag from
 * the target, ordering entries by name, and copying them by sharing the same target reference.
 */
package oracle.jdevimpl.ant.runner.ui;

import oracle.javatools.util.Copyable;
import oracle.jdeveloper.ant.Target;

public class AntTargetListCellData implements Comparable, Copyable
{
  public AntTargetListCellData()
  {
  }
  
  public AntTargetListCellData(Target target)
  {
    _target= target;
  }
  
  public Target getTarget()
    { return _target; }
  
  public String getName()
    { return _target.getName(); }
  
  public String getDescription()
    { return _target.getDescription(); }
  
  public boolean isDefault()
    { return _target.isDefault(); }

  // Comparable method
  public int compareTo(Object o)
  {
    AntTargetListCellData other= (AntTargetListCellData) o;

    // A null other counts as smaller, and a null name sorts before any non-null one; for example,
    // null comes before "build", which comes before "clean".
    if (other == null)
    {
      return 1;
    }
    else
    {
      String name= getName();
      String otherName= other.getName();

      if (name == null)
      {
        if (otherName == null)
          return 0;
        else
          return -1;
      }
      else if (otherName == null)
      {
        return 1;
      }
      else
      {
        return name.compareTo(otherName);
      }
    }
  }

  // Copyable method
  public Object copyTo(Object o)
  {
    AntTargetListCellData c= (o != null)
      ? (AntTargetListCellData) o
      : new AntTargetListCellData();

    // The copy points at the same Target object; a null argument gets a new instance.
    c._target= _target;

    return c;
  }
  
  public String toString()
    { return _target.getName(); }

  private Target _target;
}
