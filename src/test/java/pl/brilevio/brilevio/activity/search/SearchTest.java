/*
 * Drives search from the feed under Robolectric, on a 400dp by 3000dp screen so more rows lay out
 * at once; one test uses a 700dp height. openSearchFromTheFeed stores Warszawa, loads
 * MainActivity, focuses the feed's search bar and builds SearchSuggestionsActivity from the
 * recorded start. submit types a query, fires the search action and builds SearchResultsActivity.
 * The tests then read the screen through texts and find, which walk only visible views, and check
 * placement through on-screen positions. await repeats settle, real sleeps plus looper time, until
 * a condition holds, and fails after about 10 s.
 */
package pl.brilevio.brilevio.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.history.DataStore;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.all.SearchShowAllActivity;
import pl.brilevio.brilevio.activity.search.filters.SearchFilterActivity;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * Search as a user in Warszawa runs it against the backend stand-in: from the feed's search bar
 * to the suggestions, the results, their filters and a section's full list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchTest {

    @Test
    public void typingSuggestsAndSubmittingShowsTheMatchingResults() throws Exception {
        SearchSuggestionsActivity suggestions = openSearchFromTheFeed();

        SearchResultsActivity results = submit(suggestions, "fresh");
        RecyclerView list = results.findViewById(R.id.list);
        List<String> shown = texts(list);
        // The count string is formatted with a long, 3L, as the screen is expected to format it;
        // the query matches three results.
        assertTrue(shown.contains(results.getString(R.string.search_results_count, 3L)));
        assertTrue(shown.contains("Fresh fruit -20%"));
        assertTrue(shown.contains("FreshMart weekly deals"));
        assertTrue(shown.contains("FreshMart"));
        // The VoltCity leaflet does not contain "fresh", so it must be absent.
        assertFalse(shown.contains("VoltCity tech week"));
        // The hits are readable in their sections, not cut to a sliver.
        assertFullyShown(find(list, "Fresh fruit -20%"));
        assertFullyShown(find(list, "FreshMart weekly deals"));

        // Back on the suggestions, a few letters list the phrase, the brand they start and the
        // query searched before.
        SearchInputView input = suggestions.findViewById(R.id.input_view);
        // The suggestions activity is still alive after submit, so its input can be typed into
        // again.
        input.getInput().setText("fre");
        // Waits for "fresh", the query submitted above, to come back from search history.
        await(() -> texts(input.getRecycler()).contains("fresh"));
        List<String> suggested = texts(input.getRecycler());
        // The typed letters themselves are listed as a phrase to search.
        assertTrue(suggested.contains("fre"));
        assertTrue(suggested.contains("FreshMart"));
        assertTrue(suggested.contains("fresh"));
    }

    /** On a phone's height, scrolling slides the search field away over the results, which stay put. */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void scrollingTheResultsSlidesTheSearchFieldAwayAndBringsTheLastResultIntoView() throws Exception {
        SearchResultsActivity results = submit(openSearchFromTheFeed(), "fresh");
        RecyclerView list = results.findViewById(R.id.list);
        int[] listAt = new int[2];
        list.getLocationOnScreen(listAt);
        // The list's top on screen before any scroll, kept to show that the list itself never
        // moves.
        int listTop = listAt[1];

        list.scrollBy(0, 200);
        settle(2);
        // A negative translation means the options panel has slid up out of place.
        assertTrue(results.findViewById(R.id.view_search_suggestion_options).getTranslationY() < 0);
        list.getLocationOnScreen(listAt);
        assertEquals(listTop, listAt[1]);
        // A scroll far past the end stops at the last item, which must then be wholly visible.
        list.scrollBy(0, 10000);
        settle(2);
        assertFullyShown(list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1));
    }

    @Test
    public void aSortOptionReordersTheResults() throws Exception {
        // "week" matches one leaflet of each brand, FreshMart's and VoltCity's.
        SearchResultsActivity results = submit(openSearchFromTheFeed(), "week");
        RecyclerView list = results.findViewById(R.id.list);
        // The leaflet section shows its first hit only.
        assertTrue(texts(list).contains("FreshMart weekly deals"));

        SearchInputView input = results.findViewById(R.id.view_search_suggestion_search);
        // This view opens the input's options, whose rows are read from getOptionRecycler.
        results.findViewById(R.id.id_search_panel_binding_8).performClick();
        settle(2);
        clickRow(input.getOptionRecycler(), results.getString(R.string.filter_items_provider_text_4));
        // After the chosen sort, VoltCity's leaflet is expected to take the section's single
        // visible slot.
        await(() -> texts(list).contains("VoltCity tech week"));
        assertFalse(texts(list).contains("FreshMart weekly deals"));
    }

    @Test
    public void choosingFiltersUpdatesTheCountAndTheResultsAgree() throws Exception {
        // The single letter "e" matches seven results, giving a wide set to narrow.
        SearchResultsActivity results = submit(openSearchFromTheFeed(), "e");
        RecyclerView list = results.findViewById(R.id.list);
        assertTrue(texts(list).contains(results.getString(R.string.search_results_count, 7L)));

        // findViewById returns the first R.id.button in the list, the one expected to open the
        // filters.
        list.findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(results).getNextStartedActivityForResult();
        Activity filters = Robolectric.buildActivity(SearchFilterActivity.class, request.intent).setup().get();
        TextView apply = filters.findViewById(R.id.apply);
        // The apply label carries the live match count, 7 before any filter is chosen.
        await(() -> apply.getText().toString().equals(filters.getString(R.string.btn_apply_filters, 7L)));

        RecyclerView options = filters.findViewById(R.id.recycler);
        // The choices combine: the category leaves 2, and adding the QR type leaves 1.
        clickRow(options, "Electronics");
        await(() -> apply.getText().toString().equals(filters.getString(R.string.btn_apply_filters, 2L)));
        clickRow(options, filters.getString(R.string.search_type_qr));
        await(() -> apply.getText().toString().equals(filters.getString(R.string.btn_apply_filters, 1L)));

        apply.performClick();
        assertTrue(filters.isFinishing());
        // Started for a result, so the filters' code and intent are handed back as the system
        // would do it.
        shadowOf(results).receiveResult(request.intent, shadowOf(filters).getResultCode(),
                shadowOf(filters).getResultIntent());
        await(() -> texts(list).contains(results.getString(R.string.search_results_count, 1L)));
        List<String> shown = texts(list);
        // The chip of the chosen type says it.
        assertTrue(shown.toString(), shown.contains("Coupons"));
        assertTrue(shown.contains("Headphones 50 PLN off"));
        assertFalse(shown.contains("VoltCity tech week"));
        assertFalse(shown.contains("Fresh fruit -20%"));

        // The chosen category shows as a chip above the results; taking it off widens them again.
        find(list, "Electronics").performClick();
        await(() -> texts(list).contains(results.getString(R.string.search_results_count, 3L)));
        assertTrue(texts(list).contains("Fresh fruit -20%"));
    }

    @Test
    public void showAllListsEveryItemOfASection() throws Exception {
        SearchResultsActivity results = submit(openSearchFromTheFeed(), "week");
        RecyclerView list = results.findViewById(R.id.list);
        List<String> shown = texts(list);
        assertTrue(shown.contains(results.getString(R.string.search_results_count, 2L)));
        // The section shows one of its two hits, whichever comes first.
        assertEquals(1, count(shown, "FreshMart weekly deals") + count(shown, "VoltCity tech week"));

        find(list, results.getString(R.string.title_show_all)).performClick();
        Intent showAll = shadowOf(results).getNextStartedActivity();
        Activity all = Robolectric.buildActivity(SearchShowAllActivity.class, showAll).setup().get();
        View frame = all.findViewById(R.id.frag_container_show_all);
        // The full list is expected to show both hits of the leaflet section.
        await(() -> texts(frame).contains("VoltCity tech week"));
        assertTrue(texts(frame).contains("FreshMart weekly deals"));
    }

    @Test
    public void aBlankQueryIsNotKeptAndAQueryWithNoMatchShowsTheEmptyState() throws Exception {
        SearchSuggestionsActivity suggestions = openSearchFromTheFeed();

        // Past queries are counted as the suggestions for an empty prefix, at most 10; a blank
        // submit must not add one.
        int pastQueries = DataStore.getInstance().searchSuggestions("", 10).size();
        submit(suggestions, "   ");
        assertEquals(pastQueries, DataStore.getInstance().searchSuggestions("", 10).size());

        SearchResultsActivity results = submit(suggestions, "zzz");
        // A query with no match hides the list and shows the empty container, which repeats the
        // query.
        assertEquals(View.GONE, results.findViewById(R.id.list).getVisibility());
        View empty = results.findViewById(R.id.empty_container);
        assertTrue(empty.isShown());
        assertTrue(texts(empty).contains("zzz"));
        // The page's words start below the search field that lies over it.
        assertBelowTheField(results, find(empty, "zzz"));
    }

    /**
     * OdraMarket has nothing near Warszawa: picking it among the suggestions opens its page under
     * the search field, with its logo, its name and the brands like it.
     */
    @Test
    public void pickingABrandWithNothingInTheCityShowsItsPageWithSimilarBrands() throws Exception {
        SearchSuggestionsActivity suggestions = openSearchFromTheFeed();
        SearchInputView input = suggestions.findViewById(R.id.input_view);
        input.getInput().setText("odra");
        await(() -> texts(input.getRecycler()).contains("OdraMarket"));
        clickRow(input.getRecycler(), "OdraMarket");
        Intent next = shadowOf(suggestions).getNextStartedActivity();
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();

        View empty = results.findViewById(R.id.empty_container);
        // Waits until the logo view exists and holds a loaded drawable, and until the container
        // has at least one text.
        await(() -> empty.findViewById(R.id.imageView) != null
                && ((ImageView) empty.findViewById(R.id.imageView)).getDrawable() != null
                && texts(empty.findViewById(R.id.container)).size() > 0);
        View logo = empty.findViewById(R.id.imageView);
        assertBelowTheField(results, logo);
        assertFullyShown(logo);
        assertFullyShown(find(empty, "OdraMarket"));
        // The container is expected to hold the similar brands.
        assertFullyShown(empty.findViewById(R.id.container));
    }

    /** The feed tab of a user who chose Warszawa; its search bar opens the suggestions. */
    private static SearchSuggestionsActivity openSearchFromTheFeed() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        org.robolectric.android.controller.ActivityController<MainActivity> feed =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = feed.get();
        // 30 steps give the feed about 3 s to load before its search bar is used.
        settle(30);
        SearchInputView bar = main.findViewById(R.id.search_panel_layout);
        // Focusing the bar's input is expected to start the suggestions screen.
        bar.getInput().requestFocus();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The suggestions screen covers the feed (its window would still take focus).
        feed.pause().stop().destroy();
        SearchSuggestionsActivity suggestions =
                Robolectric.buildActivity(SearchSuggestionsActivity.class, next).setup().get();
        // Lets the suggestions screen load before the caller types into it.
        settle(10);
        return suggestions;
    }

    private static SearchResultsActivity submit(SearchSuggestionsActivity suggestions, String query)
            throws Exception {
        SearchInputView input = suggestions.findViewById(R.id.input_view);
        input.getInput().setText(query);
        // Simulates the keyboard's search key on the field.
        input.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(suggestions).getNextStartedActivity();
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.list);
        View empty = results.findViewById(R.id.empty_container);
        // Either outcome ends the wait: results with an adapter, or the empty state.
        await(() -> list.getAdapter() != null || empty.isShown());
        return results;
    }

    private static void settle(int steps) throws InterruptedException {
        // Each step is 100 ms of real sleep for background threads plus 100 ms of looper time for
        // posted work and frames.
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            // Frames (layout, pre-draw) come as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Lets the background loads post back until the condition holds (at most 10 s). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 steps; for a condition that turns true after 5, the loop settles 5 times,
        // then 3 more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        // The extra steps let follow-up posts land, and the assert below fails if the condition
        // never held or has stopped holding.
        settle(3);
        assertTrue(condition.getAsBoolean());
    }

    /** Texts of the shown text views under the view, as the user reads them. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree;
        // ancestors above the starting view are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // TextView subclasses, buttons among them, count as text too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view is on screen whole: its parents cut none of it off. */
    private static void assertFullyShown(View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        // getGlobalVisibleRect is false when nothing of the view is visible; equal heights mean no
        // part is cut off above or below.
        assertTrue(view.getGlobalVisibleRect(visible));
        assertEquals(view.getHeight(), visible.height());
        // Rules out a zero-height view, which would pass the equality as 0 == 0.
        assertTrue(view.getHeight() > 0);
    }

    /** The view starts below the search field that lies over the results. */
    private static void assertBelowTheField(SearchResultsActivity results, View view) {
        View field = results.findViewById(R.id.view_search_suggestion_options);
        int[] fieldAt = new int[2];
        int[] viewAt = new int[2];
        field.getLocationOnScreen(fieldAt);
        view.getLocationOnScreen(viewAt);
        // For a field at y=100 that is 56 px high, the view's top must be at 156 or lower down the
        // screen.
        assertTrue(viewAt[1] >= fieldAt[1] + field.getHeight());
    }

    private static int count(List<String> texts, String text) {
        int count = 0;
        for (String t : texts) {
            if (t.equals(text)) count++;
        }
        return count;
    }

    /**
     * Depth first, returning the first visible TextView whose text equals the string exactly, or
     * null if none does.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row showing the text. */
    private static void clickRow(RecyclerView list, String text) {
        View view = find(list, text);
        // Climbs from the matching text to the list's direct child, the row, which carries the
        // click listener; the text must be on a row that is laid out.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
