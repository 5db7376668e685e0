/*
 * Hosts a FolderFragment in R.id.container below a toolbar titled with the history label.
 */
package pl.brilevio.brilevio.activity.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;
import ui.ToolbarHelper;

import folder2.FolderFragment;

import pl.brilevio.brilevio.R;

public class BrowseHistoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		ToolbarHelper.setupToolbar(this, getString(R.string.label_history));

		// After recreation the fragment manager restores the fragment already in the container, so
		// adding one again would replace it with a fresh instance.
		if (savedInstanceState == null) {
			showHistoryFragment();
		}
	}

	private void showHistoryFragment() {
		FolderFragment fragment = FolderFragment.newInstance();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment)
				.commit();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, BrowseHistoryActivity.class);
		context.startActivity(intent);
	}
}
