/*
 * Analytics event for a coupon picked in search, storing the coupon and brand ids as decimal text
 * alongside the coupon title and brand name.
 */
package search.events;

public class CouponSelectedEvent extends SearchEvent {

    public CouponSelectedEvent(final long id, final String title, final long expirationDate, final long brandId, final String brandName ) {
        super( "search_coupon_selection" );
        builder.put( "coupon_id", String.valueOf( id ) );
        builder.put( "coupon_title", title );
        // The expiration date number is sent under the coupon_type key as decimal text.
        builder.put( "coupon_type", String.valueOf( expirationDate ) );
        builder.put( "brand_id", String.valueOf( brandId ) );
        builder.put( "brand_name", brandName );
    }
}
