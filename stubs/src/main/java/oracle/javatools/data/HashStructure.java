// Stand-in for the host IDE: an in-memory tree of settings keyed by name.
package oracle.javatools.data;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import oracle.ide.net.URLPath;

public class HashStructure
{
  private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

  public static HashStructure newInstance()
  {
    return new HashStructure();
  }

  public String getString(String key)
  {
    return getString(key, null);
  }

  public String getString(String key, String defaultValue)
  {
    Object value = _values.get(key);
    return value != null ? value.toString() : defaultValue;
  }

  /** Stores the string; a null value with removeIfNull removes the key. */
  public void putString(String key, String value, boolean removeIfNull)
  {
    put(key, value, removeIfNull);
  }

  public boolean getBoolean(String key, boolean defaultValue)
  {
    Object value = _values.get(key);
    if (value instanceof Boolean)
    {
      return ((Boolean)value).booleanValue();
    }
    return value instanceof String ? Boolean.parseBoolean((String)value) : defaultValue;
  }

  public void putBoolean(String key, boolean value)
  {
    _values.put(key, Boolean.valueOf(value));
  }

  public int getInt(String key, int defaultValue)
  {
    Object value = _values.get(key);
    if (value instanceof Number)
    {
      return ((Number)value).intValue();
    }
    if (value instanceof String)
    {
      try
      {
        return Integer.parseInt(((String)value).trim());
      }
      catch (NumberFormatException e)
      {
        // not a number: the default applies
      }
    }
    return defaultValue;
  }

  public void putInt(String key, int value)
  {
    _values.put(key, Integer.valueOf(value));
  }

  public URL getURL(String key)
  {
    return getURL(key, null);
  }

  public URL getURL(String key, URL defaultValue)
  {
    URL url = toURL(_values.get(key));
    return url != null ? url : defaultValue;
  }

  /** The URLs of the list of URL strings under the key, leaving out what is not a URL. */
  public URLPath getURLPath(String key)
  {
    URLPath path = new URLPath();
    ListStructure list = getListStructure(key);
    if (list != null)
    {
      for (Object entry : list)
      {
        path.add(toURL(entry));
      }
    }
    return path;
  }

  /** Stores the URL; a null value with removeIfNull removes the key. */
  public void putURL(String key, URL value, boolean removeIfNull)
  {
    put(key, value, removeIfNull);
  }

  /** The nested hash under the key, or null. */
  public HashStructure getHashStructure(String key)
  {
    return get(key, HashStructure.class);
  }

  public HashStructure getOrCreateHashStructure(String key)
  {
    return getOrCreate(key, HashStructure.class, HashStructure::new);
  }

  public void putHashStructure(String key, HashStructure hash)
  {
    put(key, hash, true);
  }

  /** The list under the key, or null. */
  public ListStructure getListStructure(String key)
  {
    return get(key, ListStructure.class);
  }

  public ListStructure getOrCreateListStructure(String key)
  {
    return getOrCreate(key, ListStructure.class, ListStructure::new);
  }

  /** Removes the key and returns what it held. */
  public Object remove(String key)
  {
    return _values.remove(key);
  }

  /** Replaces the target's contents with a deep copy of this hash. */
  public void copyTo(HashStructure target)
  {
    if (target == this)
    {
      return;
    }
    Map<String, Object> copy = new LinkedHashMap<String, Object>();
    for (Map.Entry<String, Object> entry : _values.entrySet())
    {
      copy.put(entry.getKey(), copyValue(entry.getValue()));
    }
    target._values.clear();
    target._values.putAll(copy);
  }

  private <T> T get(String key, Class<T> type)
  {
    Object value = _values.get(key);
    return type.isInstance(value) ? type.cast(value) : null;
  }

  private <T> T getOrCreate(String key, Class<T> type, Supplier<T> maker)
  {
    T value = get(key, type);
    if (value == null)
    {
      value = maker.get();
      _values.put(key, value);
    }
    return value;
  }

  /** A URL as it is, or a string parsed as one; null for anything else. */
  private static URL toURL(Object value)
  {
    if (value instanceof URL)
    {
      return (URL)value;
    }
    if (value instanceof String)
    {
      try
      {
        return new URL((String)value);
      }
      catch (MalformedURLException e)
      {
        // not a URL
      }
    }
    return null;
  }

  private void put(String key, Object value, boolean removeIfNull)
  {
    if (value == null && removeIfNull)
    {
      _values.remove(key);
    }
    else
    {
      _values.put(key, value);
    }
  }

  /** Nested hashes and lists are copied; strings, numbers, booleans and URLs are immutable. */
  static Object copyValue(Object value)
  {
    if (value instanceof HashStructure)
    {
      HashStructure copy = new HashStructure();
      ((HashStructure)value).copyTo(copy);
      return copy;
    }
    if (value instanceof ListStructure)
    {
      ListStructure copy = new ListStructure();
      ((ListStructure)value).copyTo(copy);
      return copy;
    }
    return value;
  }
}
