package advertising;

/**
 * Used without Google or Huawei services: there is no advertising id.
 */
public class NoOpAdvertisingIdProvider implements AdvertisingIdProvider {
    @Override
    public String getAdvertisingId() {
        return null;
    }
}
