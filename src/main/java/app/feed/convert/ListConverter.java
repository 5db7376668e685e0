/*
 * Applies one Converter to every element of a list and returns a new list in the same order,
 * leaving the input untouched. Subclasses supply the converter through the constructor.
 */
package app.feed.convert;

import java.util.ArrayList;
import java.util.List;

public abstract class ListConverter {
    private final Converter converter;

    public ListConverter(Converter converter) {
        this.converter = converter;
    }

    public List convertAll(List list) {
        List output = new ArrayList<>(list.size());

        for (Object input : list) {
            output.add(converter.convert(input));
        }

        return output;
    }
}
