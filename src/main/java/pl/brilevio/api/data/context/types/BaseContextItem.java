/*
 * Empty marker interface giving the context item classes one shared type.
 */
package pl.brilevio.api.data.context.types;

public interface BaseContextItem {

}
