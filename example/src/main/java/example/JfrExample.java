/*
 * Starts a JFR recording with the example event type enabled, then times two pieces of work
 * through EventWrapper: a Runnable and a value-returning call. It stops and dumps the recording to
 * a temporary file, reads every event back, and prints the script and duration of the example
 * ones. The event must be enabled and the recording started before the wrappers are used, and the
 * dump must happen before the file is read.
 */
package example;

import com.zaldaria.scriptrunner.jfr.events.EventWrapper;
import com.zaldaria.scriptrunner.jfr.events.JfrEvent;

import java.nio.file.Files;
import java.nio.file.Path;

import jdk.jfr.Label;
import jdk.jfr.Name;
import jdk.jfr.Recording;
import jdk.jfr.consumer.RecordedEvent;
import jdk.jfr.consumer.RecordingFile;

/**
 * Records the example's own JFR event through {@link EventWrapper}, then reads the recording back.
 */
public class JfrExample {

    @Name("example.ScriptRun")
    @Label("Script run")
    static class ScriptRunEvent extends JfrEvent {
        @Label("Script")
        String script;
    }

    public static void main(String[] args) throws Exception {
        Path file = Files.createTempFile("example", ".jfr");
        try (Recording recording = new Recording()) {
            recording.enable(ScriptRunEvent.class);
            recording.start();

            EventWrapper<ScriptRunEvent> run = EventWrapper.forEvent(ScriptRunEvent::new);
            // The script field is set before run, which times a sleep of at least 20 ms.
            run.ifEnabled(event -> event.script = "sleep.groovy");
            run.run(() -> sleep(20));

            EventWrapper<ScriptRunEvent> call = EventWrapper.forEvent(ScriptRunEvent::new);
            call.ifEnabled(event -> event.script = "sum.groovy");
            // The supplier sleeps at least 10 ms and yields 3.
            System.out.println("call returned " + call.call(() -> {
                sleep(10);
                return 1 + 2;
            }));

            recording.stop();
            recording.dump(file);
        }
        for (RecordedEvent event : RecordingFile.readAllEvents(file)) {
            if (event.getEventType().getName().equals("example.ScriptRun")) {
                System.out.println(event.getEventType().getName() + " " + event.getString("script") + " "
                    + event.getDuration().toMillis() + " ms");
            }
        }
        Files.delete(file);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns the interrupt into an unchecked exception so sleep can be called inside
            // Runnable and supplier lambdas.
            throw new IllegalStateException(e);
        }
    }
}
