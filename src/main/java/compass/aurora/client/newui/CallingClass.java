/*
 * Walks the current thread's stack with class references retained and returns each frame's
 * declaring class, so the first entry is CallingClass itself.
 */
package compass.aurora.client.newui;

/**
 * The classes of the methods on the current call stack, innermost first, so that a method can
 * tell who called it (see FixedTableModel, which answers a fixed table otherwise than the main
 * one).
 */
public class CallingClass
{
  public Class[] getCallingClasses()
  {
    return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
        .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass).toArray(Class[]::new));
  }
}
