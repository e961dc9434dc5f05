package callback;

import java.util.List;

/**
 * Told of each event batch that reached the server.
 */
public interface EventV3Callback {
    void onSent(List events);
}
