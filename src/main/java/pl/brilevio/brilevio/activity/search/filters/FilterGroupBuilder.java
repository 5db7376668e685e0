/*
 * Builds a select-all filter group holding two checkable options from the search parameters' type
 * ids, then converts the checked options back into ids. The group is built once in the
 * constructor. That step also keeps references to both items, so later reads of their checked
 * state see what the user changed.
 */
package pl.brilevio.brilevio.activity.search.filters;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.filter2.CheckableItem;
import app.filter2.SelectAllGroup;

import pl.brilevio.brilevio.R;

class FilterGroupBuilder {

    private CheckableItem firstOption;

    private CheckableItem secondOption;

    private SelectAllGroup filterGroup;

    FilterGroupBuilder(Context context, SearchParameters searchParams) {
        filterGroup = buildFilterGroup(context, searchParams);
    }

    /**
     * Maps checked options to type ids: the promotions option to 3, the QR-titled option to 4.
     */
    private Collection collectSelectedIds() {
        List list = new ArrayList();
        if (firstOption.isChecked()) {
            list.add(3);
        }
        if (secondOption.isChecked()) {
            list.add(4);
        }
        return list;
    }

    private SelectAllGroup buildFilterGroup(Context context, SearchParameters searchParams) {

        List<CheckableItem> list = new ArrayList<CheckableItem>();

        boolean isCompanyChecked = searchParams.hasOption2();
        boolean isPromotionChecked = searchParams.hasOption3();
        boolean isQrOptionChecked = searchParams.hasOption4();
        // Select-all starts on only when type ids 2, 3 and 4 are all present.
        boolean isSelectAll = isQrOptionChecked && isCompanyChecked && isPromotionChecked;

        firstOption = new CheckableItem(context.getString(R.string.search_type_promotions), isPromotionChecked);
        secondOption = new CheckableItem(context.getString(R.string.search_type_qr), isQrOptionChecked);

        // The QR option is added first, so it is listed above promotions.
        list.add(secondOption);
        list.add(firstOption);

        return new SelectAllGroup(context.getString(R.string.search_action_type), context.getString(R.string.title_select_all), list, isSelectAll);
    }


    SelectAllGroup getFilterGroup() {
        return filterGroup;
    }

    /**
     * Returns an empty list whenever the group reports all selected. Otherwise, with only
     * promotions checked, it gives [3], and with both options checked it gives [3, 4].
     */
    Collection getSelectedIds() {
        return filterGroup.isAllSelected() ? new ArrayList<Integer>() : collectSelectedIds();
    }

}
