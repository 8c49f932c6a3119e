/*
 * Tests EventWrapper by running work inside a real JFR recording that enables only WrappedEvent,
 * dumping it to a temporary file and counting the test.Wrapped events read back.
 */
package com.zaldaria.scriptrunner.jfr.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import jdk.jfr.Name;
import jdk.jfr.Recording;
import jdk.jfr.consumer.RecordedEvent;
import jdk.jfr.consumer.RecordingFile;

import org.junit.jupiter.api.Test;

class EventWrapperTest {

    /**
     * The name record filters on; events of other types in the dump are ignored.
     */
    @Name("test.Wrapped")
    static class WrappedEvent extends JfrEvent {
    }

    /**
     * Like Runnable, but the body may throw checked exceptions, which record passes on.
     */
    interface Action {
        void run() throws Exception;
    }

    @Test
    void runAndCallEachRecordAnEventWithTheirDuration() throws Exception {
        List<RecordedEvent> events = record(() -> {
            EventWrapper.forEvent(WrappedEvent::new).run(() -> sleep(5));
            assertEquals("done", EventWrapper.forEvent(WrappedEvent::new).call(() -> {
                sleep(5);
                return "done";
            }));
        });
        // One event each for run and call, each lasting at least the 5 ms slept inside.
        assertEquals(2, events.size());
        for (RecordedEvent event : events) {
            assertTrue(event.getDuration().compareTo(Duration.ofMillis(5)) >= 0, event.getDuration().toString());
        }
    }

    @Test
    void callCommitsWhenTheCallableThrows() throws Exception {
        List<RecordedEvent> events = record(() -> assertThrows(IllegalStateException.class,
            () -> EventWrapper.forEvent(WrappedEvent::new).call(() -> {
                throw new IllegalStateException("failed");
            })));
        // The exception still reaches assertThrows, yet one event is committed.
        assertEquals(1, events.size());
    }

    @Test
    void emptyOnlyRunsTheWork() throws Exception {
        EventWrapper<?> empty = EventWrapper.EMPTY;
        AtomicInteger calls = new AtomicInteger();
        List<RecordedEvent> events = record(() -> {
            empty.run(calls::incrementAndGet);
            // Both run and call execute the work, so the counter reads 2 after call; ifEnabled
            // never calls its consumer, leaving 2, and no events are recorded.
            assertEquals(2, (int) empty.call(calls::incrementAndGet));
            empty.ifEnabled(event -> calls.incrementAndGet());
        });
        assertEquals(2, calls.get());
        assertEquals(0, events.size());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interrupt into an unchecked exception so the work lambdas need no catch.
            throw new IllegalStateException(e);
        }
    }

    private static List<RecordedEvent> record(Action action) throws Exception {
        Path file = Files.createTempFile("wrapper", ".jfr");
        try (Recording recording = new Recording()) {
            recording.enable(WrappedEvent.class);
            recording.start();
            action.run();
            recording.stop();
            recording.dump(file);
            return RecordingFile.readAllEvents(file).stream()
                .filter(event -> event.getEventType().getName().equals("test.Wrapped"))
                .collect(Collectors.toList());
        } finally {
            // Runs even when the action or reading throws, so no temporary file is left.
            Files.delete(file);
        }
    }
}
