/*
 * Maps one object to another; ListConverter applies it per element.
 */
package app.feed.convert;

public interface Converter {
    Object convert(Object object);
}
