package io.quarkus.runner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.jboss.logmanager.ExtLogRecord;

/**
 * Collects what a logger category and its children publish, from its creation until it is closed.
 */
public class CapturedLog extends Handler implements AutoCloseable {

    private final Logger logger;
    /**
     * Records may be published from another thread while messages reads them, hence a
     * copy-on-write list.
     */
    private final List<LogRecord> records = new CopyOnWriteArrayList<>();

    public CapturedLog(String category) {
        logger = Logger.getLogger(category);
        // Child categories pass their records to the handlers of this parent, so their output is
        // captured too.
        logger.addHandler(this);
    }

    @Override
    public void publish(LogRecord record) {
        records.add(record);
    }

    /** The formatted messages published at the given level or above. */
    public List<String> messages(Level level) {
        return records.stream()
                .filter(r -> r.getLevel().intValue() >= level.intValue())
                .map(r -> ((ExtLogRecord) r).getFormattedMessage())
                .toList();
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        logger.removeHandler(this);
    }
}
