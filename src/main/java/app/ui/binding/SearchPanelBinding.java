/*
 * Binds a search panel rooted at a CardView and exposes its two RecyclerViews, two LinearLayouts,
 * three ImageButtons and its EditText as typed fields. bind looks up the eight children one by one
 * and throws on the first missing one. inflate creates the layout and, when asked, attaches it to
 * a parent before binding.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchPanelBinding
{

    private final CardView rootView;
    public final LinearLayout chipLayout;
    public final ImageButton clearButton;
    public final LinearLayout filterLayout;
    public final RecyclerView resultList;
    public final EditText queryInput;
    public final ImageButton backButton;
    public final ImageButton searchButton;
    public final RecyclerView suggestionList;

    /**
     * The parameter order follows the lookup order in bind, not the field order: resultList,
     * filterLayout, clearButton, chipLayout, queryInput, backButton, suggestionList, then
     * searchButton.
     */
    private SearchPanelBinding(CardView cardview, RecyclerView recyclerview, LinearLayout linearlayout, ImageButton imagebutton, LinearLayout linearlayout1, EditText edittext, ImageButton imagebutton1, RecyclerView recyclerview1, ImageButton imagebutton2)
    {
        rootView = cardview;
        resultList = recyclerview;
        filterLayout = linearlayout;
        clearButton = imagebutton;
        chipLayout = linearlayout1;
        queryInput = edittext;
        backButton = imagebutton1;
        suggestionList = recyclerview1;
        searchButton = imagebutton2;
    }

    public static SearchPanelBinding bind(View view)
    {
        // i is reassigned just before each of the eight lookups, so whichever lookup returns null
        // leaves its own ID in i. For example, a missing EditText leaves
        // id_search_panel_binding_5.
        int i = R.id.id_search_panel_binding;
        RecyclerView recyclerview = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding);
        if(recyclerview != null)
        {
            i = R.id.id_search_panel_binding_2;
            LinearLayout linearlayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_2);
            if(linearlayout != null)
            {
                i = R.id.id_search_panel_binding_3;
                ImageButton imagebutton = (ImageButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_3);
                if(imagebutton != null)
                {
                    i = R.id.id_search_panel_binding_4;
                    LinearLayout linearlayout1 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_4);
                    if(linearlayout1 != null)
                    {
                        i = R.id.id_search_panel_binding_5;
                        EditText edittext = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_5);
                        if(edittext != null)
                        {
                            i = R.id.id_search_panel_binding_6;
                            ImageButton imagebutton1 = (ImageButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_6);
                            if(imagebutton1 != null)
                            {
                                i = R.id.id_search_panel_binding_7;
                                RecyclerView recyclerview1 = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_7);
                                if(recyclerview1 != null)
                                {
                                    i = R.id.id_search_panel_binding_8;
                                    ImageButton imagebutton2 = (ImageButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.id_search_panel_binding_8);
                                    if(imagebutton2 != null)
                                    {
                                        // This is reached only after all eight lookups succeed;
                                        // the root is cast to CardView and throws
                                        // ClassCastException if it is another type.
                                        return new SearchPanelBinding((CardView)view, recyclerview, linearlayout, imagebutton, linearlayout1, edittext, imagebutton1, recyclerview1, imagebutton2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, and the resource name of the ID held in i is
        // appended to the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SearchPanelBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // Inflating with attachToRoot set to false lets the parent supply layout parameters
        // without adding the view, which leaves attachment up to flag.
        View view = layoutinflater.inflate(R.layout.layout_search_panel_binding, viewgroup, false);
        if(flag)
        {
            // With flag true the parent must not be null, or addView throws NullPointerException;
            // with flag false a null parent is allowed.
            viewgroup.addView(view);
        }
        // The binding is built from the inflated view itself, so its root is the CardView whether
        // or not it was attached.
        return bind(view);
    }
}
