/*
 * Value object that pairs an error code with resource ids for the title, the subtitle and an
 * optional button text.
 */
package app.views;

public class ErrorParams {

    private int code;

    /**
     * Boxed so that null can mean no button; only the four-argument constructor sets it.
     */
    private Integer buttonTextRes;

    private int titleRes;

    private int subtitleRes;

    public ErrorParams(int errorCode,
                       int titleRes,
                       int subtitleRes,
                       int buttonTextRes) {
        // Lets the three-argument constructor set the shared fields, then adds the button text.
        this(errorCode, titleRes, subtitleRes);
        this.buttonTextRes = buttonTextRes;
    }

    public ErrorParams(int errorCode, int titleRes, int subtitleRes) {
        this.code = errorCode;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    public Integer getButtonTextRes() {
        return buttonTextRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
