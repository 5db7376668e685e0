package viewer;

/** Host of the newspaper viewer: opens the next newspaper after the last page. */
public interface NewspaperEntity {
    void showNextNewspaper();
}
