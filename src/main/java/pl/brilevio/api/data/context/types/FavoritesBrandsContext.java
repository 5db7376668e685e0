/*
 * Context item with no fields, told apart from the others only by its class.
 */
package pl.brilevio.api.data.context.types;

public class FavoritesBrandsContext implements BaseContextItem {
}
