/*
 * Compiles a Groovy class Child that extends Base, whose protected log field it can see, with
 * @Log4j applied to every class. The first test uses the named transformation and expects Child to
 * get its own logger, named "Child", which receives the info line. The second uses the default
 * transformation and expects compilation to fail with the parent-field message.
 */
package com.zaldaria.groovy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.lang.GroovyShell;
import groovy.util.logging.Log4j;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.codehaus.groovy.control.CompilerConfiguration;
import org.codehaus.groovy.control.MultipleCompilationErrorsException;
import org.codehaus.groovy.control.customizers.ASTTransformationCustomizer;
import org.junit.jupiter.api.Test;

class LogASTTransformationIgnoringSuperclassLogFieldVisibilityTest {
    public static class Base {
        protected final Logger log = Logger.getLogger(Base.class);
    }

    /**
     * Base is nested, so its binary name contains '$', while Groovy source names nested classes
     * with dots. The script ends by returning log.name, which the first test compares to "Child".
     */
    private static final String CHILD = "class Child extends " + Base.class.getName().replace('$', '.')
            + " { def go() { log.info('hello from child'); log.name } }\nnew Child().go()";

    private static Object compileAndRun(ASTTransformationCustomizer customizer) {
        CompilerConfiguration configuration = new CompilerConfiguration();
        configuration.addCompilationCustomizers(customizer);
        return new GroovyShell(configuration).evaluate(CHILD);
    }

    @Test
    void classWithVisibleSuperclassLogFieldGetsAndUsesItsOwnLogger() {
        StringWriter logged = new StringWriter();
        // The appender is attached before compiling so the logged line is captured. SimpleLayout
        // writes "LEVEL - message".
        Logger.getLogger("Child").addAppender(new WriterAppender(new SimpleLayout(), logged));

        Object loggerName = compileAndRun(new ASTTransformationCustomizer(Log4j.class, LogASTTransformationIgnoringSuperclassLogFieldVisibility.class.getName()));

        assertEquals("Child", loggerName);
        assertEquals("INFO - hello from child", logged.toString().trim());
    }

    @Test
    void plainLog4jTransformationRefusesTheSuperclassLogField() {
        MultipleCompilationErrorsException e = assertThrows(MultipleCompilationErrorsException.class,
                () -> compileAndRun(new ASTTransformationCustomizer(Log4j.class)));
        // The full compiler message is passed along so a failure shows what was reported.
        assertTrue(e.getMessage().contains("the field exists in the parent class"), e.getMessage());
    }
}
