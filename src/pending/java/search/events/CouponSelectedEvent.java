package search.events;

public class CouponSelectedEvent extends SearchEvent {

    /**
     * Ids become decimal strings; expirationDate goes under coupon_type as its raw long number.
     */
    public CouponSelectedEvent(final long id, final String title, final long expirationDate, final long brandId, final String brandName ) {
        super( "search_coupon_selection" );
        params.put( "coupon_id", String.valueOf( id ) );
        params.put( "coupon_title", title );
        params.put( "coupon_type", String.valueOf( expirationDate ) );
        params.put( "brand_id", String.valueOf( brandId ) );
        params.put( "brand_name", brandName );
    }
}
