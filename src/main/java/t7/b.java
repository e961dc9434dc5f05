package t7;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.AbstractRandomSource;
import app.random.RandomSource;

/**
 * The platform's implementations; {@link #a} is the one in use.
 */
public final class b {
    public static final b a = new b();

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
