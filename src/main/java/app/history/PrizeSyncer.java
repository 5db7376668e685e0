/*
 * Replaces the stored prize containers and prizes with those from a server list. sync clears the
 * session caches, rebuilds the container table, rebuilds the prize table from every container's
 * prizes, then clears the caches again so no cached entity outlives the rewrite. Each item is
 * checked for required fields, and invalid ones are skipped and logged together with the rows
 * stored at that moment. A null or empty list leaves both tables empty.
 */
package app.history;

import app.catalog.DaoSession;
import app.catalog.Event;
import app.catalog.Prize2;
import app.util.ExternalLinkOpener;
import logging.AppLogger;
import logging.ErrorLogger;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.shake.Prize;
import pl.brilevio.api.data.shake.PrizeContainer;
import pl.brilevio.database.gen.ContainerDao;
import pl.brilevio.database.gen.PrizeDao;

class PrizeSyncer {

    private final DaoSession session;

    protected PrizeSyncer(DaoSession session) {
        this.session = session;
    }

    /**
     * Server times are in seconds, so 90 becomes a Date at 90000 ms. A null stays null.
     */
    private Date toDate(Long unixTime) {
        return null == unixTime ? null : new Date(TimeUnit.SECONDS.toMillis(unixTime));
    }

    /**
     * Returns null when the image or its URL is missing. Otherwise the URL is passed on with the
     * image's width and height.
     */
    private String formatImageUrl(Image image) {
        return null == image || null == image.getUrl() ? null : ExternalLinkOpener.sizedUrl(image.getUrl(), image.getWidth(), image.getHeight());
    }

    private Event createContainer(PrizeContainer source) {
        return new Event(
                source.getId(),
                source.getTitle(),
                formatImageUrl(source.getImage()),
                toDate(source.getValidUntilDate()),
                source.getBrandId(),
                source.getBrandName(),
                source.getBrandBackgroundColor(),
                formatImageUrl(source.getBrandLogo())
        );
    }

    private Prize2 createPrize(PrizeContainer catalog, Prize source) {
        return new Prize2(
                source.getId(),
                source.getPrizeId(),
                source.getTitle(),
                formatImageUrl(source.getImage()),
                formatImageUrl(source.getBrandImage()),
                toDate(source.getValidUntilDate()),
                toDate(source.getWonDate()),
                source.getDescription(),
                source.getRestrictions(),
                source.getCode(),
                source.getCodeInstruction(),
                catalog.getId(),
                source.getBrandId(),
                source.getBrandName(),
                source.getBrandBackgroundColor(),
                formatImageUrl(source.getBrandLogo())
        );
    }

    /**
     * Title, image, code instruction and description must be non-null, and the code must pass
     * StringUtils.isValidCode. Brand fields, dates and restrictions may be missing.
     */
    private boolean isValidPrize(Prize prize) {
        return null != prize.getTitle()
                && null != prize.getImage()
                && StringUtils.isValidCode(prize.getCode())
                && null != prize.getCodeInstruction()
                && null != prize.getDescription();
    }

    private boolean isValidContainer(PrizeContainer promotion) {
        return null != promotion.getTitle() && null != promotion.getImage();
    }

    private void syncContainers(List<PrizeContainer> promotions) {
        // Leaves the table untouched here. syncPrizes runs next and deletes both tables for the
        // same input.
        if (null == promotions || promotions.isEmpty()) {
            return;
        }

        // The current rows, sorted by id, are loaded only so they can be logged beside a rejected
        // container.
        List<Event> samples = session.getContainerDao().queryBuilder().orderAsc(ContainerDao.Properties.Id).build().list();

        List<Event> accepted = new ArrayList<>(promotions.size());
        for (PrizeContainer promotion : promotions) {
            if (isValidContainer(promotion)) {
                accepted.add(createContainer(promotion));
            } else {
                ErrorLogger.log(samples);
                ErrorLogger.log(promotion);
                AppLogger.warn("Invalid container %d", promotion.getId());
            }
        }

        // deleteAll runs even when every container was rejected. The insert is skipped when nothing
        // was accepted.
        session.getContainerDao().deleteAll();
        if (!accepted.isEmpty()) {
            session.getContainerDao().insertOrReplaceInTx(accepted);
        }

    }

    private void syncPrizes(List<PrizeContainer> promotions) {
        if (null == promotions || promotions.isEmpty()) {
            session.getContainerDao().deleteAll();
            session.getPrizeDao().deleteAll();
            return;
        }

        List<Prize2> samples = session.getPrizeDao().queryBuilder().orderAsc(PrizeDao.Properties.Id).build().list();

        // No initial capacity is given, since the total count depends on each container's own
        // prize list.
        List<Prize2> accepted = new ArrayList<>();
        for (PrizeContainer promotion : promotions) {
            // Prizes are judged on their own. A valid prize is stored even when its container was
            // rejected, and it keeps that container's id as its link.
            collectPrizes(samples, accepted, promotion);
        }

        session.getPrizeDao().deleteAll();
        if (!accepted.isEmpty()) {
            session.getPrizeDao().insertOrReplaceInTx(accepted);
        }
    }

    private void collectPrizes(List<Prize2> samples, List<Prize2> accepted, PrizeContainer source) {
        for (Prize prize : source.getPrizes()) {
            if (isValidPrize(prize)) {
                accepted.add(createPrize(source, prize));
            } else {
                ErrorLogger.log(samples);
                ErrorLogger.log(prize);
                AppLogger.warn("Invalid prize %d", prize.getId());
            }
        }
    }

    /**
     * Empties both tables after clearing the caches, so the session cannot return a cached
     * container or prize afterwards.
     */
    public void clearAll() {
        this.session.clearAllCaches();
        this.session.getContainerDao().deleteAll();
        this.session.getPrizeDao().deleteAll();
    }

    public void sync(List<PrizeContainer> promotions) {
        this.session.clearAllCaches();
        syncContainers(promotions);
        syncPrizes(promotions);
        this.session.clearAllCaches();
    }

}
