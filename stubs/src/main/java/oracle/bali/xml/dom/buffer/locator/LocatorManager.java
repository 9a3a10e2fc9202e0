// Stand-in for the host IDE: creates locators for a document scan
package oracle.bali.xml.dom.buffer.locator;

public class LocatorManager
{
  /**
   * A zero-length locator for an attribute that is not written in the text.
   */
  public AttributeLocator createUnspecifiedAttributeLocator(int offset)
  {
    return new AttributeLocator(offset, offset, null, false);
  }
}
