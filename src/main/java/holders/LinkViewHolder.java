package holders;

import util.LinkOpener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import views.ViewUtils;
import app.util2.StringUtils;

import pl.brilevio.brilevio.R;

/**
 * Adds a link text view, a description view and an optional action button to the base holder. Each
 * bind method hides its view when given empty text. Otherwise it shows the view, and for links it
 * attaches a click listener that opens the link through LinkOpener.
 */
public abstract class LinkViewHolder extends BaseViewHolder {

    public TextView linkView;
    public TextView descriptionView;
    public Button actionButton;

    public LinkViewHolder(View itemView) {
        super(itemView);
        descriptionView = itemView.findViewById(R.id.info_desc);
        linkView = itemView.findViewById(R.id.link);
        actionButton = itemView.findViewById(R.id.button_action);
    }

    /**
     * The null check lets layouts without an action button use this holder. The listener is
     * attached even for an empty link, but the button is then hidden.
     */
    public void bindActionButton(final String link) {
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the link captured when this bind ran, not any value bound later
                    // without rebinding.
                    LinkOpener.open(actionButton.getContext(), link);
                }
            });
            ViewUtils.setVisible(actionButton, StringUtils.isNotEmpty(link));
        }
    }

    public boolean bindLink(final String link) {
        // Null and empty links both hide the view and return false, leaving any earlier listener
        // and text in place.
        if (TextUtils.isEmpty(link)) {
            ViewUtils.hide(linkView);
            return false;
        }

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkOpener.open(linkView.getContext(), link);
            }
        });

        // Visibility is set explicitly because a previous empty bind may have hidden this recycled
        // view.
        linkView.setVisibility(View.VISIBLE);
        linkView.setText(link);
        return true;
    }

    /**
     * The action button is bound with the link too, so an empty link hides it as well.
     */
    public boolean bindLinks(String link) {
        boolean bound = bindLink(link);
        bindActionButton(link);
        return bound;
    }

    public void bindDescription(String description) {
        // Null or empty text hides the view and leaves its old text untouched.
        if (TextUtils.isEmpty(description)) {
            ViewUtils.hide(descriptionView);
            return;
        }

        ViewUtils.show(descriptionView);
        descriptionView.setText(description);
    }
}
