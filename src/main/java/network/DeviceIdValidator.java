/*
 * Process-wide singleton that makes sure a user id exists before requests go out and asks the
 * server at most once per process to validate the device id. init must supply the session and the
 * service before check is called. check first fetches a user id from the service when the session
 * has none, and throws IOException if the result fails PasswordValidator. It then runs
 * validateOnce, which sets a flag under the instance lock so only the first call validates, and
 * only when storage says validation is needed.
 */
package network;

import apiclient.DeviceService;

import app.core.UserSession;

import app.util2.StringUtils;

import java.io.IOException;

import pl.brilevio.api.data.response.ValidateDeviceIdResponse;

import retrofit2.Response;

import validation.PasswordValidator;

public final class DeviceIdValidator {
    private DeviceService encoder;
    private UserSession settings;
    private static DeviceIdValidator instance = null;
    private boolean validated = false;

    /**
     * The unlocked check avoids taking the lock on every request once an id is stored. The
     * re-check inside the lock means concurrent first callers fetch the id only once.
     */
    private void ensureDeviceIdValid() throws IOException {
        if (StringUtils.isEmpty(settings.getUserId())) {
            synchronized (this) {
                // double check
                if (StringUtils.isEmpty(this.settings.getUserId())) {
                    storeDeviceId();
                }
            }
        }
    }

    public static DeviceIdValidator getInstance() {
        if (instance == null) {
            instance = new DeviceIdValidator();
        }
        return instance;
    }

    private void handleValidationResponse(ValidateDeviceIdResponse response) {
        // When the server reports the id as incorrect, the id it returns is stored. The validation
        // flag is cleared in both cases.
        if (!response.isCorrect()) {
            String deviceId = response.getDeviceId();
            this.settings.getStorage().setDeviceId(deviceId);
        }
        this.settings.getStorage().setShouldValidateDeviceId(false);
    }

    /**
     * An id that fails validation is not stored and raises IOException, which fails the request
     * going through the interceptor.
     */
    private void storeDeviceId() throws IOException {
        final String token = settings.getToken();
        final String storedToken = this.encoder.fetchUserId(token);
        if (PasswordValidator.isValid(storedToken)) {
            this.settings.setUserId(storedToken);
        } else {
            throw new IOException();
        }
    }

    private void requestDeviceIdValidation() throws IOException {
        final Response<ValidateDeviceIdResponse> execute = this.encoder.getApi()
                .validateDeviceId(this.settings.getToken(), this.settings.getUserId())
                .execute();
        // A non-2xx reply or an empty body regenerates the token instead, and leaves
        // shouldValidateDeviceId set for a later process.
        if (execute.isSuccessful() && execute.body() != null) {
            handleValidationResponse(execute.body());
        } else {
            this.settings.generateToken();
        }
    }

    private synchronized void validateOnce() {
        if (!this.validated) {
            // The flag is set before the request, so a failed validation is not retried in this
            // process.
            this.validated = true;
            if (this.settings.getStorage().shouldValidateDeviceId()) {
                validateSafely();
            }
        }
    }

    /**
     * Only IOException is swallowed; runtime exceptions from the request still propagate to check.
     */
    private void validateSafely() {
        try {
            this.requestDeviceIdValidation();
        } catch (IOException e) {
            // failures are ignored
        }
    }

    private DeviceIdValidator() {
        // empty constructor
    }

    public void init(UserSession settings, DeviceService encoder) {
        this.settings = settings;
        this.encoder = encoder;
    }

    public void check() throws IOException {
        ensureDeviceIdValid();
        validateOnce();
    }
}
