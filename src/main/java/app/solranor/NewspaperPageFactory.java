/*
 * Turns a list of newspaper page models into FragmentProviders for a pager, so each fragment is
 * created only when its provider is invoked. Each page is matched by type: an OrderedLabel becomes
 * a PhotoFragment, an AdPage an ImageAdFragment, a VideoPage a VideoAdFragment and an EndPage an
 * EndPageFragment; any other page is dropped. The providers read bottomPadding and startPosition
 * when they run, not when buildItems builds them, so values set afterwards still reach fragments
 * created later.
 */
package app.solranor;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.catalog.OrderedLabel;
import app.newspaper.Labeled;
import app.photo.PhotoFragment;
import app.viewer.EndPageFragment;

import items.DetailedItem;

import pager.FragmentProvider;

import pl.brilevio.brilevio.activity.newspaper.model.AdPage;
import pl.brilevio.brilevio.activity.newspaper.model.EndPage;
import pl.brilevio.brilevio.activity.newspaper.model.VideoPage;

public class NewspaperPageFactory {

	private final List pages;
	private final DetailedItem section;

	private int bottomPadding;
	private int startPosition;

	public NewspaperPageFactory(List pages, DetailedItem section) {
		this.pages = pages;
		this.section = section;
	}

	private Fragment createAdFragment(AdPage adPage) {
		return ImageAdFragment.newInstance(adPage, bottomPadding);
	}

	private Fragment createVideoFragment(VideoPage page) {
		return VideoAdFragment.newInstance(page, bottomPadding);
	}

	/**
	 * OrderedLabel is tested before the ad, video and end types. A page matching none of them
	 * yields null, which buildItems filters out.
	 */
	private FragmentProvider createItem(Labeled page) {
		FragmentProvider result = null;

		if (page instanceof OrderedLabel) {
			result = createSolraNorItem(section, (OrderedLabel) page);
		} else {
			if (page instanceof AdPage) {
				result = createAdItem((AdPage) page);
			} else if (page instanceof VideoPage) {
				result = createVideoItem((VideoPage) page);
			} else if (page instanceof EndPage) {
				result = createEndItem((EndPage) page);
			}
		}

		return result;
	}

	private FragmentProvider createSolraNorItem(DetailedItem section, OrderedLabel data) {
		return () -> createInsertFragment(data, section);
	}

	private Fragment createInsertFragment(OrderedLabel data, DetailedItem section) {
		// An empty or null label value falls back to the leaflet's own link.
		String text = TextUtils.isEmpty(data.getValue()) ? section.getUrl() : data.getValue();
		return PhotoFragment.newInstance(data.getLabel(), text, section.getId(), startPosition);
	}

	private FragmentProvider createAdItem(AdPage data) {
		return () -> createAdFragment(data);
	}

	private FragmentProvider createVideoItem(VideoPage data) {
		return () -> createVideoFragment(data);
	}
	
	private FragmentProvider createEndItem(EndPage data) {
		return () -> EndPageFragment.newInstance(data);
	}

	/**
	 * Example: pages [AdPage, an unmatched Labeled, EndPage] give two providers, kept in the order
	 * of the pages.
	 */
	public List buildItems() {
		List result = new ArrayList();
		for (Labeled page : (List<Labeled>) pages) {
			FragmentProvider item = createItem(page);
			if (item != null) {
				result.add(item);
			}
		}

		return result;
	}

	public void setBottomPadding(int bottomPadding) {
		this.bottomPadding = bottomPadding;
	}

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}
}
