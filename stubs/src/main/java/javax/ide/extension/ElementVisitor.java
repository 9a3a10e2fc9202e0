// Stand-in for the host IDE: a handler of manifest elements
package javax.ide.extension;

public abstract class ElementVisitor
{
  public void start(ElementStartContext context)
  {
  }

  public void end(ElementEndContext context)
  {
  }
}
