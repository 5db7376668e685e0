/*
 * Turns brand notifications on or off. Each change subscribes to or unsubscribes from a topic
 * named "brands-<id>" and posts a BrandNotifiedEvent or BrandUnnotifiedEvent on the event bus.
 * toggleNotify flips the flag held on the Brand object. setNotify instead edits the liked-brand id
 * set in ConfigStorage, and isBrandNotified reads only that stored set.
 */
package app.core;

import java.util.Set;

import events.BrandEvent;
import brands.BrandNotifiedEvent;
import brands.BrandUnnotifiedEvent;
import events.EventBus;
import pl.brilevio.api.data.data.Brand;
import pl.brilevio.brilevio.storage.ConfigStorage;
import app.topic.TopicSubscriptions;

public class BrandNotifier {
    private final TopicSubscriptions store;
    private final EventBus bus;

    public BrandNotifier(EventBus bus, TopicSubscriptions store) {
        this.bus = bus;
        this.store = store;
    }

    private BrandEvent createBrandEvent(boolean isSet, long brandId, String brandName) {
        if (isSet) {
            return new BrandNotifiedEvent(brandId, brandName);
        } else {
            return new BrandUnnotifiedEvent(brandId, brandName);
        }
    }

    private void postBrandEvent(boolean isSet, long brandId, String brandName) {
        BrandEvent brandEvent = createBrandEvent(isSet, brandId, brandName);
        bus.post(brandEvent);
    }

    /**
     * Reads the stored set, adds or removes the id, and saves the whole set back through
     * setLikedBrands.
     */
    private void updateStoredBrands(ConfigStorage configuration, long brandId, boolean shouldNotify) {
        Set<Long> brandsIds = configuration.getLikedBrands();
        updateIdSet(brandId, brandsIds, shouldNotify);
        configuration.setLikedBrands(brandsIds);
    }

    private void saveBrandSetting(long id, boolean isSet) {
        // For example, brand 42 maps to topic "brands-42".
        String categoryName = "brands-" + id;
        saveSettingFlag(store, categoryName, isSet);
    }

    private void saveSettingFlag(TopicSubscriptions store, String categoryName, boolean isSet) {
        if (isSet) {
            store.subscribeTo(categoryName);
        } else {
            store.unsubscribeFrom(categoryName);
        }
    }

    /**
     * Adding an id that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    private void updateIdSet(long id, Set<Long> idSet, boolean isSet) {
        if (isSet) {
            idSet.add(id);
        } else {
            idSet.remove(id);
        }
    }

    public boolean isBrandNotified(ConfigStorage configuration, long brandId) {
        Set<Long> brandsIds = configuration.getLikedBrands();
        return brandsIds.contains(brandId);
    }

    /**
     * The liked-brand set in ConfigStorage is not touched here, so after this call isBrandNotified
     * can disagree with brand.isNotify().
     */
    public void toggleNotify(Brand brand) {
        boolean shouldSet = !brand.isNotify();
        brand.setNotify(shouldSet);

        saveBrandSetting(brand.getId(), shouldSet);
        postBrandEvent(shouldSet, brand.getId(), brand.getName());
    }

    /**
     * The event is posted only after both the stored set and the topic subscription have been
     * updated.
     */
    public void setNotify(ConfigStorage configuration, long brandId, String brandName, boolean shouldNotify) {
        updateStoredBrands(configuration, brandId, shouldNotify);

        saveBrandSetting(brandId, shouldNotify);
        postBrandEvent(shouldNotify, brandId, brandName);
    }
}
