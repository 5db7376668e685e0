/*
 * Stores a normalised copy of a parameter string, built once in the constructor.
 */
package app.params;

import text.StringNormalizer;

import java.util.List;

public abstract class AbstractTaggedParams {
    private String normalizedParams;
    private Object freeMap;

    public AbstractTaggedParams(Object freeMap, String params) {
        this.freeMap = freeMap;
        this.normalizedParams = normalize(params);
    }

    /**
     * Each word from StringNormalizer.splitWords is followed by one space, so words a and b give
     * "a b " with a trailing space. A null params throws a NullPointerException.
     */
    private String normalize(String params) {
        StringBuilder builder = new StringBuilder(params.length());
        for (String word : StringNormalizer.splitWords(params, 2)) {
            builder.append(word);
            builder.append(" ");
        }
        return builder.toString();
    }

    public String getNormalizedParams() {
        return this.normalizedParams;
    }
}
