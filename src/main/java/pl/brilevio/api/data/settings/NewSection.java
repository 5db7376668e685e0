package pl.brilevio.api.data.settings;

/**
 * Holds how many seconds an element counts as new; Settings builds it from its asNewTimePeriod
 * value, and it is never changed afterwards.
 */
public class NewSection
{
    private long periodHowLongTreatElementAsNewInSeconds;

    public NewSection(long periodHowLongTreatElementAsNewInSeconds)
    {
        this.periodHowLongTreatElementAsNewInSeconds = periodHowLongTreatElementAsNewInSeconds;
    }

    public long getPeriodHowLongTreatElementAsNewInSeconds()
    {
        return periodHowLongTreatElementAsNewInSeconds;
    }
}
