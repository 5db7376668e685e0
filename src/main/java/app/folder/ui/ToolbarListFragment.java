/*
 * Adds a titled toolbar layout to BaseListFragment. The title comes from the "title" argument.
 * onCreateView inflates the layout, keeps the toolbar clear of window insets, runs initComponents
 * and lets the controller inflate the list into the content frame.
 */
package app.folder.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import app.util.MarginInsetsListener;
import app.util2.StringUtils;
import paging.PageResult;
import pl.brilevio.brilevio.R;
import ui.ToolbarHelper;
import views.ViewUtils;

public abstract class ToolbarListFragment<T extends PageResult, P> extends BaseListFragment<T, P> {
    protected Toolbar toolbar;
    protected FrameLayout contentContainer;
    private String title;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_brand, viewGroup, false);
        toolbar = view.findViewById(R.id.brand_toolbar);
        contentContainer = view.findViewById(R.id.brand_content);
        // Same view as contentContainer, looked up again as a ViewGroup for controller.inflate.
        ViewGroup contentGroup = (ViewGroup) view.findViewById(R.id.brand_content);
        View[] views = {toolbar};
        ViewCompat.setOnApplyWindowInsetsListener(view, new MarginInsetsListener(views));
        initComponents(bundle);
        controller.inflate(layoutInflater, contentGroup);
        toolbar.setTitle(title);
        // A non-empty title switches on the helper's last flag and hides the toolbar's clear
        // button; with a null or empty title the button stays.
        ToolbarHelper.setup((AppCompatActivity) requireActivity(), toolbar, true, StringUtils.isNotEmpty(title));
        if (StringUtils.isNotEmpty(title)) {
            ViewUtils.hide(toolbar.findViewById(R.id.clear_button));
        }
        return view;
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }
}
