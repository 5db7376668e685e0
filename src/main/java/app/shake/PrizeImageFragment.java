/*
 * Prize screen made only of a header image and a main image, which the base class loads; tapping
 * the main image closes the hosting activity.
 */
package app.shake;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pl.brilevio.api.data.shake.PrizeResponse;
import pl.brilevio.brilevio.R;

public class PrizeImageFragment extends PrizeBaseFragment implements View.OnClickListener {

    /**
     * Uses the same argument keys as PrizeCodeFragment, so the shared readArguments works for
     * both.
     */
    public static PrizeImageFragment newInstance(PrizeResponse prizeResponse, int actionId) {

        Bundle args = new Bundle();
        args.putInt("KEY_PRIZE_ACTION_ID", actionId);
        args.putParcelable("KEY_PRIZE_RESPONSE", prizeResponse);

        PrizeImageFragment fragment = new PrizeImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == mainImage) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result =  inflater.inflate(R.layout.fragment_prize_image, container, false);
        headerImage = (ImageView) result.findViewById(R.id.prizeHeaderImage);
        mainImage = (ImageView) result.findViewById(R.id.prizeImage);
        // Views are assigned here because the base class loads images into them later, in
        // onActivityCreated.
        mainImage.setOnClickListener(this);
        return result;
    }
}
