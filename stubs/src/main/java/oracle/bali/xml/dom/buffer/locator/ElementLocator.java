// Stand-in for the host IDE: the span of an element, of its start tag and of its "/>" slash
package oracle.bali.xml.dom.buffer.locator;

public class ElementLocator
  extends Locator
{
  private Locator startTagLocator;
  private Locator slashLocator;
  private boolean startTagComplete;

  public ElementLocator(Locator startTagLocator, Locator slashLocator, boolean startTagComplete)
  {
    super(startTagLocator.getStartOffset(), startTagLocator.getEndOffset());
    this.startTagLocator = startTagLocator;
    this.slashLocator = slashLocator;
    this.startTagComplete = startTagComplete;
  }

  public Locator getStartTagLocator()
  {
    return startTagLocator;
  }

  /**
   * The "/" of an empty-element tag, or null.
   */
  public Locator getSlashLocator()
  {
    return slashLocator;
  }

  public boolean isStartTagComplete()
  {
    return startTagComplete;
  }
}
