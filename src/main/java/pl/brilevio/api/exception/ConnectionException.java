/*
 * A checked exception carrying a kind category, an optional HTTP status and message text.
 * fromHttpStatus classifies a status by three explicit code lists first and by status ranges after
 * that. wrapThrowable and fromThrowable classify a cause by its type. getMessage returns
 * detailText, and equality compares only kind and httpStatus.
 */
package pl.brilevio.api.exception;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StreamCorruptedException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.MalformedInputException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import app.util2.IntArrays;

import org.apache.http.conn.ConnectTimeoutException;

public class ConnectionException extends Exception {
    /**
     * These codes become SERVER_LIKE, 204 and 404 included. This list is checked after the other
     * two, so a code placed in two lists gets the earlier list's kind.
     */
    private final static int[] codesKindZero = {
            502,
            504,//Gateway Timeout,
            500,
            204,
            404,
            503

    };

    /**
     * Codes classed ASK_USER; this list is checked first.
     */
    private final static int[] codesKindOne = new int[]{
            405,
            400,//Bad request
            301,//Moved permanently,
            302,
            415//Unsupported Media Type


    };

    /**
     * Codes classed CLIENT_LIKE; checked second.
     */
    private final static int[] codesKindTwo = {
            408,//Request Timeout
            403,
            407,
            401
    };

    /**
     * Types are tested with isInstance, so subclasses match too. Because IOException is listed,
     * any IOException subclass is classed CLIENT_LIKE.
     */
    private final static Class[] networkExceptionTypes = {
            java.io.StreamCorruptedException.class,
            SSLHandshakeException.class,
            PortUnreachableException.class,
            NoRouteToHostException.class,
            MalformedInputException.class,
            ConnectException.class,
            UnknownHostException.class,
            ConnectTimeoutException.class,
            SocketTimeoutException.class,
            SSLException.class,
            InterruptedIOException.class,
            HttpRetryException.class,
            IOException.class
    };

    /**
     * Sets kind 0, which is SERVER_LIKE; httpStatus stays -1 and the message stays null.
     */
    public static ConnectionException serverError(){
        ConnectionException ex = new ConnectionException();
        ex.kind = 0;
        return ex;
    }

    public static ConnectionException clientError(){
        ConnectionException e = new ConnectionException();
        // 2 is CLIENT_LIKE.
        e.kind = 2;;
        return e;
    }

    public static final int SERVER_LIKE = 0;
    public static final int CLIENT_LIKE = 2;
    public static final int ASK_USER = 1;
    public static final int UNKNOWN = 6;
    public static final int NO_FILES  = 4;
    public static final int NO_VIDEOS = 5;
    /**
     * Stays UNKNOWN when a factory classifies nothing. For example, fromHttpStatus(200) matches no
     * list, no 3xx/4xx range and no server range.
     */
    private int kind = UNKNOWN;
    private String detailText;
    /**
     * -1 marks that no HTTP status is attached; only fromHttpStatus sets a real one.
     */
    private int httpStatus = -1;

    private ConnectionException(Throwable cause){
        super(cause);
    }

    protected ConnectionException(){
    }

    /**
     * Yields kind ASK_USER with a null message by way of withMessage, not kind UNKNOWN.
     */
    public static ConnectionException unknown(){
        return withMessage(null);
    }

    public int getKind() {
        return kind;
    }


    public static ConnectionException withMessage(String message){
        ConnectionException ex = new ConnectionException();
        ex.kind = ASK_USER;
        ex.detailText = message;
        return ex;
    }

    /**
     * Worked cases: 302 is in the first list and becomes ASK_USER; 404 is in the third list and
     * becomes SERVER_LIKE; 418 is listed nowhere and becomes CLIENT_LIKE by range; 550 becomes
     * SERVER_LIKE through isServerError.
     */
    public static ConnectionException fromHttpStatus(int status){
        ConnectionException ex = new ConnectionException();
        ex.httpStatus = status;
        if (IntArrays.contains(codesKindOne, status)) {
            ex.kind = ASK_USER;
        } else if (IntArrays.contains(codesKindTwo, status)) {
            ex.kind = CLIENT_LIKE;
        } else if (IntArrays.contains(codesKindZero, status)) {
            ex.kind = SERVER_LIKE;
        } else if (status >= 300 && status < 400) {
            ex.kind = ASK_USER;
        } else if (status >= 400 && status < 500) {
            ex.kind = CLIENT_LIKE;
        } else if (isServerError(status)){
            ex.kind = SERVER_LIKE;
        }
        // The message is a fixed prefix followed by the status number, for example ending in
        // ":503".
        ex.detailText = "Problem z połączeniem:" + status;
        return ex;
    }

    public static ConnectionException fromThrowable(Throwable ex){
        // Passing 200 means a JsonSyntaxException wrapped here is classed CLIENT_LIKE, because 200
        // is below 500.
        return wrapThrowable(ex, 200);
    }



    public static ConnectionException wrapThrowable(Throwable ex, int httpStatus){
        // An existing ConnectionException is returned unchanged and the httpStatus argument is
        // ignored, so wrapping twice has no further effect.
        if (ex instanceof ConnectionException){
            return (ConnectionException) ex;
        } else {
            // The wrapped throwable becomes the cause; httpStatus keeps -1 whatever status was
            // passed.
            ConnectionException out = new ConnectionException(ex);
            if (ex instanceof JsonSyntaxException){
                if (isServerError(httpStatus)){ //if code is 5xx then it's server error
                    out.kind = SERVER_LIKE;
                } else {
                    out.kind = CLIENT_LIKE;
                }
            } else if (matchesAny(ex, networkExceptionTypes)){
                out.kind = CLIENT_LIKE;
            } else if (ex instanceof MissingDataException){
                // The subclass must be tested inside the MissingDataException branch:
                // MissingFolderContentException gives NO_VIDEOS and every other
                // MissingDataException gives NO_FILES.
                if (ex instanceof MissingFolderContentException){
                    out.kind = NO_VIDEOS;
                } else {
                    out.kind = NO_FILES;
                }
            } else {
                out.kind = UNKNOWN;
            }
            // Produces text such as "UnknownHostException - " followed by the cause's message,
            // which is printed as "null" when the cause has none.
            out.detailText = ex.getClass().getSimpleName() + " - " + ex.getMessage();
            return out;
        }
    }

    public static boolean isServerError(int httpStatus) {
        // Every status of 500 or more counts, including values above 599.
        return httpStatus >= 500;
    }

    private static boolean matchesAny(Throwable ex, Class... types){
        // Linear scan that stops at the first matching type.
        for (Class type : types){
            if (type.isInstance(ex)){
                return true;
            }
        }
        return false;
    }




    @Override
    public boolean equals(Object o) {
        // Cause and detailText are ignored, so two results of fromHttpStatus(404) are equal.
        if (!(o instanceof ConnectionException)) return false;

        ConnectionException other = (ConnectionException) o;
        return this.httpStatus == other.httpStatus
                && this.kind == other.kind;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals; for example, kind 0 with status 404 gives 404.
        return 31 * kind + httpStatus;
    }

    @Override
    public String getMessage() {
        // Returns detailText instead of the message derived from the cause, so it is null for
        // serverError() and unknown().
        return detailText;
    }

    public boolean isClientError() {
        // True only for kind CLIENT_LIKE, not for SERVER_LIKE or ASK_USER.
        return kind == ConnectionException.CLIENT_LIKE;
    }
}
