package unnamed;

/** Stand-in for the ad SDK, which no registry here serves: why a load failed. */
public class AdLoadError extends AdError {
    public AdLoadError(String message) {
        super(message);
    }
}
