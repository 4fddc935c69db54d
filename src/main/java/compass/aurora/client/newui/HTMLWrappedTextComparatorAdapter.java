/*
 * Comparator for strings that may hold HTML markup. Each argument is parsed with Swing's
 * HTMLEditorKit and reduced to its plain text, and that text goes to the wrapped comparator, which
 * is AlphanumComparator by default. Arguments that are not strings fail the cast.
 */
package compass.aurora.client.newui;

import java.io.StringReader;
import java.util.Comparator;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

public class HTMLWrappedTextComparatorAdapter implements java.util.Comparator
{
  private HTMLEditorKit editorKit = new HTMLEditorKit();
  private Comparator adapteeComparator;
  
  public HTMLWrappedTextComparatorAdapter(Comparator adapteeComparator)
  {
    this.adapteeComparator = adapteeComparator;
  }
  
  public HTMLWrappedTextComparatorAdapter()
  {
    this(new AlphanumComparator());
  }
  
  /**
   * Any parse or text error is swallowed and gives an empty string, which then compares as empty
   * text.
   */
  private String getStringWithoutTags(String str)
  {
    Document doc = editorKit.createDefaultDocument();
    StringReader reader = new StringReader(str); 
    try 
    {
      editorKit.read(reader, doc, 0);
      return doc.getText(0, doc.getLength());
    } 
    catch (Exception e) 
    {
    } 
    return "";
  }
  
  @Override
  public int compare(Object o1, Object o2)
  {
    return adapteeComparator.compare(getStringWithoutTags((String)o1), getStringWithoutTags((String)o2));
  }
}
