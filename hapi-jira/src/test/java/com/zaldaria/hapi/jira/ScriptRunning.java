package com.zaldaria.hapi.jira;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import standin.StandInJira;

/**
 * Starts a fresh stand-in Jira with the plug-in's context as its child, and runs scripts against
 * it with the host's services bound by bean name, as the host does.
 */
public class ScriptRunning {
    public final ApplicationContext host = StandInJira.start();
    public final ApplicationContext plugin =
            new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/plugin-context.xml"}, host);

    public Object run(String script) {
        Binding binding = new Binding();
        for (String name : host.getBeanDefinitionNames()) {
            binding.setVariable(name, host.getBean(name));
        }
        return new GroovyShell(binding).evaluate(script);
    }

    public <T> T host(Class<T> type) {
        return host.getBean(type);
    }
}
