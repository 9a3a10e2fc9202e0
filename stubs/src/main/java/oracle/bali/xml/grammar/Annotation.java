// Stand-in for the host IDE: the documentation of a grammar item
package oracle.bali.xml.grammar;

public class Annotation
{
  private String text;

  public Annotation(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }
}
