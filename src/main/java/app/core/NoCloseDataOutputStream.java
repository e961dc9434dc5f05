/*
 * A DataOutputStream whose close() does nothing, so code that closes it leaves the wrapped stream
 * open; closeUnderlying() performs the real close.
 */
package app.core;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class NoCloseDataOutputStream extends DataOutputStream {
    public final void closeUnderlying() throws IOException {
        super.close();
    }

    // Intentionally ignored; use closeUnderlying() to close the stream.
    @Override
    public final void close() {
    }

    public NoCloseDataOutputStream(OutputStream stream) {
        super(stream);
    }
}
