/*
 * Binds an article layout rooted at a LinearLayout, with typed fields for three buttons, header,
 * body and footer layouts, a frame and an HTML text view. Both inflate overloads hand the new root
 * to bind. bind checks each required child in order and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import pl.brilevio.brilevio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ArticleBinding {
  private final LinearLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final FrameLayout frameContainer;

  public final HtmlTextView htmlText;

  private ArticleBinding(LinearLayout rootView, Button firstButton,
      Button secondButton, Button thirdButton,
      LinearLayout headerLayout, LinearLayout bodyLayout,
      LinearLayout footerLayout, FrameLayout frameContainer,
      HtmlTextView htmlText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.frameContainer = frameContainer;
    this.htmlText = htmlText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ArticleBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout gets no parent layout params and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  public static ArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_article_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleBinding bind(View rootView) {
    int id;
    // On a missing child, id still holds the id just searched, which the exception below turns
    // into a resource name. first_button is checked first, so it is reported first.
    missingId: {
      id = R.id.first_button;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // bodyLayout is not looked up. It is the root itself, so bodyLayout and getRoot return the
      // same LinearLayout. This cast runs in the middle of the lookups, so a root of the wrong
      // type fails here with ClassCastException after header_layout was already found.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast fails if the layout declares a view type other than HtmlTextView under html_text.
      id = R.id.html_text;
      HtmlTextView htmlText = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      return new ArticleBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton,
          headerLayout, bodyLayout, footerLayout, frameContainer, htmlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
