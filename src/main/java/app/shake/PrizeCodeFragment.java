/*
 * Prize screen that shows a redeemable code. The base class loads the images and announces the
 * win, then the code, its instruction and a footer text are filled in from the prize response.
 * Tapping the footer closes the hosting activity.
 */
package app.shake;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.brilevio.api.data.shake.PrizeResponse;
import pl.brilevio.brilevio.R;

public class PrizeCodeFragment extends PrizeBaseFragment implements View.OnClickListener {

    private TextView codeView;
    private TextView instructionView;
    private TextView footerView;

    /**
     * Stores the action id and response under the keys that PrizeBaseFragment.readArguments reads
     * back in onCreate.
     */
    public static PrizeCodeFragment newInstance(PrizeResponse prizeResponse, int actionId) {
        Bundle args = new Bundle();
        args.putInt("KEY_PRIZE_ACTION_ID", actionId);
        args.putParcelable("KEY_PRIZE_RESPONSE", prizeResponse);

        PrizeCodeFragment fragment = new PrizeCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.fragment_prize_code, container, false);

        headerImage = (ImageView) result.findViewById(R.id.prizeCodeHeaderImage);
        mainImage = (ImageView) result.findViewById(R.id.prizeCodeMainImage);
        codeView = (TextView) result.findViewById(R.id.prizeCodeTextView);
        instructionView = (TextView) result.findViewById(R.id.prizeInstructionTextView);
        footerView = (TextView) result.findViewById(R.id.acceptView);
        // The footer acts as the accept button; onClick compares the clicked view against it.
        footerView.setOnClickListener(this);

        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first, so injection, the win event and image loading happen before the texts
        // are set.
        super.onActivityCreated(savedInstanceState);
        showPrizeCode();
    }

    @Override
    public void onClick(View v) {
        if (v == footerView) {
            getActivity().finish();
        }
    }

    private void showPrizeCode() {

        // Replacing the empty pattern inserts a space at every position, including both ends, so
        // the code "AB1" is shown as " A B 1 ".
        String withSpaces = prizeResponse.getPrize().getCode().replaceAll("", " ");
        codeView.setText(withSpaces);
        instructionView.setText(prizeResponse.getPrize().getCodeInstruction());
        footerView.setText(prizeResponse.getPrize().getFooterText());
    }
}
