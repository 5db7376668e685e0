/*
 * Analytics event for use of the search offer-type filter: an int code is mapped to a name, and
 * the no-argument form sends "all".
 */
package search.events;

import logging.ErrorLogger;

public class OfferTypeFilterEvent extends SearchEvent {

    public OfferTypeFilterEvent() {
        this( "all" );
    }

    public OfferTypeFilterEvent(final int type ) {
        this(offerTypeName(type));
    }

    /**
     * A null name leaves filter_type out, so an unknown code gives an event with no filter_type
     * entry.
     */
    private OfferTypeFilterEvent( final String type ) {

        super( "search_offer_type_filter_use" );
        if ( type != null )
            builder.put( "filter_type", type );
    }

    /**
     * Codes 0 to 4 map to fixed names; any other code, such as 7, is logged as an error and gives
     * null.
     */
    private static String offerTypeName(final int type ) {

        switch (type) {
            case 0:
                return "promotions";
            case 1:
                return "discountCodes";
            case 2:
                return "transactions";
            case 3:
                return "newspapers";
            case 4:
                return "coupons";
            default:
                ErrorLogger.log( "Undefined offer type for stats");
        }

        return null;
    }
}
