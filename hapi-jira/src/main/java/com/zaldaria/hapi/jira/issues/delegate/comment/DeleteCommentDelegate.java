package com.zaldaria.hapi.jira.issues.delegate.comment;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

/**
 * What {@code comment.delete { auditFields { "name" value } }} records with the deletion.
 */
public class DeleteCommentDelegate {
    private final Map<String, Object> auditFields = new LinkedHashMap<>();

    /** Each {@code "name" value} line of the closure records one audit field. */
    public void auditFields(Closure<?> fields) {
        DefaultGroovyMethods.with(new GroovyObjectSupport() {
            @Override
            public Object invokeMethod(String name, Object args) {
                auditFields.put(name, ((Object[]) args)[0]);
                return null;
            }
        }, fields);
    }

    public Map<String, Object> getAuditFields() {
        return auditFields;
    }
}
