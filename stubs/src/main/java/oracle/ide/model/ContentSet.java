// Stand-in for the host IDE: a set of project source folders with include/exclude filters
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLPath;
import oracle.ide.util.PatternFilter;

public class ContentSet
{
  private final URLPath urlPath = new URLPath();
  private final List<ContentSet> contentSets = new ArrayList<ContentSet>();
  private final PatternFilters patternFilters = new PatternFilters();

  /** The source folders; add to it to fill the set. */
  public URLPath getURLPath()
  {
    return urlPath;
  }

  public int countContentSets()
  {
    return contentSets.size();
  }

  public ContentSet getContentSet(int index)
  {
    return contentSets.get(index);
  }

  public void addContentSet(ContentSet contentSet)
  {
    contentSets.add(contentSet);
  }

  public PatternFilters getPatternFilters()
  {
    return patternFilters;
  }

  /** The include and exclude patterns of a content set. */
  public static class PatternFilters
  {
    private final List<PatternFilter> filters = new ArrayList<PatternFilter>();

    /** The filters in order, or null when there are none. */
    public PatternFilter[] getFilters()
    {
      return filters.isEmpty() ? null : filters.toArray(new PatternFilter[filters.size()]);
    }

    public void addFilter(PatternFilter filter)
    {
      filters.add(filter);
    }
  }
}
