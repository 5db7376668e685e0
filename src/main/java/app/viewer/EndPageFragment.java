/*
 * Shows the screen after the last newspaper page: an optional image loaded by Picasso and a button
 * that asks the NewspaperEntity presenter for the next newspaper. The EndPage arrives as a
 * Parcelable argument written by newInstance and read back in onCreate. onAttach gets the
 * presenter from PresenterFactory. onCreateView relies on both being ready, because it loads the
 * image from the EndPage and wires the button to the presenter.
 */
package app.viewer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import app.util2.StringUtils;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.newspaper.model.EndPage;

import ui.PresenterFactory;
import viewer.NewspaperEntity;

public class EndPageFragment extends Fragment {
    private Button actionButton;
    private FrameLayout imageContainer;
    private ImageView pageImage;
    private NewspaperEntity presenter;
    private EndPage endPage;

    private void loadImage() {
        // The EndPage text is used as the image URL. When it is empty, the whole image container
        // is hidden rather than left as a blank frame.
        if (StringUtils.isNotEmpty(this.endPage.getText())) {
            this.imageContainer.setVisibility(View.VISIBLE);
            Picasso.get().load(this.endPage.getText()).into(this.pageImage);
            return;
        }
        this.imageContainer.setVisibility(View.GONE);
    }

    private void onButtonClick(View v) {
        this.presenter.showNextNewspaper();
    }

    /**
     * Use this factory instead of the constructor, because onCreate throws when the arguments
     * bundle is missing.
     */
    public static EndPageFragment newInstance(EndPage endPageState) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("endPage", endPageState);
        EndPageFragment endPageFragment = new EndPageFragment();
        endPageFragment.setArguments(arguments);
        return endPageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.presenter = (NewspaperEntity) PresenterFactory.create(this, NewspaperEntity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one written by newInstance, or endPage stays null and
            // loadImage fails.
            this.endPage = (EndPage) arguments.getParcelable("endPage");
            return;
        }
        throw new IllegalArgumentException("initial arguments should not be null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_endpage, container, false);
        this.actionButton = (Button) rootView.findViewById(R.id.actionButton);
        this.imageContainer = (FrameLayout) rootView.findViewById(R.id.imageContainer);
        this.pageImage = (ImageView) rootView.findViewById(R.id.pageImage);
        loadImage();
        this.actionButton.setOnClickListener((view) -> onButtonClick(view));
        return rootView;
    }
}
