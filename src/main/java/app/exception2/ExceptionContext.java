/*
 * Builds multi-line text from an optional message followed by a numbered block of key/value
 * context entries, exposed through the ExceptionContextFormatter interface. The entries live in
 * one list held by the instance, and format only reads that list. Each entry prints on its own
 * tab-indented line, and a dashed rule closes the block.
 */
package app.exception2;

import org.apache.commons.lang3.exception.ExceptionUtils;

import org.apache.commons.lang3.tuple.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExceptionContext
    implements ExceptionContextFormatter, Serializable
{

    /**
     * Holds Pair entries whose keys are cast to String when formatted. List order is the numbering
     * order.
     */
    private final List contexts = new ArrayList();

    public ExceptionContext()
    {
    }

    @Override
    public String format(String s)
    {
        // 256 is only the starting capacity; the builder grows as needed.
        Object obj = new StringBuilder(256);
        if (s != null)
        {
            ((StringBuilder) (obj)).append(s);
        }
        if (!contexts.isEmpty())
        {
            // A newline goes between message and header only when a message was written, so a null
            // or empty message leaves the header first.
            if (((StringBuilder) (obj)).length() > 0)
            {
                ((StringBuilder) (obj)).append('\n');
            }
            ((StringBuilder) (obj)).append("Exception Context:\n");
            Iterator iterator = contexts.iterator();
            for (int i = 0; iterator.hasNext();)
            {
                Pair abstractentry = (Pair)iterator.next();
                ((StringBuilder) (obj)).append("\t[");
                // Entries are numbered from 1, so the first entry prints as a tab followed by
                // [1:key=value].
                int j = i + 1;
                ((StringBuilder) (obj)).append(j);
                ((StringBuilder) (obj)).append(':');
                ((StringBuilder) (obj)).append((String)abstractentry.getKey());
                ((StringBuilder) (obj)).append("=");
                Object obj1 = abstractentry.getValue();
                // A null value prints the word null and its toString is never called.
                if (obj1 == null)
                {
                    ((StringBuilder) (obj)).append("null");
                    i = j;
                } else
                {
                    // A value whose toString throws does not stop formatting; that exception's
                    // stack trace is written in place of the value. The parameter s is reused from
                    // here on to hold the value text.
                    try
                    {
                        s = obj1.toString();
                        i = j;
                    }
                    catch (Exception exception)
                    {
                        s = (new StringBuilder()).append("Exception thrown on toString(): ").append(ExceptionUtils.getStackTrace(exception)).toString();
                        i = j;
                    }
                    ((StringBuilder) (obj)).append(s);
                }
                ((StringBuilder) (obj)).append("]\n");
            }

            ((StringBuilder) (obj)).append("---------------------------------");
        }
        // With no entries the result is just the message, or an empty string when the message is
        // null.
        return ((StringBuilder) (obj)).toString();
    }
}
