/*
 * Writes Ant build messages to an IDE log page, colored by Ant priority, and on a MessagePage adds
 * links that open the referenced source file at its line. The five color sets are static, shared
 * by every instance and refreshed in place whenever the Ant options change. Links are added only
 * after the message is logged, because their offsets are measured from where the message starts in
 * the page.
 */
package oracle.jdevimpl.ant.runner;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.log.Href;
import oracle.ide.log.LogPage;
import oracle.ide.log.MessagePage;
import oracle.ide.log.StyledMessage;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.ant.AntOptions;

import org.apache.tools.ant.Project;

/**
 * Utility class used by the ant listener to decorate the log page(s).
 *
 */
class AntLogDecorator
{
  private LogPage logPage;
  /**
   * Supplies the workspace and project that a followed link opens the file in.
   */
  private Context context;

  /**
   * Pattern used to detect lines that have filename:line:[col:] positional info
   * hard coded into them.  The () groups are (in order of appearance):
   *
   * <ol>
   * <li> ignoreMe
   * <li> filename
   * <li> line number
   * <li> column number (optional)
   * <li> remaining text (unused)
   * </ol>
   */
  private final Pattern linePattern =
    Pattern.compile("\\s*(?:\\[(.*)\\])?\\s*(?:file:)?(.+?):(\\d+):(?:(\\d+):)?(?:\\d+:\\d+:)?(.+)");

  /**
   * Mutated in place by updateAttributeSets, so a color change applies to later messages from
   * every decorator.
   */
  private static       SimpleAttributeSet errAttributes     = new SimpleAttributeSet();
  private static       SimpleAttributeSet warnAttributes    = new SimpleAttributeSet();
  private static       SimpleAttributeSet infoAttributes    = new SimpleAttributeSet();
  private static       SimpleAttributeSet verboseAttributes = new SimpleAttributeSet();
  private static       SimpleAttributeSet debugAttributes   = new SimpleAttributeSet();

  /**
   * Runs once at class load: applies the current colors and listens for later option changes.
   */
  static
  {
    getAntOptions().addChangeListener
    (
      new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          updateAttributeSets();
        }
      });

    updateAttributeSets();
  }

  public AntLogDecorator (Context context, LogPage logPage)
  {
    this.context = context;
    this.logPage = logPage;

  }

  public void log(
      int    priority,
      String message,
      String task,
      String file,
      int    line)
  {
    StringBuffer buffer = new StringBuffer();
    int          offset = 0;

    if (task != null)
    {
      // Right-aligns the task tag in a 12-character column: task "javac" gives len 4, text "
      // [javac] " and offset 5, the first task letter; a task of 9 or more characters gets no
      // padding and offset 1.
      int len = 12 - task.length() - 3;

      offset += (len > 0 ? len+1 : 1);
      
      for (int i = 0; i < len; ++i) buffer.append(" ");

      buffer.append("[");
      buffer.append(task);
      buffer.append("] ");
    }

    buffer.append(message);
    buffer.append("\n");

    String          text = buffer.toString();
    StyledMessage styledMessage = new StyledMessage(getAttributeSet(priority), text);

    logPage.log(styledMessage);

    if (logPage instanceof MessagePage)
    {
      // Only when Ant reported a non-empty source file; shifting by the message's start in the
      // page makes the link cover exactly the task name.
      if ((task != null) && (file.length() > 0))
      {
        offset += styledMessage.getStartOffset();
        addHref(file, line, offset, offset+task.length());
      }

      addFileLinks(text, styledMessage.getStartOffset(), task, priority);
    }
  }

  private void addHref(String file, int line, int startOffset, int endOffset)
  {
    URL url = null;

    // Strings already carrying a jar: or file: scheme are parsed as URLs, and a malformed one gets
    // no link; other strings are treated as file paths.
    if (!file.startsWith("jar:") && !file.startsWith("file:"))
    {
      url = URLFactory.newFileURL(file);
    }
    else
    {
      try
      {
        url = new URL(file);
      }
      catch (MalformedURLException mue)
      {
        url = null;
      }
    }

    if (url != null)
    {
      // Final copy for the anonymous Href, since url is reassigned above.
      final URL localURL = url;

      Href href = new Href(file, url) {
          public void go() {
            Source.showSourceFile(context.getWorkspace(),
            context.getProject(),
            localURL,
            line, true);
          }
        };

      href.setStartOffset(startOffset);
      href.setEndOffset(endOffset);

      ((MessagePage) logPage).addHref(href);
    }
  }

  private void addFileLinks(String message, int offset, String task, int priority)
  {
    Matcher lineMatcher = linePattern.matcher(message);

    // The pattern's dot does not cross newlines, so each line yields at most one link. For "
    // [javac] /src/A.java:12:5: error", group 2 is "/src/A.java" and group 3 is 12; the column is
    // ignored.
    while (lineMatcher.find())
    {
      String file    = lineMatcher.group(2).trim();
      int    line    = Integer.valueOf(lineMatcher.group(3));
      int    startOffset = offset + lineMatcher.start(2);
      int    endOffset   = offset + lineMatcher.end(2);

      addHref(file, line, startOffset, endOffset);
    }
  }

  // ---------------------------------------------------------------------------

  private static AttributeSet getAttributeSet(int priority)
  {
     AttributeSet attributeSet;

     switch (priority)
    {
      case Project.MSG_ERR:
        attributeSet = errAttributes;
        break;

      case Project.MSG_WARN:
        attributeSet = warnAttributes;
        break;

      case Project.MSG_INFO:
        attributeSet = infoAttributes;
        break;

      case Project.MSG_VERBOSE:
        attributeSet = verboseAttributes;
        break;

      case Project.MSG_DEBUG:
        attributeSet = debugAttributes;
        break;

      // Unknown priorities use the info color.
      default:
        attributeSet = infoAttributes;
        break;
    }

    return attributeSet;
  }

  // ---------------------------------------------------------------------------

  private static AntOptions getAntOptions()
  {
    ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    return (AntOptions) settings.getData("AntOptions");
  }

  private static void updateAttributeSets()
  {
    AntOptions options = getAntOptions();

    checkColor(errAttributes,     options.getErrColor());
    checkColor(warnAttributes,    options.getWarnColor());
    checkColor(infoAttributes,    options.getInfoColor());
    checkColor(verboseAttributes, options.getVerboseColor());
    checkColor(debugAttributes,   options.getDebugColor());
  }

  private static void checkColor(SimpleAttributeSet attributeSet, int color)
  {
    // Replaces the foreground only when its RGB value differs from the configured one; an unset
    // foreground reads as black.
    if (StyleConstants.getForeground(attributeSet).getRGB() != color)
    {
      StyleConstants.setForeground(attributeSet, new Color(color));
    }
  }
}
