/*
 * Wraps an InputStream and reports response timing and byte counts into a DeliveryMethodSection,
 * using the given Clock for timestamps. Each read or skip sets the start time on first use if it
 * is still unset, adds to bytesRead and pushes the total. The first end-of-stream result records
 * the end time and builds the metrics. close fills in any missing values and builds again. Any
 * IOException from the delegate sets the response end time, records an error through MetricsUtils
 * and is rethrown.
 */
package app.network;

import app.sparse.DeliveryMethodSection;

import app.timing.Clock;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper over {@link InputStream} that records read metrics in a {@link DeliveryMethodSection}.
 */
public final class MetricsInputStream extends InputStream {

    private final Clock clock;
    private final InputStream delegate;
    private final DeliveryMethodSection metrics;

    /**
     * -1 marks each value as not yet set.
     */
    private long bytesRead = -1;
    private long endTime = -1;
    private long startTime = -1;

    public MetricsInputStream(
        InputStream delegate,
        DeliveryMethodSection metrics,
        Clock clock
    ) {
        this.clock = clock;
        this.delegate = delegate;
        this.metrics = metrics;
        // Reuses a start time already stored in metrics. If that value is -1, the first read or
        // skip stamps it.
        this.startTime = metrics.getResponseStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return delegate.available();
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        final long now = clock.now();
        // Keeps the end-of-stream time if a read already set it; otherwise the close time becomes
        // the end.
        if (endTime == -1) {
            endTime = now;
        }
        try {
            delegate.close();
            // Byte count is sent only if a read or skip moved it off -1.
            if (bytesRead != -1) {
                metrics.setResponseBytes(bytesRead);
            }

            if (startTime != -1) {
                metrics.setResponseStartTime(startTime);
            }

            metrics.setResponseEndTime(endTime);
            // build also runs here, so a stream that reached its end and is then closed builds the
            // metrics twice.
            metrics.build();
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void mark(int readlimit) {
        delegate.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            final int result = delegate.read();
            final long now = clock.now();
            if (startTime == -1) {
                startTime = now;
            }
            // The endTime check limits end-of-stream recording and building to the first -1
            // result.
            if (result == -1 && endTime == -1) {
                endTime = now;
                metrics.setResponseEndTime(now);
                metrics.build();

            } else {
                // A successful single-byte read adds one.
                bytesRead++;
                metrics.setResponseBytes(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            delegate.reset();
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {

            final long result = delegate.skip(n);
            final long now = clock.now();
            if (startTime == -1) {
                startTime = now;
            }
            // Mirrors the read methods, but does not call build.
            if (result == -1 && endTime == -1) {
                endTime = now;
                metrics.setResponseEndTime(now);
            } else {
                bytesRead += result;
                metrics.setResponseBytes(bytesRead);
            }

            return result;
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            final int result = delegate.read(b, off, len);
            final long now = clock.now();
            if (startTime == -1) {
                startTime = now;
            }
            if (result == -1 && endTime == -1) {
                endTime = now;
                metrics.setResponseEndTime(now);
                metrics.build();

            } else {
                // Adds the count the delegate returned.
                bytesRead += result;
                metrics.setResponseBytes(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            final int result = delegate.read(b);
            final long now = clock.now();
            if (startTime == -1) {
                startTime = now;
            }
            if (result == -1 && endTime == -1) {
                endTime = now;
                metrics.setResponseEndTime(now);
                metrics.build();
            } else {
                bytesRead += result;
                metrics.setResponseBytes(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

}
