/*
 * Callbacks that clear the search filter a removed chip stood for.
 */
package app.search3;

public interface FilterChipListener {

        void clearText();

        void clearRange();

        void clearCategory();

        void removeTag(Integer brandId);

        void clearCondition();

        void clearPrice();
    }
