/*
 * A vertical search panel made of a text input with left and right icon buttons, a clear button, a
 * chip area and two recycler views, all inflated from one binding. XML attributes choose the
 * icons, their tints, the left icon's visibility and the hint. Callers attach listeners for icon
 * taps, input focus, query changes and submits. Focus hides the right icon and shows the clear
 * button while there is text, and query watchers are tracked so releaseListeners can detach them.
 */
package pl.brilevio.brilevio.activity.search;

import app.util.SimpleTextWatcher;
import views.ViewUtils;
import res.Styleables;
import app.ui.binding.SearchPanelBinding;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchInputView extends LinearLayout {

    private SearchPanelBinding binding;
    private EditText input;
    private ImageButton leftIcon;
    private ImageButton rightIcon;
    private ImageButton clearButton;
    private ViewGroup inputContainer;
    private ViewGroup layoutContainer;
    private RecyclerView recycler;
    private RecyclerView optionRecycler;

    /**
     * Every watcher added by setOnQueryChangeListener, kept so releaseListeners can remove each
     * one from the input.
     */
    private final List<TextWatcher> textWatchers = new ArrayList<>();

    /**
     * Read by every watcher at change time, so replacing or nulling it affects all watchers
     * already added.
     */
    private QueryChangeListener queryListener;

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    /**
     * A null transition turns off animated layout changes in the chip area.
     */
    private LayoutTransition createLayoutTransition(boolean value) {
        if (value) {
            return new LayoutTransition();
        }
        return null;
    }

    private void initViews(AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = SearchPanelBinding.inflate(inflater, this, true);

        input = binding.queryInput;
        leftIcon = binding.backButton;
        inputContainer = binding.filterLayout;
        layoutContainer = binding.chipLayout;
        rightIcon = binding.searchButton;
        clearButton = binding.clearButton;
        recycler = binding.suggestionList;
        optionRecycler = binding.resultList;
        clearButton.setOnClickListener(this::onClearClicked);
        applyAttributes(attrs, getContext());
    }

    private void onClearClicked(View view) {
        input.getText().clear();
        updateClearVisibility();
    }

    public interface ActionButtonListener {

        void onLeftIconPressed(View view);

        void onRightIconPressed(View view);
    }

    public interface InputFocusListener {

        void onUnfocused(View view);

        void onFocused(View view);
    }

    public interface QueryChangeListener {

        void onQueryChanged(String query);
    }

    public interface SubmitListener {

        void onSubmit(String query);
    }

    /**
     * Only the input's focus is cleared; if a focus listener is set, it then hides the clear
     * button and shows the right icon.
     */
    @Override
    public void clearFocus() {
        input.clearFocus();
    }

    /**
     * When focused, the clear button follows the text length and the right icon hides. When
     * unfocused, the clear button hides and the right icon shows, whatever the text.
     */
    private void onInputFocusChanged(InputFocusListener listener, View input, boolean hasFocus) {
        if (hasFocus) {
            updateClearVisibility();
            ViewUtils.hide(rightIcon);
            listener.onFocused(input);
        } else {
            ViewUtils.hide(clearButton);
            ViewUtils.show(rightIcon);
            listener.onUnfocused(input);
        }
    }

    // Search or done actions and the Enter key submit the query
    private boolean onEditorAction(SubmitListener listener, TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Enter counts only on key down, so the matching key up returns false and does not submit
        // a second time.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            listener.onSubmit(input.getText().toString());
            handled = true;
        }
        return handled;
    }

    public void releaseListeners() {
        queryListener = null;
        for (TextWatcher textWatcher : textWatchers) {
            // Removing every tracked watcher and nulling the listener stops all query callbacks,
            // while the icon, focus and submit listeners stay attached.
            input.removeTextChangedListener(textWatcher);
        }
        textWatchers.clear();
    }

    private void applyAttributes(AttributeSet attrs, Context context) {
        TypedArray obtain = context.obtainStyledAttributes(attrs, Styleables.SearchInputView);
        // Attribute indexes as used here: 0 is the left drawable, 1 the left tint, 2 the left
        // visibility, 3 the right drawable, 4 the right tint and 5 the hint; both tints default to
        // gray.
        Drawable farrow = obtain.getDrawable(0);
        if (farrow != null) {
            leftIcon.setImageDrawable(farrow);
        }
        boolean visible = obtain.getBoolean(2, true);
        // Invisible rather than gone, so the icon keeps its space in the layout.
        if (!visible) {
            leftIcon.setVisibility(INVISIBLE);
        }
        int tint = obtain.getColor(1, Color.GRAY);
        leftIcon.setColorFilter(tint);
        Drawable searchIcon = obtain.getDrawable(3);
        // The right icon is shown only when a drawable is given; without one, its visibility stays
        // as the layout sets it.
        if (searchIcon != null) {
            rightIcon.setImageDrawable(searchIcon);
            ViewUtils.show(rightIcon);
        }
        tint = obtain.getColor(4, Color.GRAY);
        rightIcon.setColorFilter(tint);
        String hint = obtain.getString(5);
        input.setHint(hint);
        // The TypedArray has to be recycled once it has been read.
        obtain.recycle();
    }

    private void updateClearVisibility() {
        // E.g. the text "ab" has length 2, so the clear button shows, while an empty field hides
        // it.
        final boolean visible = input.getText().length() > 0;
        ViewUtils.setVisible(clearButton, visible);
    }

    public EditText getInput() {
        return input;
    }

    public RecyclerView getOptionRecycler() {
        return optionRecycler;
    }

    public String getQuery() {
        return input.getText().toString();
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    public void setLayoutAnimationEnabled(boolean value) {
        layoutContainer.setLayoutTransition(createLayoutTransition(value));
    }

    public void setOnActionButtonClickListener(ActionButtonListener actionButtonListener) {
        leftIcon.setOnClickListener(actionButtonListener::onLeftIconPressed);
        rightIcon.setOnClickListener(v -> actionButtonListener.onRightIconPressed(v));
    }

    public void setOnInputPressedListener(InputFocusListener listener) {
        input.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(listener, v, hasFocus));
    }

    public void setOnQueryChangeListener(QueryChangeListener queryListener) {
        this.queryListener = queryListener;
        // Each call adds another watcher, so calling this twice makes the current listener hear
        // each change twice.
        TextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clear-button updates happen only while the input is focused, matching the
                // unfocused state where the button stays hidden.
                if (input.hasFocus()) {
                    updateClearVisibility();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (SearchInputView.this.queryListener != null) {
                    SearchInputView.this.queryListener.onQueryChanged(s.toString());
                }
            }

        };
        textWatchers.add(textWatcher);
        input.addTextChangedListener(textWatcher);
    }

    public void setOnSubmitListener(SubmitListener submitListener) {
        input.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(submitListener, v, actionId, event);
        });
    }

    public void setQuery(String query) {
        // setText fires the text watchers, so a query listener is told of the new query; the
        // cursor then moves to the end.
        input.setText(query);
        input.setSelection(input.getText().length());
    }
}
