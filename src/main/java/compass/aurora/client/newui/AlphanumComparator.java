/*
 * Splits both values' text into runs of digits and runs of non-digits, then compares the runs pair
 * by pair until a pair differs. Two digit runs compare by numeric value, whatever their length;
 * any other pair compares as text, ignoring case. When all shared runs tie, the leftover length
 * and then the exact text break the tie, so 0 comes only from equal strings.
 */
package compass.aurora.client.newui;

import java.util.Comparator;

/**
 * Natural-order comparison of cell values: digit runs are compared as numbers and the text
 * between them as text, so "ORD-9" comes before "ORD-10" and "2" before "10". Values that are not
 * strings are compared through toString; null sorts before any value.
 */
public class AlphanumComparator implements Comparator<Object>
{
  @Override
  public int compare(Object o1, Object o2)
  {
    if (o1 == o2)
      return 0;
    if (o1 == null)
      return -1;
    if (o2 == null)
      return 1;
    
    String s1 = o1.toString();
    String s2 = o2.toString();
    int i1 = 0;
    int i2 = 0;
    
    while (i1 < s1.length() && i2 < s2.length())
    {
      String chunk1 = getChunk(s1, i1);
      String chunk2 = getChunk(s2, i2);
      i1 += chunk1.length();
      i2 += chunk2.length();
      
      int result;
      // Mixed runs, e.g. "10" against "a", compare as text, so digits sort before letters by
      // character code.
      if (Character.isDigit(chunk1.charAt(0)) && Character.isDigit(chunk2.charAt(0)))
        result = compareNumbers(chunk1, chunk2);
      else
        result = chunk1.compareToIgnoreCase(chunk2);
      
      if (result != 0)
        return result;
    }
    
    // One string is a prefix of the other in chunks: the shorter goes first. Strings that differ
    // only in letter case or leading zeros are then ordered by their plain text.
    if (s1.length() - i1 != s2.length() - i2)
      return (s1.length() - i1) - (s2.length() - i2);
    // e.g. "a1" and "A1" tie on runs and length, so compareTo puts "A1" first; likewise "01" comes
    // before "1".
    return s1.compareTo(s2);
  }
  
  /**
   * A run of digits or a run of non-digits starting at the given position.
   */
  private static String getChunk(String s, int start)
  {
    boolean digit = Character.isDigit(s.charAt(start));
    int end = start + 1;
    // Extends while each character is of the same kind as the first, so every chunk is non-empty
    // and the loop in compare always advances.
    while (end < s.length() && Character.isDigit(s.charAt(end)) == digit)
      end++;
    return s.substring(start, end);
  }
  
  /**
   * Numbers of any length: leading zeros are dropped, then the longer number is the greater, and
   * numbers of equal length compare digit by digit.
   */
  private static int compareNumbers(String n1, String n2)
  {
    String a = stripLeadingZeros(n1);
    String b = stripLeadingZeros(n2);
    if (a.length() != b.length())
      return a.length() - b.length();
    return a.compareTo(b);
  }
  
  private static String stripLeadingZeros(String n)
  {
    int i = 0;
    // Stops one before the end, so an all-zero run keeps a single "0" rather than becoming empty.
    while (i < n.length() - 1 && n.charAt(i) == '0')
      i++;
    return n.substring(i);
  }
}
