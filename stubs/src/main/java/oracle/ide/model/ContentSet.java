// Stand-in for the host IDE: a set of project source folders with include/exclude filters
package oracle.ide.model;

import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilter;

public class ContentSet
{
  private final URLPath urlPath = new URLPath();
  private final PatternFilters patternFilters = new PatternFilters();

  /** The source folders; add to it to fill the set. */
  public URLPath getURLPath()
  {
    return urlPath;
  }

  /** A set of the stand-in has no nested sets. */
  public int countContentSets()
  {
    return 0;
  }

  public ContentSet getContentSet(int index)
  {
    return null;
  }

  public PatternFilters getPatternFilters()
  {
    return patternFilters;
  }

  /** The include and exclude patterns of a content set: the stand-in's sets have none. */
  public static class PatternFilters
  {
    /** The filters in order, or null when there are none. */
    public PatternFilter[] getFilters()
    {
      return null;
    }
  }
}
