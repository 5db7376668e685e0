/*
 * Stores one company record and keeps it current from an api40 Company through updateFrom, which
 * returns whether any field changed. attach links the entity to a DaoSession and its CompanyDao,
 * and getImage combines logo and bgColor into an Image.
 */
package app.catalog;

import app.history.ChangeComparator;
import pl.brilevio.api.data.api40.Company;
import pl.brilevio.database.gen.CompanyDao;
import pl.brilevio.brilevio.model.data.Image;

public class Company2 {

    private long id;
    private String name;
    private String logo;
    private String homePage;
    private String bgColor;
    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient CompanyDao companyDao;

    public Company2(long id, String name, String logo, String homePage, String bgColor) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.homePage = homePage;
        this.bgColor = bgColor;
    }

    /**
     * Passing null detaches the entity: companyDao becomes null along with session.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        companyDao = daoSession != null ? daoSession.getCompanyDao() : null;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getHomePage() {
        return homePage;
    }

    public long getId() {
        return id;
    }

    /**
     * Built fresh on each call from the current logo and bgColor, so it reflects the latest
     * updateFrom or setter call.
     */
    public Image getImage() {
        return Image.fromUrlWithColor(logo, bgColor);
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * name, logo and homePage go through mergeString with the shared flag. bgColor is instead
     * compared with isDifferent and then copied over as is, so the source value, null included,
     * always replaces the stored color.
     */
    public boolean updateFrom(Company company) {
        ChangeComparator.ChangeFlag flag = new ChangeComparator.ChangeFlag(false);
        name = ChangeComparator.mergeString(name, company.name, flag);
        logo = ChangeComparator.mergeString(logo, company.logo, flag);
        homePage = ChangeComparator.mergeString(homePage, company.homePage, flag);

        flag.changed |= ChangeComparator.isDifferent(bgColor, company.bgColor);
        bgColor = company.bgColor;
        return flag.changed;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setName(String name) { this.name = name; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setHomePage(String homePage) { this.homePage = homePage; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
}
