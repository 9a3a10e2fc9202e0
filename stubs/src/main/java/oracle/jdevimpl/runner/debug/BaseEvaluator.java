// Stand-in for the host IDE: evaluates debugger expressions in a language's own way
package oracle.jdevimpl.runner.debug;

public abstract class BaseEvaluator
{
  protected DebugContext debugContext;

  public BaseEvaluator( DebugContext debugContext )
  {
    this.debugContext = debugContext;
  }

  /**
   * Returns the value of the expression as the debugger's data object.
   */
  public abstract Object evaluate( String exp );

  /**
   * Returns 1 when an evaluated condition holds, 0 when it does not, -1 when it cannot tell.
   */
  public abstract int evaluateConditionResult( Object data );
}
