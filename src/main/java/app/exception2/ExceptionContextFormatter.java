/*
 * Declares one operation that turns a message string into formatted text.
 */
package app.exception2;

public interface ExceptionContextFormatter
{

    public abstract String format(String s);
}
