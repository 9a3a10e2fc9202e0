// Stand-in for the host IDE: a visitor for elements whose text is a display string
package javax.ide.extension;

public abstract class I18NStringVisitor extends ElementVisitor
{
  public void end(ElementEndContext context)
  {
    string(context, context.getText());
  }

  protected abstract void string(ElementContext context, String string);
}
