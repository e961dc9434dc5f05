package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The platform's implementations; {@link #INSTANCE} is the one in use.
 */
public final class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    // Each thread draws from its own ThreadLocalRandom.
    public RandomSource defaultPlatformRandom() {
        return new AbstractRandomSource() {
            @Override
            public Random javaRandom() {
                return ThreadLocalRandom.current();
            }
        };
    }
}
